/*
 * Tests Main2Activity and the screens it leads to. This covers the policy dialog and its web
 * links, storing the agreement, the home grid and shortcut buttons, re-asking for camera
 * permissions, and the two-second double-back exit. It also covers the settings rows,
 * WebActivity's page choice by flg, and the feedback form with its 150-character counter. The
 * start helper stores IS_FIRST_START before building home, so each test picks whether the policy
 * dialog appears. Permission answers go through the same activity-result path the platform uses.
 */
package jp.co.garnobex.android.pguimage.sample.ui;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.content.pm.PackageManager.*;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.camera.sticker.camera.ui.AlbumActivity;
import com.martin.ads.omoshiroilib.ui.CameraPreviewActivity;

import java.time.Duration;

import jp.co.garnobex.android.pguimage.sample.R;
import jp.co.garnobex.android.pguimage.sample.ad.activity.IssueHelpActivity;
import jp.co.garnobex.android.pguimage.sample.ad.activity.WebActivity;
import jp.co.garnobex.android.pguimage.sample.ad.dialog.ExitDialog;
import jp.co.garnobex.android.pguimage.sample.ad.dialog.UserPolicyDialog;
import jp.co.garnobex.android.pguimage.sample.ad.util.Constants;
import jp.co.garnobex.android.pguimage.sample.ad.util.SharedPreUtils;
import jp.co.garnobex.android.pguimage.sample.bighead.activity.BigHeaderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * The flag is stored before the activity is built; false makes the UserPolicyDialog show.
     */
    private Main2Activity start(boolean agreed) {
        SharedPreUtils.getInstance().putBoolean(Constants.IS_FIRST_START, agreed);
        return Robolectric.setupActivity(Main2Activity.class);
    }

    /**
     * The view is clicked and the next started intent is returned, or null if nothing started.
     */
    private static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String cls(Intent i) {
        return i.getComponent().getClassName();
    }

    /**
     * A missing flg reads as 0, so a test that expects 1 or 2 catches an intent without the extra.
     */
    private static void assertWeb(Intent i, String title, int flg) {
        assertEquals(WebActivity.class.getName(), cls(i));
        assertEquals(title, i.getStringExtra("title"));
        assertEquals(flg, i.getIntExtra("flg", 0));
    }

    @Test
    public void policyLinksOpenWebPages() {
        ShadowActivity s = shadowOf(start(false));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof UserPolicyDialog && d.isShowing());
        d.findViewById(R.id.tv_yinsi).performClick();
        assertWeb(s.getNextStartedActivity(), "隐私声明", 1);
        d.findViewById(R.id.tv_yonghu).performClick();
        // The privacy link uses flg 1 and the agreement link uses flg 2, the flg that WebActivity
        // maps to agreement.html.
        assertWeb(s.getNextStartedActivity(), "用户协议", 2);
    }

    @Test
    public void agreeStoresFlagAndNextStartHasNoDialog() {
        start(false);
        Dialog d = ShadowDialog.getLatestDialog();
        // Agreeing dismisses the dialog and stores the flag as true.
        d.findViewById(R.id.tv_dialog_agree).performClick();
        assertFalse(d.isShowing());
        assertTrue(SharedPreUtils.getInstance().getBoolean(Constants.IS_FIRST_START, false));
        // After 3 s of looper time, and after a second start with the flag stored, the latest
        // dialog is still d, so no new dialog was shown.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertSame(d, ShadowDialog.getLatestDialog());
        Robolectric.setupActivity(Main2Activity.class);
        assertSame(d, ShadowDialog.getLatestDialog());
    }

    @Test
    public void homeGridAndShortcuts() {
        Main2Activity a = start(true);
        RecyclerView rv = a.findViewById(R.id.recycler);
        // The grid has 2 spans and 6 items. The first two items share a top edge and the second
        // shows filter_2.
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        assertEquals(6, rv.getAdapter().getItemCount());
        ImageView second = (ImageView) rv.getChildAt(1);
        assertEquals(rv.getChildAt(0).getTop(), second.getTop());
        assertEquals(R.drawable.filter_2, shadowOf(second.getDrawable()).getCreatedFromResId());
        // Each shortcut click must start exactly the named activity.
        assertEquals(SettingActivity.class.getName(), cls(click(a, R.id.iv_setting)));
        assertEquals(BigHeaderActivity.class.getName(), cls(click(a, R.id.ll_add_v)));
        assertEquals(AlbumActivity.class.getName(), cls(click(a, R.id.ll_paster)));
        assertEquals(NewsActivity.class.getName(), cls(click(a, R.id.banner)));
    }

    // answered as the host does
    private static void answer(Activity a, int... results) {
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        // The camera button requests CAMERA then RECORD_AUDIO in this order.
        assertArrayEquals(new String[]{CAMERA, RECORD_AUDIO}, r.requestedPermissions);
        Intent data = new Intent().putExtra(EXTRA_REQUEST_PERMISSIONS_NAMES, r.requestedPermissions)
                .putExtra(EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        // Activity sends results whose who starts with "@android:requestPermissions:" to
        // onRequestPermissionsResult. The result code -1 is RESULT_OK.
        shadowOf(a).internalCallDispatchActivityResult("@android:requestPermissions:", r.requestCode, -1, data);
    }

    @Test
    public void takePhotoAsksAgainUntilDeniedForGood() {
        Main2Activity a = start(true);
        ShadowActivity s = shadowOf(a);
        a.findViewById(R.id.ll_take_photo).performClick();
        assertEquals(ACTION_REQUEST_PERMISSIONS, s.getNextStartedActivity().getAction());
        // With the rationale still shown, a partial denial gives the failure toast and a second
        // request.
        shadowOf(a.getPackageManager()).setShouldShowRequestPermissionRationale(RECORD_AUDIO, true); // denied once
        answer(a, PERMISSION_GRANTED, PERMISSION_DENIED);
        assertEquals("权限获取失败，可能会导致程序运行异常！", ShadowToast.getTextOfLatestToast());
        assertEquals(ACTION_REQUEST_PERMISSIONS, s.getNextStartedActivity().getAction());
        shadowOf(a.getPackageManager()).setShouldShowRequestPermissionRationale(RECORD_AUDIO, false); // don't ask again
        // With the rationale off, the same denial starts nothing.
        answer(a, PERMISSION_GRANTED, PERMISSION_DENIED);
        assertNull(s.getNextStartedActivity());
        shadowOf(a.getApplication()).grantPermissions(CAMERA, RECORD_AUDIO); // in the app's settings
        // Once both are granted, the tap goes straight to CameraPreviewActivity without a request.
        a.findViewById(R.id.ll_take_photo).performClick();
        assertEquals(CameraPreviewActivity.class.getName(), cls(s.getNextStartedActivity()));
    }

    // so Main2Activity's System.currentTimeMillis() follows the looper clock
    @Test
    @Config(instrumentedPackages = "jp.co.garnobex.android.pguimage.sample.ui")
    public void backTwiceWithinTwoSecondsOpensExitDialog() {
        Main2Activity a = start(true);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5)); // it starts at 100 ms
        a.onKeyUp(KeyEvent.KEYCODE_BACK, up);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // 2100 ms is past the two-second window, so this press again shows only the toast and no
        // dialog.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2100));
        // The toast is reset so the next check sees a toast from this press alone.
        ShadowToast.reset();
        a.onKeyUp(KeyEvent.KEYCODE_BACK, up);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        // 1500 ms is inside the window, so the third press opens the ExitDialog.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        a.onKeyUp(KeyEvent.KEYCODE_BACK, up);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof ExitDialog && d.isShowing());
        d.findViewById(R.id.btn_yes).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void settingsRows() {
        SettingActivity a = Robolectric.setupActivity(SettingActivity.class);
        // The version row is expected to read V332.
        assertEquals("V332", text(a, R.id.tv_version_code));
        assertWeb(click(a, R.id.rl_yinsi), "隐私声明", 1);
        assertWeb(click(a, R.id.rl_user), "用户协议", 2);
        assertEquals(IssueHelpActivity.class.getName(), cls(click(a, R.id.ll_issue)));
        // The back button finishes the settings screen.
        a.findViewById(R.id.iv_onBack).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void webPageFollowsFlg() throws Exception {
        Intent i = new Intent().putExtra("title", "用户协议").putExtra("flg", 2);
        WebActivity a = Robolectric.buildActivity(WebActivity.class, i).setup().get();
        assertEquals("用户协议", text(a, R.id.toolBar_title));
        // flg 2 loads agreement.html from the assets, and the asset must contain the 用户协议 heading.
        assertEquals("file:///android_asset/agreement.html", shadowOf((WebView) a.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertTrue(new java.util.Scanner(a.getAssets().open("agreement.html"), "UTF-8").findWithinHorizon("<h3>用户协议", 0) != null);
        a.findViewById(R.id.toolBar_onBack).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void feedbackFlow() {
        IssueHelpActivity a = Robolectric.setupActivity(IssueHelpActivity.class);
        EditText suggestion = a.findViewById(R.id.et_input_suggestion), contact = a.findViewById(R.id.et_input_contact);
        // With only the contact filled in, commit shows the prompt and keeps the contact text.
        contact.setText("qq");
        a.findViewById(R.id.btn_commit).performClick();
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());
        assertEquals("qq", contact.getText().toString());
        suggestion.setText("很好用");
        // The counter shows length/150; 很好用 has 3 characters, so it reads 3/150.
        assertEquals("3/150", text(a, R.id.tv_count));
        a.findViewById(R.id.btn_commit).performClick();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // After a successful submit, both fields are cleared.
        assertEquals("", suggestion.getText().toString() + contact.getText());
        a.findViewById(R.id.toolBar_onBack).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void feedbackCounterStopsAt150() {
        IssueHelpActivity a = Robolectric.setupActivity(IssueHelpActivity.class);
        EditText suggestion = a.findViewById(R.id.et_input_suggestion);
        // A 150-character string of 字 is built by replacing the NUL chars of an empty char array.
        suggestion.setText(new String(new char[150]).replace('\0', '字'));
        assertEquals("150/150", text(a, R.id.tv_count));
        // Reaching exactly 150 characters shows no toast.
        assertNull(ShadowToast.getLatestToast());
        suggestion.append("多");
        // The 151st character shows the limit toast and the counter stays at 150/150, so input is
        // capped at 150.
        assertEquals("150字以内", ShadowToast.getTextOfLatestToast());
        assertEquals("150/150", text(a, R.id.tv_count));
    }
}
