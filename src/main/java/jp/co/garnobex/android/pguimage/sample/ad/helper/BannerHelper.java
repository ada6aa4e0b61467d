/*
 * Loads banner ads from two SDKs into a caller's FrameLayout. showPangolinBanner requests an
 * express banner through TTAdManagerHolder and adds its view only once rendering succeeds.
 * showTencentBanner builds a UnifiedBannerView, adds it at once and lets it load and refresh
 * itself. One instance is kept statically, so the first create call's context is reused. Each
 * SDK's latest ad stays in a field until the next show call or destroyAd releases it.
 */
package jp.co.garnobex.android.pguimage.sample.ad.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.Locale;

import jp.co.garnobex.android.pguimage.sample.ad.config.TTAdManagerHolder;
import jp.co.garnobex.android.pguimage.sample.ad.util.Constants;
import jp.co.garnobex.android.pguimage.sample.ad.util.Logger;
import jp.co.garnobex.android.pguimage.sample.ad.util.Tool;
import jp.co.garnobex.android.pguimage.sample.ad.view.DislikeDialog;

public class BannerHelper {

    private String TAG = BannerHelper.class.getSimpleName();
    private final Context context;
    /**
     * Set once by create; contexts passed to later create calls are ignored.
     */
    private static BannerHelper instance;
    /**
     * Refresh period in milliseconds, turned into a count for setRefresh by dividing by 1000.
     */
    private final int totalTime = 30 * 1000; //default

    /**
     * Latest loaded Pangolin banner; an earlier one is destroyed when a new load arrives, and
     * destroyAd releases it.
     */
    private TTNativeExpressAd mBannerTTAd;
    /**
     * Created lazily on the first showPangolinBanner from the stored context, then reused.
     */
    private TTAdNative mTTAdNative;
    /**
     * Current Tencent banner view; each showTencentBanner destroys and replaces it.
     */
    private UnifiedBannerView bv;

    /**
     * Public, so callers can build instances apart from the one create keeps.
     */
    public BannerHelper (Context context){
        this.context = context;
    }

    /**
     * Double-checked creation: the outer null test skips locking once the instance exists, and the
     * inner test stops two threads that both saw null from each creating one. The lock object is
     * ScreenHelper.class.
     */
    public static BannerHelper create(Context context){
        if (instance == null)
            synchronized (ScreenHelper.class){
                if (instance == null){
                    instance = new BannerHelper(context);
                }
            }
        return instance;
    }

