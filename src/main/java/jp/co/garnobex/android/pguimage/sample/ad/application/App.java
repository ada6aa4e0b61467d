/*
 * Application subclass that prepares the process before any screen runs. It installs MultiDex when
 * the base context is attached. In onCreate it configures UMConfigure and MobclickAgent, installs
 * the UI core proxy and stores itself in a static field. It then initialises the sticker library,
 * the GlobalSetting channel and TTAdManagerHolder.
 */
package jp.co.garnobex.android.pguimage.sample.ad.application;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.analog.lib.baseui.helper.UiCoreHelper;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import jp.co.garnobex.android.pguimage.sample.ad.config.TTAdManagerHolder;
import jp.co.garnobex.android.pguimage.sample.impl.UICoreProxyImpl;

public class App extends MultiDexApplication {
    /**
     * Holds the application instance for getContext; it stays null until onCreate assigns it.
     */
    private static Context context;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setLogEnabled(false);
        UMConfigure.setEncryptEnabled(false);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        initUiCore();
        // Assigned only after the analytics and UI core setup, so a getContext call made during
        // those steps returns null; the sticker, channel and ad setup that follow see it set.
        context = this;
        com.camera.sticker.App.initApp(this);
        GlobalSetting.setChannel(9);
        TTAdManagerHolder.init(this);
    }

    private void initUiCore() {
        UiCoreHelper.setProxy(new UICoreProxyImpl());
    }

    public static Context getContext() {
        return context;
    }
}
