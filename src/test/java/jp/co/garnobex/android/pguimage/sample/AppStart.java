/*
 * Builds each screen the launch path asks for under Robolectric, with a local news server
 * listening on port 8765, the default base URL RequestManager uses. Each outer round builds the
 * activity named by the current intent. The inner loop advances the looper clock and sleeps for
 * real time until that activity starts another one. Permission requests found along the way are
 * answered in place, not treated as screens. At the end the test draws the decor view to
 * target/start-screen.png and fails if the last screen is not Main2Activity.
 */
package jp.co.garnobex.android.pguimage.sample;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.io.FileOutputStream;
import java.time.Duration;

import newsserver.NewsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import jp.co.garnobex.android.pguimage.sample.ui.Main2Activity;

/**
 * The start: hosts the app as the system would. Launches the launcher activity, grants what it asks,
 * runs the main looper and the clock, and starts each activity the app asks for, until the home screen
 * is up. Run with: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Port 8765 matches RequestManager's default, so no system property is needed. LaunchTest
        // passes its switch value as the second argument, and here that value is 1.
        HttpServer server = NewsServer.start(8765, 1);
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity activity = null;
            // The loop allows at most 20 screens and stops as soon as Main2Activity is built.
            for (int step = 0; step < 20 && !(activity instanceof Main2Activity); step++) {
                // The class comes from the intent the previous screen started, resolved by its
                // component name.
                Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
                activity = controller.get();
                System.out.println("screen: " + cls.getName());
                // The intent is cleared so the inner loop waits for a new start from this screen.
                intent = null;
                // The loop runs up to 200 rounds of 50 ms looper time plus 10 ms of real sleep, so
                // 10 s of simulated clock. The real sleep lets background work, such as
                // RequestManager's executor, finish and post its result.
                for (int t = 0; t < 200 && intent == null && !(activity instanceof Main2Activity); t++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                    Thread.sleep(10);
                    intent = shadowOf(activity).getNextStartedActivity();
                    if (intent != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                        // the system's permission screen: the user grants all
                        String[] names = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                        System.out.println("granted: " + java.util.Arrays.toString(names));
                        shadowOf(app).grantPermissions(names);
                        // new int[names.length] is all zeros, and 0 is PERMISSION_GRANTED, so
                        // every permission is reported as granted.
                        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, new Intent()
                                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[names.length]));
                        // The intent is reset so polling continues until the real next screen
                        // starts.
                        intent = null;
                    }
                }
                // If nothing was started within the polling window, the walk ends on the current
                // screen.
                if (intent == null) {
                    break;
                }
                // A screen that finished is taken through pause, stop and destroy so its teardown
                // runs before the next one is built.
                if (activity.isFinishing()) {
                    controller.pause().stop().destroy();
                }
            }
            // Pending main-looper work is drained so the screenshot shows the settled screen.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("reached: " + (activity == null ? null : activity.getClass().getName()));
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            new java.io.File("target").mkdirs();
            // The screenshot is written before the final check, so it exists even when the test
            // fails.
            try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            if (!(activity instanceof Main2Activity)) {
                throw new AssertionError("home screen not reached");
            }
        } finally {
            // The server is stopped immediately, whatever the outcome.
            server.stop(0);
        }
    }
}
