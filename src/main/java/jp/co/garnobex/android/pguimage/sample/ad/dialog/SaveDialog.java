/*
 * Transparent dialog, full width and wrapped height, showing an information-flow ad above one
 * button. Tapping the button dismisses the dialog and opens RewardVideoActivity. The Activity for
 * the ad is a separate argument, so the ad can receive an Activity even when context is not one.
 */
package jp.co.garnobex.android.pguimage.sample.ad.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import jp.co.garnobex.android.pguimage.sample.R;
import jp.co.garnobex.android.pguimage.sample.ad.activity.RewardVideoActivity;
import jp.co.garnobex.android.pguimage.sample.ad.helper.InformationFlowHelper;
import jp.co.garnobex.android.pguimage.sample.ad.util.Tool;

public class SaveDialog extends Dialog implements View.OnClickListener {
    private Activity activity;
    private final Context context;
    private FrameLayout mADLayout;
    public SaveDialog(@NonNull Context context,Activity activity) {
        super(context);
        this.context = context;
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ad);
        setCanceledOnTouchOutside(true);
        // Non-cancelable because it is called last; the back key and outside touches do not close
        // the dialog.
        setCancelable(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(
                getContext().getResources().getColor(R.color.transparent)));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initView();
        // Example: a px2dip screen width of 360 gives a 300-wide ad request with height 0.
        InformationFlowHelper.create(context).showInfoAd(mADLayout,Tool.px2dip(context,Tool.getScreenWidth(context))- 60,0,activity);
    }

    private void initView() {
        mADLayout = findViewById(R.id.ll_ad_layout);
        findViewById(R.id.tv_dialog_know).setOnClickListener(this);
    }

    /**
     * Only tv_dialog_know registers this listener, so every click here means the button: close,
     * then open the reward screen.
     */
    @Override
    public void onClick(View view) {
        dismiss();
        Intent intent = new Intent(context, RewardVideoActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when context is not an Activity, such
        // as an application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
