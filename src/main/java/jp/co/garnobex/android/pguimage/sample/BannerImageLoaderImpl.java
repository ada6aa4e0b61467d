/*
 * Adapts the banner library's ImageLoader callback to GlideUtils.load, setting the scale type
 * chosen at construction (FIT_XY unless another is passed) on each image view before loading the
 * given path.
 */
package jp.co.garnobex.android.pguimage.sample;

import android.content.Context;
import android.widget.ImageView;

import com.analog.lib.baseui.utils.GlideUtils;
import com.youth.banner.loader.ImageLoader;

public class BannerImageLoaderImpl extends ImageLoader {

    private ImageView.ScaleType mScaleType = ImageView.ScaleType.FIT_XY;

    public BannerImageLoaderImpl() {
    }

    public BannerImageLoaderImpl(ImageView.ScaleType scaleType) {
        mScaleType = scaleType;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(mScaleType);
        GlideUtils.load(context, imageView, path);
    }
}
