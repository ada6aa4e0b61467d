/* Stand-in for the Pangolin ad SDK (com.bytedance.sdk.openadsdk; not served by any reachable registry):
   an express ad, offline: render() reports success with the placeholder ad; its × reports a dislike through the
   callback (position 0), which needs the activity it was set with, or shows the dislike dialog. destroy() takes
   the view out of its layout. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdPlaceholder;

import java.util.Arrays;
import java.util.List;

public class TTNativeExpressAd {
    private final Context context;
    private final float width;
    private final float height;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private TTDislikeDialogAbstract dislikeDialog;
    private View view;

    TTNativeExpressAd(Context context, float widthDp, float heightDp) {
        this.context = context;
        this.width = widthDp;
        this.height = heightDp > 0 ? heightDp : widthDp / 2;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * A fixed list in this stub; Pangolin returns the reasons sent with each ad.
     */
    public List<FilterWord> getFilterWords() {
        return Arrays.asList(new FilterWord("不感兴趣"), new FilterWord("重复看到"));
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = activity != null ? callback : null;
    }

    public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
        dislikeDialog = dialog;
    }

    /**
     * Always reports success in this stub; Pangolin calls onRenderFail when rendering fails.
     */
    public void render() {
        AdPlaceholder.post(() -> {
            float density = context.getResources().getDisplayMetrics().density;
            view = AdPlaceholder.view(context, v -> {
                if (dislikeDialog != null) {
                    dislikeDialog.show();
                } else if (dislikeCallback != null) {
                    dislikeCallback.onSelected(0, "不感兴趣");
                }
            });
            view.setLayoutParams(new ViewGroup.LayoutParams((int) (width * density), (int) (height * density)));
            listener.onRenderSuccess(view, width, height);
        }, 0);
    }

    public void destroy() {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
