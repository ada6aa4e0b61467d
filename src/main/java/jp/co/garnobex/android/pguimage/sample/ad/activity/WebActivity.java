/*
 * Sets up the toolbar and a WebView that loads one of two bundled HTML assets, chosen from the
 * intent extras.
 */
package jp.co.garnobex.android.pguimage.sample.ad.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import jp.co.garnobex.android.pguimage.sample.R;

/**
 * Shows a bundled page under the "title" extra: "flg" 1 is the privacy statement, 2 the user
 * agreement.
 */
public class WebActivity extends BaseActivity {

    @Override
    protected void initWidget() {
        super.initWidget();
        // The back arrow just finishes, returning to whichever screen started this one.
        findViewById(R.id.toolBar_onBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.toolBar_title)).setText(getIntent().getStringExtra("title"));
        // A missing extra counts as 1; any other value, such as 2 or 5, loads the agreement page.
        int flg = getIntent().getIntExtra("flg", 1);
        ((WebView) findViewById(R.id.web_view)).loadUrl(flg == 1
                ? "file:///android_asset/privacy.html" : "file:///android_asset/agreement.html");
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_web;
    }
}
