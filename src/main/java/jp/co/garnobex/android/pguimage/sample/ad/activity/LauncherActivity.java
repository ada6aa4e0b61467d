/*
 * Launch screen that gates startup on three runtime permissions, then asks RequestManager for an
 * on/off switch. It uses that answer plus a persisted rotation slot to pick which splash screen or
 * main screen to open. On API 23 and up, initData requests the permissions and the result
 * callbacks continue the chain; below that, it goes straight to the switch request. Both switch
 * callbacks end in skipToMainActivity, which writes the next slot under "COOPEN" and finishes this
 * activity.
 */
package jp.co.garnobex.android.pguimage.sample.ad.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.widget.RelativeLayout;

import butterknife.BindView;

import jp.co.garnobex.android.pguimage.sample.R;
import jp.co.garnobex.android.pguimage.sample.ad.util.Constants;
import jp.co.garnobex.android.pguimage.sample.ad.util.Logger;
import jp.co.garnobex.android.pguimage.sample.ad.util.Tool;
import jp.co.garnobex.android.pguimage.sample.ui.Main2Activity;
import jp.co.garnobex.android.pguimage.sample.ui.https.RequestManager;
import jp.co.garnobex.android.pguimage.sample.ui.listener.OnOFFListener;

/**
 * 启动页
 * 先请求权限，请求权限成功后才请求开关并跳转
 */
public class LauncherActivity extends BaseActivity implements OnOFFListener {
    @BindView(R.id.iv)
    RelativeLayout mLayout;

