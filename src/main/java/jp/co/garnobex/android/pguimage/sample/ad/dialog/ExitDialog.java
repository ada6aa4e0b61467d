/*
 * Full-screen transparent confirmation dialog. It inflates its layout, wires two buttons and fills
 * the ad container with an information-flow ad through InformationFlowHelper. Confirming calls the
 * caller's listener and dismisses; declining only dismisses. The ad is released in onStop, so it
 * lives only while the dialog is up.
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

public class ExitDialog extends Dialog implements View.OnClickListener {

    private String TAG = "AddCityDialog";
    private final Context context;
    /**
     * Null when the dialog was built from a non-Activity context, and that null is what showInfoAd
     * receives.
     */
    private Activity activity;
    private final ExitDialog.OnClickListener listener;
    private FrameLayout mADLayout;

    /**
     * Forwards a received message to the listener and then clears its queue, so messages still
     * pending do not fire the listener again.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (listener != null)
                listener.onClick();
            mHandler.removeCallbacksAndMessages(null);
        }
    };

    public ExitDialog(@NonNull Context context, ExitDialog.OnClickListener listener) {
        super(context);
        this.listener = listener;
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exit);
        setCanceledOnTouchOutside(true);
        // Coming after setCanceledOnTouchOutside, this leaves the dialog non-cancelable, so
        // neither the back key nor an outside touch closes it; only the buttons do.
        setCancelable(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(
                getContext().getResources().getColor(R.color.transparent)));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        initView();

        // Ad width is the screen width run through px2dip, minus 40, with height 0; if px2dip
        // yields 360, the ad is asked for at 320.
        InformationFlowHelper.create(context).showInfoAd(mADLayout,Tool.px2dip(context,Tool.getScreenWidth(context))- 40,0,activity);


    }

    private void initView() {
        mADLayout = findViewById(R.id.fl_ad);
        findViewById(R.id.btn_yes).setOnClickListener(this);
        findViewById(R.id.btn_no).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_yes:
                if (listener != null) {
                    listener.onClick();
                }
                // The listener runs before dismiss, so it acts while the dialog is still showing.
                dismiss();
                break;
            case R.id.btn_no:
                dismiss();
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dialog.onStop follows dismiss, so the ad helper is destroyed on every close path.
        InformationFlowHelper.create(getContext()).destroy();
    }

    /**
     * Confirm-button callback; it takes no arguments and is null-checked before each call.
     */
    public interface OnClickListener {
        void onClick();

    }
}
