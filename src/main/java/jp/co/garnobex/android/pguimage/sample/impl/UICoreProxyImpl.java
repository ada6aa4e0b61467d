/*
 * Supplies this app's colors, lifecycle hooks and placeholder ids to the base UI library through
 * its IUiCoreProxy extension point. Activity resume and pause report both a session and a page,
 * named by the class name, to Umeng analytics. Fragments report only page start and end, since
 * their host activity already tracks the session. Every pause also hides the soft keyboard. The
 * header, dialog and placeholder ids return 0, and loginFragment returns null.
 */
package jp.co.garnobex.android.pguimage.sample.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.analog.lib.baseui.proxy.IUiCoreProxy;
import com.analog.lib.baseui.utils.KeyboardUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Map;

import jp.co.garnobex.android.pguimage.sample.R;
import jp.co.garnobex.android.pguimage.sample.ad.application.App;

public class UICoreProxyImpl extends IUiCoreProxy {

    private Map<String, List<Object>> mCallMap;

    @Override
    public Context getContext() {
        // Hands the library the application context held by App, not an activity.
        return App.getContext();
    }

    @Override
    public int[] colorSchemeResources() {
        // An empty array supplies no colors for the color scheme.
        return new int[0];
    }

    @Override
    public int colorAccent() {
        return R.color.colorAccent;
    }

    @Override
    public int colorPrimary() {
        return R.color.colorPrimary;
    }

    @Override
    public int colorPrimaryDark() {
        return R.color.colorPrimaryDark;
    }

    @Override
    public int glidePlaceholderRes() {
        // Returning 0 supplies no drawable resource, since 0 is never a valid resource id.
        return 0;
    }

    @Override
    public int headerBackId() {
        return 0;
    }

    @Override
    public int headerBomLineId() {
        return 0;
    }

    @Override
    public int headerIdRes() {
        return 0;
    }

    @Override
    public int headerRightIconId() {
        return 0;
    }

    @Override
    public int headerRightId() {
        return 0;
    }

    @Override
    public int headerTitleId() {
        return 0;
    }

    @Override
    public Class<? extends Fragment> loginFragment() {
        return null;
    }

    @Override
    public void onActivityResume(Activity activity) {
        MobclickAgent.onResume(activity);
        // onPageStart and onPageEnd must get the same name to pair up; both use the fully
        // qualified class name.
        MobclickAgent.onPageStart(activity.getClass().getName());
    }

    @Override
    public void onActivityPause(Activity activity) {
        MobclickAgent.onPause(activity);
        MobclickAgent.onPageEnd(activity.getClass().getName());
        // Hides the keyboard when leaving an activity so it does not remain open over the next
        // screen.
        KeyboardUtils.hideSoftInput(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Nothing app-specific is added; results go through the base proxy's default handling.
        super.onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onFragmentResume(Fragment fragment) {
        MobclickAgent.onPageStart(fragment.getClass().getName());
    }

    @Override
    public void onFragmentPause(Fragment fragment) {
        MobclickAgent.onPageEnd(fragment.getClass().getName());
        // getActivity() is passed as is and can be null once the fragment is detached.
        KeyboardUtils.hideSoftInput(fragment.getActivity());
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    @Override
    public int waitDialogRes() {
        return 0;
    }

}
