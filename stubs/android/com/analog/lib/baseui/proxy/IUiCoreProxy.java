/* Stand-in for the com.analog base UI library (no package anywhere): the app's hooks into it. */
package com.analog.lib.baseui.proxy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

public abstract class IUiCoreProxy {
    public abstract Context getContext();
    public abstract int[] colorSchemeResources();
    public abstract int colorAccent();
    public abstract int colorPrimary();
    public abstract int colorPrimaryDark();
    public abstract int glidePlaceholderRes();
    public abstract int headerBackId();
    public abstract int headerBomLineId();
    public abstract int headerIdRes();
    public abstract int headerRightIconId();
    public abstract int headerRightId();
    public abstract int headerTitleId();
    public abstract Class<? extends Fragment> loginFragment();
    public abstract void onActivityResume(Activity activity);
    public abstract void onActivityPause(Activity activity);
    public abstract void onFragmentResume(Fragment fragment);
    public abstract void onFragmentPause(Fragment fragment);
    public abstract void onScrollStateChanged(RecyclerView recyclerView, int newState);
    public abstract int waitDialogRes();

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
