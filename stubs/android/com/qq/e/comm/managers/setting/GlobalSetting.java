/* Stand-in for the Tencent ad SDK's (GDT, com.qq.e) GlobalSetting; offline, the channel is ignored. */
package com.qq.e.comm.managers.setting;

public class GlobalSetting {
    public static void setChannel(int channel) {
    }
}
