/*
 * Full-screen transparent dialog with an information-flow ad and two text buttons. Unlike
 * ExitDialog, its callback is tied to tv_no: tv_yes only dismisses, while tv_no dismisses and then
 * calls onRemoteSuccess. The ad width is the px2dip screen width minus 90.
 */
package jp.co.garnobex.android.pguimage.sample.ad.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import jp.co.garnobex.android.pguimage.sample.R;
import jp.co.garnobex.android.pguimage.sample.ad.helper.InformationFlowHelper;
import jp.co.garnobex.android.pguimage.sample.ad.util.Tool;

public class HomePageDialog extends Dialog implements View.OnClickListener {
    private final Context context;
    private final HomePageDialog.OnRemoteListener listener;
    /**
     * Null when the context is not an Activity; showInfoAd then gets null.
     */
    private Activity activity;
    private FrameLayout mADLayout;

    /**
     * Delivers a received message to onRemoteSuccess, then drops all further queued messages so
     * the listener fires once per batch.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (listener != null) {
                listener.onRemoteSuccess();
            }
            mHandler.removeCallbacksAndMessages(null);
        }
    };

    public HomePageDialog(@NonNull Context context, HomePageDialog.OnRemoteListener listener) {
        super(context);
        this.listener = listener;
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_home_page);
        setCanceledOnTouchOutside(true);
        // Set after setCanceledOnTouchOutside, so the dialog ends up non-cancelable and closes
        // only through its buttons.
        setCancelable(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(
                getContext().getResources().getColor(R.color.transparent)));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        initView();

        // Example: a px2dip screen width of 360 asks for a 270-wide ad; height 0 is passed.
        InformationFlowHelper.create(context).showInfoAd(mADLayout, Tool.px2dip(context, Tool.getScreenWidth(context)) - 90, 0, activity);

    }

    private void initView() {
        mADLayout = findViewById(R.id.ll_ad_layout);
        findViewById(R.id.tv_yes).setOnClickListener(this);
        findViewById(R.id.tv_no).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_yes:
                dismiss();
                break;
            case R.id.tv_no:
                // Dismiss runs before the listener, so onRemoteSuccess is called with the dialog
                // already closing.
                dismiss();
                if (listener != null) {
                    listener.onRemoteSuccess();
                }
                break;
        }
    }

    /**
     * Callback for the tv_no button, null-checked before use.
     */
    public interface OnRemoteListener {
        void onRemoteSuccess();
    }
}
