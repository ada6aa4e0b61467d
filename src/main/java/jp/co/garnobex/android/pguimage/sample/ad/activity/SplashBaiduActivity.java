/*
 * Shows a splash ad from the imported mobads SDK, first making sure three runtime permissions are
 * held when both the device and the app's target are API 23 or higher. onCreate reads two intent
 * flags, then either checks permissions or fetches the ad directly. Missing permissions are
 * requested under code 1000, and the result callback either fetches the ad or sends the user to
 * this app's settings page and finishes. Ad callbacks hand off to the inherited jump or
 * jumpWhenCanClick.
 */
package jp.co.garnobex.android.pguimage.sample.ad.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobads.AdSettings;
import com.baidu.mobads.SplashAd;
import com.baidu.mobads.SplashLpCloseListener;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import jp.co.garnobex.android.pguimage.sample.R;
import jp.co.garnobex.android.pguimage.sample.ad.util.Constants;
import jp.co.garnobex.android.pguimage.sample.ad.util.Logger;

public class SplashBaiduActivity extends SplashBaseActivity {

    private static String TAG = SplashBaiduActivity.class.getSimpleName();

    //为true时，落地页关闭后跳转到主页面
    private boolean mExitAfterLp;
    /**
     * Placeholder that is hidden in onAdPresent once the ad is on screen.
     */
    private TextView mSplashHolder;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_baidu);
        // When the intent lacks these extras, the defaults keep the logo and do not exit after the
        // landing page.
        boolean needAppLogo = true;
        final Intent intent = getIntent();
        if (null != intent) {
            needAppLogo = intent.getBooleanExtra("need_app_logo", true);
            mExitAfterLp = intent.getBooleanExtra("exit_after_lp", false);
        }
        if (!needAppLogo) {
            findViewById(R.id.appLogo).setVisibility(View.GONE);
        }
        mSplashHolder = findViewById(R.id.splash_holder);
        // Stays 0 if the package lookup fails, which sends the flow to fetching the ad without any
        // permission check.
        int targetSdkVersion = 0;
        try {
            final PackageInfo info = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            targetSdkVersion = info.applicationInfo.targetSdkVersion;
        } catch (final PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Both conditions are needed, because runtime permissions apply only when the device runs
        // API 23+ and the app targets 23+; for example, an app targeting 22 on an API 28 device
        // fetches right away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && targetSdkVersion >= Build.VERSION_CODES.M) {
            checkAndRequestPermission();
        } else {
            fetchSplashAD();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void checkAndRequestPermission() {
        List<String> lackedPermission = new ArrayList<String>();
        // Calls the static two-argument helper below, not the Context instance method.
        if (!(SplashBaiduActivity.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE))) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (!(SplashBaiduActivity.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (!(SplashBaiduActivity.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION))) {
            lackedPermission.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }


        // 权限都已经有了，那么直接调用SDK
        if (lackedPermission.size() == 0) {
            fetchSplashAD();
        } else {
            // 请求所缺少的权限，在onRequestPermissionsResult中再看是否获得权限，如果获得权限就可以调用SDK，否则不要调用SDK。
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            // Only the missing permissions are requested; onRequestPermissionsResult matches code
            // 1000.
            requestPermissions(requestPermissions, 1000);
        }
    }

    /**
     * Looks up Context.checkSelfPermission by reflection and reports true only for
     * PERMISSION_GRANTED. Below API 23, or when the reflective call throws, it returns true and
     * treats the permission as held.
     */
    public static boolean checkSelfPermission(Context context, String permission) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Method method = Context.class.getMethod("checkSelfPermission", String.class);
                Integer integer = (Integer) method.invoke(context, permission);
                return integer == PackageManager.PERMISSION_GRANTED;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 判断是否所有的权限都已经授予了
        if (requestCode == 1000 && hasAllPermissionsGranted(grantResults)) {
            fetchSplashAD();
        } else {
            // Reached when the code is not 1000 or any permission was denied; the ad is never
            // fetched on this path.
            Toast.makeText(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
            finish();
        }
    }

    /**
     * Only an explicit PERMISSION_DENIED fails the check, so an empty array counts as all granted.
     */
    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }


    /**
     * 拉取开屏广告
     */
    private void fetchSplashAD() {
        RelativeLayout splashContainer = findViewById(R.id.adsRl);
        // Closing the landing page navigates only when the exit_after_lp extra was true. A
        // dismissed ad goes through jumpWhenCanClick and a failed one through jump.
        SplashLpCloseListener listener = new SplashLpCloseListener() {
            @Override
            public void onLpClosed() {
                Toast.makeText(SplashBaiduActivity.this, "lp页面关闭", Toast.LENGTH_SHORT).show();
                if (mExitAfterLp) {
                    jumpWhenCanClick();
                }
            }

            @Override
            public void onAdDismissed() {
                Logger.outPut(TAG,"onAdDismissed");
                jumpWhenCanClick();
            }

            @Override
            public void onAdFailed(String code) {
                Logger.outPut(TAG,"onAdFailed = "+code);
                jump();
            }

            @Override
            public void onAdPresent() {
                Logger.outPut(TAG,"onAdPresent");
                mSplashHolder.setVisibility(View.GONE);
            }

            @Override
            public void onAdClick() {
                Logger.outPut(TAG,"onAdClick");
            }
        };

        // HTTPS support and the display mode are set before the SplashAd is created, since
        // creation starts loading into splashContainer with the listener above.
        AdSettings.setSupportHttps(true);
        SplashAd.setBitmapDisplayMode(17);
        // The instance is not kept, so the ad reports back only through the listener.
        new SplashAd(this, splashContainer, listener, Constants.Baidu_COOPEN_ID, true);

    }


}
