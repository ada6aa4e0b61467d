/*
 * Loads an image into an ImageView through Glide as a center-cropped bitmap, either from a URL or
 * path string or from a drawable resource id.
 */
package jp.co.garnobex.android.pguimage.sample.bighead.utils;

import android.widget.ImageView;

import com.analog.lib.baseui.utils.EmptyUtils;
import com.bumptech.glide.Glide;

public class GlideLoadPic {
    public static void GlideToIV(ImageView imageView, String url){

        // Empty or null input is skipped silently, leaving whatever the view already shows.
        if(EmptyUtils.isEmpty(url)) return;
        Glide.with(imageView.getContext())
                .load(url)
                .asBitmap()
                .centerCrop()
                .into(imageView);
    }
    public static void GlideToIV(ImageView imageView, int resId){
        // 0 is never a valid resource id, so it is treated as no image.
        if(resId == 0) return;
        Glide.with(imageView.getContext())
                .load(resId)
                .asBitmap()
                .centerCrop()
                .into(imageView);
    }
}
