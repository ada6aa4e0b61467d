/*
 * Base for the app's activities that fixes the setup order in onCreate. It inflates the layout
 * from getContentId, binds ButterKnife views, and then calls the overridable initData, initWidget,
 * initClick and processLogic hooks in that order. The binding is released in onDestroy.
 */
package jp.co.garnobex.android.pguimage.sample.ad.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * activity 基类
 */
public abstract class BaseActivity extends AppCompatActivity {


    private Toolbar mToolbar;
    private Unbinder mUnbinder;

    //填充布局
    @LayoutRes
    protected abstract int getContentId();


    protected void initData(Bundle savedInstanceState) {
    }


    protected void initWidget() {
    }


    protected void initClick() {
    }


    protected void processLogic() {
    }



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflation comes first because ButterKnife binding and every hook look up views in this
        // layout; the hooks run after binding, so overrides may use bound fields.
        setContentView(getContentId());
        //Butterknife bind
        mUnbinder = ButterKnife.bind(this);
        initData(savedInstanceState);
        initWidget();
        initClick();
        processLogic();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Butterknife unbind
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }

    }

    /**
     * startActivity
     *
     * @param clazz 待启动的Activity
     */
    protected void startActivity(Class<? extends AppCompatActivity> clazz) {
        // Convenience overload that launches the given activity with an explicit intent and no
        // extras.
        startActivity(new Intent(this, clazz));
    }


}
