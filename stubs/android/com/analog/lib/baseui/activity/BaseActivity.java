/* Stand-in for the com.analog base UI library (no package anywhere): base activity. */
package com.analog.lib.baseui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.analog.lib.baseui.helper.UiCoreHelper;
import com.analog.lib.baseui.proxy.IUiCoreProxy;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected Activity mActivity;

    protected abstract int getLayoutId();

    protected abstract void initView(View rootView);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        setContentView(getLayoutId());
        initView(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
    }

    @Override
    protected void onResume() {
        super.onResume();
        IUiCoreProxy proxy = UiCoreHelper.getProxy();
        if (proxy != null) proxy.onActivityResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        IUiCoreProxy proxy = UiCoreHelper.getProxy();
        if (proxy != null) proxy.onActivityPause(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        IUiCoreProxy proxy = UiCoreHelper.getProxy();
        if (proxy != null) proxy.onActivityResult(this, requestCode, resultCode, data);
    }

    protected void setSwipeBackEnable(boolean enable) {
    }

    protected <T extends View> T findView(int id) {
        return findViewById(id);
    }

    @Override
    public void onClick(View v) {
    }

    protected void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
