/*
 * Tests where LauncherActivity goes after its permission request. It is launched from the
 * package's launch intent and each requested permission is answered with one result. When
 * everything is granted, the test points news.server at a local switch server, or at no server,
 * and reports which screen the launcher starts. The stored COOPEN value is checked as well. In the
 * first-launch cases COOPEN becomes 1, and the switch value picks the Jrtt splash or home. When
 * COOPEN is already 1, the launcher opens the Tencent splash and stores 3, even with no server.
 * Denials either just finish the launcher or open the app's settings, depending on the rationale
 * flags.
 */
package jp.co.garnobex.android.pguimage.sample.ad;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.sun.net.httpserver.HttpServer;

import java.util.Arrays;

import jp.co.garnobex.android.pguimage.sample.ad.activity.LauncherActivity;
import jp.co.garnobex.android.pguimage.sample.ad.activity.SplashJrttActivity;
import jp.co.garnobex.android.pguimage.sample.ad.activity.SplashTencentActivity;
import jp.co.garnobex.android.pguimage.sample.ad.util.Tool;
import jp.co.garnobex.android.pguimage.sample.ui.Main2Activity;
import newsserver.NewsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the launcher as the host does; answers its permission request with result. */
    private Activity launch(int result) {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity a = Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
        // The shadow records the request, and its requestCode is needed to answer it through
        // onRequestPermissionsResult.
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        shadowOf(a).getNextStartedActivity(); // the permission screen
        // On a grant, the permissions are also granted in the package manager, so permission
        // checks agree with the reported results.
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(app).grantPermissions(r.requestedPermissions);
        }
        // Every requested permission gets the same result.
        int[] results = new int[r.requestedPermissions.length];
        Arrays.fill(results, result);
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, results);
        return a;
    }

    /** Launches, all granted, against a switch server (null: none); returns the next screen. */
    private String next(Integer switchValue) throws Exception {
        // Port 0 lets the system pick a free port, which is read back from the server's address.
        HttpServer server = switchValue == null ? null : NewsServer.start(0, switchValue);
        // Without a server the URL points at port 1, where no test server listens, so the switch
        // request fails.
        System.setProperty("news.server", "http://localhost:" + (server == null ? 1 : server.getAddress().getPort()));
        try {
            Activity a = launch(PackageManager.PERMISSION_GRANTED);
            // Up to 250 rounds with 20 ms of real sleep give the background request about 5 s.
            // Idling runs the callbacks it posts.
            for (int i = 0; i < 250; i++) {
                shadowOf(getMainLooper()).idle();
                Intent next = shadowOf(a).getNextStartedActivity();
                if (next != null) {
                    // The launcher must be finishing by the time it has started the next screen.
                    assertTrue(a.isFinishing());
                    return next.getComponent().getClassName();
                }
                Thread.sleep(20);
            }
            return null;
        } finally {
            // The property is cleared and the server stopped even on failure, so later tests see
            // the default base URL.
            System.clearProperty("news.server");
            if (server != null) server.stop(0);
        }
    }

    @Test
    public void firstLaunchWithSwitchOnOpensJrttSplash() throws Exception {
        assertEquals(SplashJrttActivity.class.getName(), next(1));
        assertEquals(1, Tool.getShareValue("COOPEN"));
    }

    @Test
    public void firstLaunchWithSwitchOffOpensHome() throws Exception {
        assertEquals(Main2Activity.class.getName(), next(0));
        assertEquals(1, Tool.getShareValue("COOPEN"));
    }

    @Test
    public void secondLaunchOpensTencentSplashEvenWithoutSwitch() throws Exception {
        // The preset 1 is the value a first launch leaves behind.
        Tool.setShareValue("COOPEN", 1);
        assertEquals(SplashTencentActivity.class.getName(), next(null));
        assertEquals(3, Tool.getShareValue("COOPEN"));
    }

    @Test
    public void deniedWithRationaleFinishes() {
        // The rationale flags model a denial that may still be asked again, so the launcher is
        // expected to finish without starting anything.
        for (String p : new String[]{"READ_PHONE_STATE", "WRITE_EXTERNAL_STORAGE", "ACCESS_FINE_LOCATION"}) {
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale("android.permission." + p, true);
        }
        Activity a = launch(PackageManager.PERMISSION_DENIED);
        assertTrue(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void deniedForGoodOpensAppSettings() {
        // Without rationale flags the denial counts as final, and the launcher opens the details
        // settings page for its own package.
        Activity a = launch(PackageManager.PERMISSION_DENIED);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());
        assertEquals("package:" + app.getPackageName(), next.getDataString());
        assertTrue(a.isFinishing());
    }
}
