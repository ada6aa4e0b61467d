/*
 * Tests that each splash activity (Jrtt, Tencent, Baidu) starts Main2Activity and finishes. With
 * an ad, this happens after 4 s of looper time. With the system property ads.fill set to false, it
 * happens on a plain idle. The Baidu splash first needs three permissions granted. Its
 * need_app_logo extra set to false hides the logo. Denying all three shows a toast, opens the app
 * settings and finishes.
 */
package jp.co.garnobex.android.pguimage.sample.ad;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;

import java.time.Duration;
import java.util.Arrays;

import jp.co.garnobex.android.pguimage.sample.R;
import jp.co.garnobex.android.pguimage.sample.ad.activity.SplashBaiduActivity;
import jp.co.garnobex.android.pguimage.sample.ad.activity.SplashJrttActivity;
import jp.co.garnobex.android.pguimage.sample.ad.activity.SplashTencentActivity;
import jp.co.garnobex.android.pguimage.sample.ui.Main2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Lets the ad's 3 s run out: the splash opens Main2Activity and finishes. */
    private static void endsOnHome(Activity a) {
        // 4 s covers the ad's 3 s with margin; the next started activity must be Main2Activity.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(Main2Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void jrttSplashEndsOnHome() {
        endsOnHome(Robolectric.buildActivity(SplashJrttActivity.class).setup().get());
    }

    @Test
    public void tencentSplashEndsOnHome() {
        endsOnHome(Robolectric.buildActivity(SplashTencentActivity.class).setup().get());
    }

    @Test
    public void baiduSplashWithoutLogoEndsOnHome() {
        // With these three granted, the Baidu splash does not stop for a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The extra set to false is expected to leave appLogo GONE.
        Intent intent = new Intent(app, SplashBaiduActivity.class).putExtra("need_app_logo", false);
        Activity a = Robolectric.buildActivity(SplashBaiduActivity.class, intent).setup().get();
        assertEquals(View.GONE, a.findViewById(R.id.appLogo).getVisibility());
        endsOnHome(a);
    }

    @Test
    public void eachSplashEndsOnHomeWithoutAnAd() {
        // With no ad filled, a single idle without advancing the clock must already lead home. The
        // property is cleared in finally so other tests get ads.
        System.setProperty("ads.fill", "false");
        try {
            shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION);
            for (Class<? extends Activity> c : Arrays.asList(SplashJrttActivity.class, SplashTencentActivity.class, SplashBaiduActivity.class)) {
                Activity a = Robolectric.buildActivity(c).setup().get();
                shadowOf(getMainLooper()).idle();
                assertEquals(Main2Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
                assertTrue(a.isFinishing());
            }
        } finally {
            System.clearProperty("ads.fill");
        }
    }

    @Test
    public void baiduSplashDeniedOpensAppSettings() {
        // No permissions are granted here, so the Baidu splash requests them and r holds that
        // request.
        Activity a = Robolectric.buildActivity(SplashBaiduActivity.class).setup().get();
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        shadowOf(a).getNextStartedActivity(); // the permission screen
        assertEquals(3, r.requestedPermissions.length);
        int no = PackageManager.PERMISSION_DENIED;
        // All three are denied, which must lead to the toast and the settings page.
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[]{no, no, no});
        assertEquals("应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
        assertTrue(a.isFinishing());
    }
}
