/*
 * Full-screen consent dialog with agree, disagree and two text links. Agreeing dismisses it,
 * stores IS_FIRST_START as true through SharedPreUtils and asks the listener to display an ad.
 * Disagreeing ends the process. Each link opens WebActivity with a title and a numeric flg extra.
 */
package jp.co.garnobex.android.pguimage.sample.ad.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import jp.co.garnobex.android.pguimage.sample.R;
import jp.co.garnobex.android.pguimage.sample.ad.activity.WebActivity;
import jp.co.garnobex.android.pguimage.sample.ad.util.Constants;
import jp.co.garnobex.android.pguimage.sample.ad.util.SharedPreUtils;

public class UserPolicyDialog extends Dialog implements View.OnClickListener {
    private final Context context;
    /**
     * May be null; only the agree path calls it.
     */
    private OnDialogDismissListener listener;

    private String TAG = "UserPolicyDialog";

    public UserPolicyDialog(@NonNull Context context, UserPolicyDialog.OnDialogDismissListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_policy);
        setCanceledOnTouchOutside(true);
        // Called after setCanceledOnTouchOutside, so the dialog cannot be cancelled and the user
        // must pick agree or disagree.
        setCancelable(false);

        getWindow().setBackgroundDrawable(new ColorDrawable(
                getContext().getResources().getColor(R.color.transparent)));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        initView();


    }

    private void initView() {

        findViewById(R.id.tv_dialog_disagree).setOnClickListener(this);
        findViewById(R.id.tv_dialog_agree).setOnClickListener(this);
        findViewById(R.id.tv_yonghu).setOnClickListener(this);
        findViewById(R.id.tv_yinsi).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dialog_agree:
                dismiss();
                // Written after dismiss but before displayAd, so the listener can already read the
                // flag as true.
                SharedPreUtils.getInstance().putBoolean(Constants.IS_FIRST_START, true);
                if (listener != null) {
                    listener.displayAd();
                }
                break;
            case R.id.tv_dialog_disagree:
                // Ends the process at once; no dismiss, listener call or preference write happens.
                System.exit(0);
                break;
            case R.id.tv_yonghu:
                // Started without FLAG_ACTIVITY_NEW_TASK, so context needs to be an Activity for
                // startActivity to succeed.
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("title", "用户协议");
                // The 'title' and 'flg' extras pick the page: flg 2 pairs with the user agreement
                // title, flg 1 with the privacy statement title below.
                intent.putExtra("flg", 2);
                context.startActivity(intent);
                break;
            case R.id.tv_yinsi:
                Intent intent1 = new Intent(context, WebActivity.class);
                intent1.putExtra("title", "隐私声明");
                intent1.putExtra("flg", 1);
                context.startActivity(intent1);
                break;
        }
    }

    public interface OnDialogDismissListener {
        void displayAd();
    }

}
