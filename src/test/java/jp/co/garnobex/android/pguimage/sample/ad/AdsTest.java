/*
 * Tests ad placements in Main2Activity, SettingActivity, the dialogs and RewardVideoActivity. In
 * the test environment each ad container holds one child after the main looper idles. Before each
 * test the policy flag is stored and a home activity is built and kept. Helpers add containers
 * under the content view, wait for a dialog's ad slot to fill, and close an ad through its × view.
 * The tests check that repeated show calls do not stack ads, that the Tencent banner has the right
 * size, that the exit and home dialogs' buttons behave, and that ads are emptied on destroy.
 */
package jp.co.garnobex.android.pguimage.sample.ad;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerView;

import java.time.Duration;
import java.util.ArrayList;

import jp.co.garnobex.android.pguimage.sample.R;
import jp.co.garnobex.android.pguimage.sample.ad.activity.RewardVideoActivity;
import jp.co.garnobex.android.pguimage.sample.ad.dialog.HomePageDialog;
import jp.co.garnobex.android.pguimage.sample.ad.dialog.SaveDialog;
import jp.co.garnobex.android.pguimage.sample.ad.helper.BannerHelper;
import jp.co.garnobex.android.pguimage.sample.ad.util.Constants;
import jp.co.garnobex.android.pguimage.sample.ad.util.SharedPreUtils;
import jp.co.garnobex.android.pguimage.sample.ad.util.Tool;
import jp.co.garnobex.android.pguimage.sample.ui.Main2Activity;
import jp.co.garnobex.android.pguimage.sample.ui.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * The controller is kept so tests can drive home through pause, stop and destroy.
     */
    private ActivityController<Main2Activity> home;
    private Main2Activity activity;

    @Before
    public void setUp() {
        SharedPreUtils.getInstance().putBoolean(Constants.IS_FIRST_START, true); // policy agreed
        home = Robolectric.buildActivity(Main2Activity.class).setup();
        activity = home.get();
    }

    /**
     * Each call attaches a new FrameLayout under the content view, so the banner has a parent
     * inside the window.
     */
    private FrameLayout layout() {
        FrameLayout layout = new FrameLayout(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(layout);
        return layout;
    }

    /**
     * Idling runs the ad load callbacks. The slot must then hold exactly one child.
     */
    private Dialog shown(Dialog dialog, int adLayout) {
        shadowOf(getMainLooper()).idle();
        assertEquals(1, ((ViewGroup) dialog.findViewById(adLayout)).getChildCount());
        return dialog;
    }

    // the ad's × removes it, as the SDK's dislike does through the activity it was given
    private static void dislike(ViewGroup ad) {
        // Only the first view whose text is × is clicked, and the whole container must then be
        // empty.
        ArrayList<View> close = new ArrayList<>();
        ad.findViewsWithText(close, "×", View.FIND_VIEWS_WITH_TEXT);
        close.get(0).performClick();
        assertEquals(0, ad.getChildCount());
    }

    @Test
    public void bannersShowDislikeAndRelease() {
        FrameLayout pangolin = layout(), tencent = layout();
        BannerHelper banners = BannerHelper.create(activity);
        banners.showPangolinBanner(pangolin, activity);
        // The same container is shown twice; after idle it still holds one child, so a repeated
        // call does not add a second banner.
        banners.showPangolinBanner(pangolin, activity);
        shadowOf(getMainLooper()).idle();
        assertEquals(1, pangolin.getChildCount());
        dislike(pangolin);

        // After a dislike, the same container can show a banner again.
        banners.showPangolinBanner(pangolin, activity);
        banners.showTencentBanner(tencent, activity);
        shadowOf(getMainLooper()).idle();
        UnifiedBannerView bv = (UnifiedBannerView) tencent.getChildAt(0);
        int w = activity.getResources().getDisplayMetrics().widthPixels;
        assertEquals(w, bv.getLayoutParams().width);
        // The height is the width divided by 6.4 and rounded; for example, 480 px wide gives 75
        // px.
        assertEquals(Math.round(w / 6.4f), bv.getLayoutParams().height);
        assertEquals(1, bv.getChildCount());
        // Destroying home must release both banners and leave both containers empty.
        home.pause().stop().destroy();
        assertEquals(0, pangolin.getChildCount() + tencent.getChildCount());
    }

    @Test
    public void settingShowsInfoFlowAdUntilDestroyed() {
        ActivityController<SettingActivity> setting = Robolectric.buildActivity(SettingActivity.class).setup();
        shadowOf(getMainLooper()).idle();
        // The info-flow slot fills after idle and is expected to be emptied when SettingActivity
        // is destroyed.
        ViewGroup ad = setting.get().findViewById(R.id.fl_infoFlow_layout);
        assertEquals(1, ad.getChildCount());
        setting.pause().stop().destroy();
        assertEquals(0, ad.getChildCount());
    }

    private Dialog backTwice() {
        // Two back key-ups in immediate succession fall inside the double-press window, so the
        // exit dialog opens and its fl_ad slot fills.
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        activity.onKeyUp(KeyEvent.KEYCODE_BACK, up);
        activity.onKeyUp(KeyEvent.KEYCODE_BACK, up);
        return shown(ShadowDialog.getLatestDialog(), R.id.fl_ad);
    }

    @Test
    public void exitDialogNoStaysYesFinishesHome() {
        Dialog dialog = backTwice();
        dislike(dialog.findViewById(R.id.fl_ad));
        // The No button only dismisses the dialog; home keeps running.
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        // The exit dialog can be opened again after No, and Yes then finishes home.
        dialog = backTwice();
        dialog.findViewById(R.id.btn_yes).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homePageDialogNoCallsListener() {
        // A one-element array lets the lambda count calls, since it cannot assign a local
        // variable.
        int[] calls = {0};
        Dialog dialog = new HomePageDialog(activity, () -> calls[0]++);
        dialog.show();
        dislike(shown(dialog, R.id.ll_ad_layout).findViewById(R.id.ll_ad_layout));
        // tv_yes dismisses without calling the listener; tv_no dismisses and calls it exactly
        // once.
        dialog.findViewById(R.id.tv_yes).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, calls[0]);
        dialog.show();
        dialog.findViewById(R.id.tv_no).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, calls[0]);
    }

    @Test
    public void saveDialogOpensRewardVideo() {
        Dialog dialog = new SaveDialog(activity, activity);
        dialog.show();
        // The know button dismisses the dialog and starts RewardVideoActivity from the given
        // activity.
        shown(dialog, R.id.ll_ad_layout).findViewById(R.id.tv_dialog_know).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(RewardVideoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rewardVideoAlternatesAndFinishes() {
        // The VIDEO value survives between the two builds, so each new activity is expected to
        // store the other value.
        for (int stored : new int[]{3, 1}) { // Tencent, then Pangolin
            RewardVideoActivity video = Robolectric.buildActivity(RewardVideoActivity.class).setup().get();
            assertEquals(stored, Tool.getShareValue("VIDEO"));
            // Idling alone must not finish the video; 4 s of looper time must.
            shadowOf(getMainLooper()).idle();
            assertFalse(video.isFinishing());
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
            assertTrue(video.isFinishing());
        }
    }
}