    private boolean isQuest = false;
    private boolean isPermission = false;
    /**
     * Requested together under PERMISSION_CODE; every one must be granted before the switch is
     * requested.
     */
    private final String[] PERMISSIONS = new String[]{Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    private final int PERMISSION_CODE = 200;
    private String TAG = "LaunchActivity";


    @Override
    protected int getContentId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Logger.outPut("debug", TAG);
        // Below API 23 permissions are granted at install time, so the flow goes straight to the
        // switch request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//动态申请权限
            requestPermissions(PERMISSIONS, PERMISSION_CODE);
        } else {
            RequestManager.getInstance().requestOFF(this);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull final String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_CODE: {
                // Rationale flags are collected per permission so the overload below can tell a
                // plain denial (true) from a denial with don't-ask-again (false); entries stay
                // false below API 23.
                boolean[] shouldShowRequestPermissionRationales = new boolean[permissions.length];
                for (int i = 0; i < permissions.length; i++) {
                    //第一次请求权限时，用户如果拒绝，下一次请求shouldShowRequestPermissionRationale()返回true
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        shouldShowRequestPermissionRationales[i] = shouldShowRequestPermissionRationale(permissions[i]);
                    }
                }
                onRequestPermissionsResult(permissions, grantResults, shouldShowRequestPermissionRationales);
                break;
            }
            default:
                break;
        }
    }


    /**
     * Walks the results in order and stops at the first denied permission. A plain denial just
     * closes the launcher, while a permanent denial also opens this app's system settings page.
     * The switch is requested only when every entry is granted, and an empty result array counts
     * as all granted, since 0 equals 0.
     */
    public void onRequestPermissionsResult(String[] permissions, @NonNull int[] grantResults, boolean[] showRequestPermissionRationale) {
        int length = permissions.length;
        int grantedResult = 0;
        for (int i = 0; i < length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                if (showRequestPermissionRationale[i]) {//点击了拒绝权限
                    finish();
                } else {//点击了拒绝权限和不再提示
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The package URI points the settings screen at this app's own details page.
                    intent.setData(Uri.fromParts("package", getApplication().getPackageName(), null));
                    startActivity(intent);
                    finish();
                }
                return;
            } else {
                grantedResult++;
            }
        }
        if (grantedResult == length) {
            isPermission = true;
            RequestManager.getInstance().requestOFF(this);
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onOffSuccess(int value) {
        Logger.outPut(TAG,"code = "+value);
        if (value == 1) {//触达开启
            Constants.AD_JRTT_OFF = true;
        } else {//未开启
            Constants.AD_JRTT_OFF = false;
        }
        skipToMainActivity();

    }

    @Override
    public void onOffFail(int code, String msg) {
        Logger.outPut(TAG,"onOffFail = "+msg);
        skipToMainActivity();
    }


    /**
     * Rotates the splash screens using the stored "COOPEN" value, which records the next slot.
     * rotationMode selects the rotation, and with 2 launches alternate between the two screens of
     * case 2.
     */
    private void skipToMainActivity() {
        /**
         * 应用启动时按记录的值轮换开屏广告
         */
        int rotationMode=2;

        int slot = Tool.getShareValue("COOPEN");
        // Each if tests slot, which is read before the write, so only one branch fires per launch.
        // A stored value that matches no branch in the chosen case starts nothing.
        switch (rotationMode){
            // Mode 1 alternates: slot 0 or 1 opens SplashTencentActivity and stores 2, while slot
            // 2 opens SplashBaiduActivity and stores 1.
            case 1://腾讯、百度 轮换
                if (slot==0 || slot==1){
                    Tool.setShareValue("COOPEN",2 );
                    startActivity(new Intent(this,SplashTencentActivity.class));
                    finish();
                }
                if (slot==2){
                    Tool.setShareValue("COOPEN",1 );
                    startActivity(new Intent(this,SplashBaiduActivity.class));
                    finish();
                }

                break;
            // Mode 2 trace: slot 0 stores 1 and opens the Jrtt splash, or Main2Activity when the
            // flag is off. The next launch reads 1, stores 3 and opens the Tencent splash. After
            // that, 3 behaves like 0, so the slot runs 0, 1, 3, 1, 3 and so on.
            case 2: //穿山甲、腾讯 轮换
                if (slot==0 || slot == 3){
                    Tool.setShareValue("COOPEN",1);
                    Logger.outPut(TAG,"Constants.AD_JRTT_OFF = "+Constants.AD_JRTT_OFF);
                    if (Constants.AD_JRTT_OFF){//触达开启
                        startActivity(new Intent(this,SplashJrttActivity.class));
                    }else {//触达关闭
                        startActivity(new Intent(this, Main2Activity.class));
                    }
                    finish();
                }
                if (slot==1){
                    Tool.setShareValue("COOPEN", 3);
                    startActivity(new Intent(this, SplashTencentActivity.class));
                    finish();
                }
                break;
            // Mode 3 cycles through three screens: slot 0 or 3 stores 1 and opens Jrtt or main,
            // slot 1 stores 2 and opens Tencent, and slot 2 stores 3 and opens Baidu.
            case 3: //穿山甲、腾讯、百度 轮换
                if (slot==0 || slot == 3){
                    Tool.setShareValue("COOPEN",1);
                    Logger.outPut(TAG,"Constants.AD_JRTT_OFF = "+Constants.AD_JRTT_OFF);
                    if (Constants.AD_JRTT_OFF){//触达开启
                        startActivity(new Intent(this,SplashJrttActivity.class));
                    }else {//触达关闭
                        startActivity(new Intent(this, Main2Activity.class));
                    }
                    finish();
                }
                if (slot==1){
                    Logger.outPut(TAG,"Tencent COOPEN ");
                    Tool.setShareValue("COOPEN", 2);
                    startActivity(new Intent(this, SplashTencentActivity.class));
                    finish();
                }
                if (slot==2){
                    Logger.outPut(TAG,"BAIDU COOPEN ");
                    Tool.setShareValue("COOPEN", 3);
                    startActivity(new Intent(this, SplashBaiduActivity.class));
                    finish();
                }
                break;
            // Mode 4 neither reads nor updates the stored slot.
            case 4://仅有 腾讯
                startActivity(new Intent(this, SplashTencentActivity.class));
                finish();
                break;
            // Any other mode starts nothing and leaves this activity open.
            default:

                break;
        }




    }

}