    public void showPangolinBanner(final FrameLayout bannerLayout, final Activity activity) {
        // Cleared up front so an old banner disappears while the new one loads; a failed or empty
        // load leaves the container empty.
        bannerLayout.removeAllViews();
        if (mTTAdNative == null) {
            mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
        }
        // Accepted size in dp is the full width with height one seventh of it; a width of 360
        // gives a height of about 51.4.
        float expressViewWidth = Tool.px2dip(context,Tool.getScreenWidth(context));
        float expressViewHeight = expressViewWidth / 7f;

        try {
            // Asks for a banner-type express ad at the computed size, allows deep links and gives
            // a fixed 640 by 320 image size.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(Constants.PANGOLIN_BANNER_ID) //广告代码位ID
                    .setSupportDeepLink(true)
                    .setNativeAdType(AdSlot.TYPE_BANNER)
                    .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                    .setImageAcceptedSize(640, 320)
                    .build();

            // Loading is asynchronous, so this method returns before any ad appears, and the catch
            // only covers exceptions thrown while building and submitting the request.
            mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

                @Override
                public void onError(int code, String message) {
                    Logger.outPut(TAG, "pangolin onError : code = " + code + " message = " + message);
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    Logger.outPut(TAG, "pangolin onNativeExpressAdLoad");
                    // A null or empty result is ignored, keeping any earlier banner object.
                    if (ads == null || ads.size() == 0) {
                        return;
                    }
                    // Only the first ad is used. It is kept in this field so destroyAd can release
                    // it; an ad from an earlier call is released first.
                    if (mBannerTTAd != null) {
                        mBannerTTAd.destroy();
                    }
                    mBannerTTAd = ads.get(0);
                    mBannerTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {

                        @Override
                        public void onAdClicked(View view, int type) {
                            Logger.outPut(TAG, "pangolin onAdClicked");
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            Logger.outPut(TAG, "pangolin onAdShow");
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            Logger.outPut(TAG, "pangolin onRenderFail");
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            Logger.outPut(TAG, "pangolin onRenderSuccess");
                            // Cleared again before adding, so the container holds exactly this one
                            // rendered view.
                            bannerLayout.removeAllViews();
                            bannerLayout.addView(view);
                        }
                    });
                    //dislike设置
                    bindBannerDislike(mBannerTTAd, false,bannerLayout,activity);
                    // Called after the interaction and dislike listeners are attached, so they are
                    // in place when rendering finishes.
                    mBannerTTAd.render();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置广告的不喜欢
     *
     * @param customStyle 是否自定义样式，true:样式自定义
     */
    private void bindBannerDislike(TTNativeExpressAd ad, boolean customStyle,FrameLayout bannerLayout,Activity activity) {
        // With customStyle true, the ad's filter words feed a DislikeDialog, and with no words no
        // dislike handling is bound. The only caller passes false, so the default callback below
        // is what runs.
        if (customStyle) {
            //使用自定义样式
            List<FilterWord> words = ad.getFilterWords();
            if (words == null || words.isEmpty()) {
                return;
            }

            final DislikeDialog dislikeDialog = new DislikeDialog(context, words);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    bannerLayout.removeAllViews();
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                // Choosing any dislike reason removes the banner view; cancelling leaves it shown.
                bannerLayout.removeAllViews();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    public void showTencentBanner(FrameLayout mAdContainer, final Activity activity) {
        mAdContainer.removeAllViews();
        // The previous view is destroyed before the field is replaced, so only the newest banner
        // stays alive.
        if(bv!=null){
            bv.destroy();
        }
        // Built with the caller's Activity rather than the helper's stored context.
        bv = new UnifiedBannerView(activity,"YOUR_TENCENT_APP_ID", "YOUR_TENCENT_BANNER_ID", new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError error) {
                String msg = String.format(Locale.getDefault(), "tencent onNoAD, error code: %d, error msg: %s",
                        error.getErrorCode(), error.getErrorMsg());
                Logger.outPut(TAG, "tencent onNoAD = " + msg);
            }

            @Override
            public void onADReceive() {
                Logger.outPut(TAG, "tencent onADReceive");
            }

            @Override
            public void onADExposure() {
                Logger.outPut(TAG, "tencent onADExposure");
            }

            @Override
            public void onADClosed() {
                Logger.outPut(TAG, "tencent onADClosed");
            }

            @Override
            public void onADClicked() {
                // Reads the field at click time, so it refers to whichever view bv holds then; a
                // null ext map logs an empty string.
                Logger.outPut(TAG, "tencent onADClicked : " + (bv.getExt() != null ? bv.getExt().get("clickUrl") : ""));
            }

            /**
             * 当广告点击以后即将离开当前应用（如打开外部浏览器）时回调该接口
             */
            @Override
            public void onADLeftApplication() {
                Logger.outPut(TAG, "tencent onADLeftApplication");
            }

            @Override
            public void onADOpenOverlay() {
                Logger.outPut(TAG, "tencent onADOpenOverlay");
            }

            @Override
            public void onADCloseOverlay() {
                Logger.outPut(TAG, "tencent onADCloseOverlay");
            }
        });
        // totalTime of 30 * 1000 = 30000 becomes 30000 / 1000 = 30 here.
        bv.setRefresh(totalTime/1000);
        // Added to the container before loadAD, so the ad loads into an already attached view.
        mAdContainer.addView(bv, getUnifiedBannerLayoutParams(activity));
        if(bv!=null){
            bv.loadAD();
        }
    }



    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams(Activity activity) {
        Point screenSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        // Height is width / 6.4: a 1080 px wide display gives 168.75, rounded to 169 px.
        return new FrameLayout.LayoutParams(screenSize.x, Math.round(screenSize.x / 6.4f));
    }

    /**
     * Releases whichever banners exist; the helper and its TTAdNative stay usable for later show
     * calls.
     */
    public void destroyAd() {
        if(bv!=null){
            bv.destroy();
        }

        if (mBannerTTAd != null) {
            mBannerTTAd.destroy();
        }
    }
}
