/*
 * Main screen of the app. The layout supplies buttons for taking a photo, the big-header screen,
 * the sticker album and settings, plus a clickable banner that opens the news screen and a
 * two-column grid of six filter images. While the stored IS_FIRST_START flag is false, a
 * user-policy dialog shows, and its callback schedules a recheck through mHandler two seconds
 * later. The photo button asks for camera and microphone permission before opening the camera
 * preview. Back presses need a second press within two seconds to reach the exit dialog, and
 * onDestroy releases the ad helpers, pending handler messages and the timer.
 */
package jp.co.garnobex.android.pguimage.sample.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.analog.lib.baseui.activity.BaseActivity;
import com.camera.sticker.camera.ui.AlbumActivity;
import com.martin.ads.omoshiroilib.ui.CameraPreviewActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import jp.co.garnobex.android.pguimage.sample.R;
import jp.co.garnobex.android.pguimage.sample.ad.dialog.ExitDialog;
import jp.co.garnobex.android.pguimage.sample.ad.dialog.UserPolicyDialog;
import jp.co.garnobex.android.pguimage.sample.ad.helper.BannerHelper;
import jp.co.garnobex.android.pguimage.sample.ad.helper.ScreenHelper;
import jp.co.garnobex.android.pguimage.sample.ad.util.Constants;
import jp.co.garnobex.android.pguimage.sample.ad.util.SharedPreUtils;
import jp.co.garnobex.android.pguimage.sample.bighead.activity.BigHeaderActivity;
import jp.co.garnobex.android.pguimage.sample.ui.adapter.BianmeiAdapter;

public class Main2Activity extends BaseActivity{


    private static int REQUEST_CAMERA=1;
    private static int REQUEST_GALLERY=2;
    private static final String TAG = "MainActivity";

    private Timer mBannerTimer;
    private RecyclerView mRecyclerView;
    private BianmeiAdapter mBianmeiAdapter;
    private List<Integer> mIvList = new ArrayList<>();
    private ImageView mBanner;

    /**
     * Static entry point, so a caller can open this screen from any BaseActivity without building
     * the Intent itself.
     */
    public static void startActivity(BaseActivity activity) {
        activity.startActivity(new Intent(activity,Main2Activity.class));
    }

    @Override
    protected void initView(View rootView) {
        setSwipeBackEnable(false);
        mBanner = findView(R.id.banner);
        // Runs during view setup, so the policy check happens as soon as the screen is built.
        showUserAndPolicyDialog();
        findView(R.id.iv_setting).setOnClickListener(v -> startActivity(new Intent(mActivity , SettingActivity.class)));

        //拍照
        findView(R.id.ll_take_photo).setOnClickListener(v -> { requestPermissions(); });
        //加V专图
        findView(R.id.ll_add_v).setOnClickListener(v -> startActivity(new Intent(mActivity,BigHeaderActivity.class)));
        //贴纸相机
        findView(R.id.ll_paster).setOnClickListener(v -> startActivity(new Intent(mActivity,AlbumActivity.class)));
        // The banner goes through the activity's onClick rather than a lambda, so the id check
        // there must match R.id.banner.
        mBanner.setOnClickListener(this);

        mRecyclerView = findView(R.id.recycler);
        initAdapter();

    }

    @Override
    public void onClick(View view) {
        // The base class handles its own views first; only the banner id is acted on here.
        super.onClick(view);
        if (view.getId() == R.id.banner) {
            startActivity(new Intent(this, NewsActivity.class));
        }
    }


    /**
     * Fills mIvList with six drawable ids and shows them two per row, which makes three rows. The
     * item view cache is sized to the list (6), so every cell can stay cached off-screen instead
     * of being rebound when it scrolls back. The method appends to the field, so it runs once,
     * from initView; calling it again would list each image twice.
     */
    private void initAdapter() {
        mIvList.add(R.drawable.filter_1);
        mIvList.add(R.drawable.filter_2);
        mIvList.add(R.drawable.filter_3);
        mIvList.add(R.drawable.filter_4);
        mIvList.add(R.drawable.filter_5);
        mIvList.add(R.drawable.filter_6);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mBianmeiAdapter = new BianmeiAdapter(this, mIvList);
        mRecyclerView.setItemViewCacheSize(mIvList.size());
        mRecyclerView.setAdapter(mBianmeiAdapter);
    }

    private void requestPermissions() {
        // Order matters, because the retry check below reads permissions[0] and permissions[1]
        // back by index.
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        RxPermissions rxPermission = new RxPermissions(this);
        // RxPermissions emits one Boolean, true only when both camera and microphone are granted.
        // On false the toast shows and the request repeats while a denied one may still be asked
        // for; after "don't ask again" it stops, so the camera screen opens only once both are granted.
        rxPermission.request(permissions)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            startActivity(new Intent(Main2Activity.this, CameraPreviewActivity.class));
                        } else {
                            showToast("权限获取失败，可能会导致程序运行异常！");
                            if (ActivityCompat.shouldShowRequestPermissionRationale(Main2Activity.this, permissions[0])
                                    || ActivityCompat.shouldShowRequestPermissionRationale(Main2Activity.this, permissions[1])) {
                                requestPermissions();
                            }
                        }
                    }
                });
    }

    /**
     * 显示用户须知以及隐私声明,首次才显示
     */
    private void showUserAndPolicyDialog() {

        // Defaults to false when the key is absent, so a fresh install counts as a first start and
        // the dialog shows.
        boolean isFirstStart = SharedPreUtils.getInstance().getBoolean(Constants.IS_FIRST_START, false);
        if (!isFirstStart) {
            // The callback passed here only posts message 1 after 2000 ms. mHandler then calls
            // this method again, which re-reads the flag and shows the dialog again only while the
            // flag is still false.
            new UserPolicyDialog(this, () -> {
                mHandler.sendEmptyMessageDelayed(1, 2000);
            }).show();
        }
    }

    /**
     * The Handler is created during construction on the thread that builds the activity. Message 1
     * is the only one it acts on, and it is used for the delayed policy recheck.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                showUserAndPolicyDialog();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each ad helper is fetched with create(this) and told to destroy its ad.
        ScreenHelper.create(this).destroyAd();
        BannerHelper.create(this).destroyAd();
        // A null token removes every pending callback and message, so a queued policy recheck
        // cannot show a dialog after the activity is gone.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        // The timer is cancelled and cleared only when one was set.
        if (mBannerTimer != null) {
            mBannerTimer.cancel();
            mBannerTimer = null;
        }
    }


    /**
     * Time in ms of the last back press that showed the hint. Starting at 0 means the first press
     * always shows the hint.
     */
    private long firstTime = 0;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            // Example: a press at t=10000 gives 10000-0 > 2000, so the hint shows and firstTime
            // becomes 10000. A press at 11500 gives 1500 and falls through to the exit dialog. A
            // press at 12500 instead would show the hint again.
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2000) {                                       //如果两次按键时间间隔大于2秒，则不退出
                Toast.makeText(Main2Activity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                firstTime = secondTime;//更新firstTime
                return true;
            }
            // The exit dialog, not the second press itself, ends the screen; finish runs only from
            // the dialog's OnClickListener.
            new ExitDialog(this, new ExitDialog.OnClickListener() {
                @Override
                public void onClick() {
                    finish();
                }
            }).show();

            // The press is consumed in both paths, so the back key never reaches the default
            // handling.
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main2;
    }



}
