/*
 * Static settings for the ad code: app and slot ids read by the splash, feed and reward code, plus
 * a preference key.
 */
package jp.co.garnobex.android.pguimage.sample.ad.util;

/**
 * Ad ids, preference keys and the switch read at launch.
 */
public class Constants {
    // Set by LauncherActivity from the switch answer; true opens the Pangolin splash.
    public static boolean AD_JRTT_OFF = false;
    public static final String IS_FIRST_START = "is_first_start";

    /**
     * Tencent ids: the app id goes together with a slot id whenever a splash or reward ad is
     * built.
     */
    public static final String TENCENT_APP_ID = "YOUR_TENCENT_APP_ID";
    public static final String TENCENT_COOPEN_ID = "YOUR_TENCENT_SPLASH_ID";
    public static final String TENCENT_VIDEO_ID = "YOUR_TENCENT_VIDEO_ID";

    /**
     * The app id is passed to TTAdSdk.init; the slot ids go into AdSlot builders.
     */
    public static final String PANGOLIN_APP_ID = "YOUR_PANGOLIN_APP_ID";
    public static final String PANGOLIN_COOPEN_ID = "YOUR_PANGOLIN_SPLASH_ID";
    public static final String PANGOLIN_BANNER_ID = "YOUR_PANGOLIN_BANNER_ID";
    public static final String PANGOLIN_INFO_ID = "YOUR_PANGOLIN_INFO_ID";
    public static final String PANGOLIN_VIDEO_ID = "YOUR_PANGOLIN_VIDEO_ID";

    public static final String Baidu_COOPEN_ID = "YOUR_BAIDU_SPLASH_ID";
}
