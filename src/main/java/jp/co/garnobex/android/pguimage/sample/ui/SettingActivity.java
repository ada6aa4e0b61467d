/*
 * Settings screen with four clickable rows. They open the privacy statement or the user agreement
 * in WebActivity, close this screen, or open the issue-help screen. A text view shows the version,
 * and an information-flow ad is loaded into a frame layout in onCreate and released through the
 * same helper in onDestroy.
 */
package jp.co.garnobex.android.pguimage.sample.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import jp.co.garnobex.android.pguimage.sample.R;
import jp.co.garnobex.android.pguimage.sample.ad.activity.IssueHelpActivity;
import jp.co.garnobex.android.pguimage.sample.ad.activity.WebActivity;
import jp.co.garnobex.android.pguimage.sample.ad.helper.InformationFlowHelper;
import jp.co.garnobex.android.pguimage.sample.ad.util.Tool;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener {

    private FrameLayout mInfoFlowLayout ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        mInfoFlowLayout = findViewById(R.id.fl_infoFlow_layout);
        findViewById(R.id.rl_yinsi).setOnClickListener(this);
        findViewById(R.id.rl_user).setOnClickListener(this);
        findViewById(R.id.iv_onBack).setOnClickListener(this);
        findViewById(R.id.ll_issue).setOnClickListener(this);
        TextView tvVersion = findViewById(R.id.tv_version_code);
        // Shows "V" followed by whatever Tool.getVersionCode returns.
        tvVersion.setText("V"+Tool.getVersionCode(this));

        // The ad width is the screen width converted by px2dip, minus 10 on each side. For
        // example, if px2dip turns the width into 360, the width passed is 340. The 0 and this
        // arguments go to showInfoAd unchanged.
        int padding = 10;
        InformationFlowHelper.create(this)
                .showInfoAd(mInfoFlowLayout, Tool.px2dip(this, Tool.getScreenWidth(this)) - padding * 2, 0, this);
    }

    @Override
    public void onClick(View v) {

        // Each case matches one of the four ids registered in onCreate; any other view falls to
        // default and is ignored.
        switch (v.getId()){
            case R.id.rl_yinsi:
                //跳到一个WebView
                Intent intent = new Intent(this,WebActivity.class);
                intent.putExtra("title","隐私声明");
                // Apart from the title, flg is the only difference between the two WebActivity
                // launches: 1 for the privacy statement, 2 for the user agreement.
                intent.putExtra("flg",1);
                startActivity(intent);
                break;
            case R.id.rl_user:
                //用户协议
                Intent intent2 = new Intent(this,WebActivity.class);
                intent2.putExtra("title","用户协议");
                intent2.putExtra("flg",2);
                startActivity(intent2);
                break;
            case R.id.iv_onBack:
                finish();
                break;
            case R.id.ll_issue:
                //跳到修复故障页面
                startActivity(new Intent(this, IssueHelpActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Gets the helper again with create(this) and destroys its ad as the screen goes away.
        InformationFlowHelper.create(this).destroy();
    }
}
