/*
 * Adapts Glide to the image picker library's ImageLoader interface, so picker thumbnails and
 * previews load through Glide. ImagePickerUtils.init installs it on the picker singleton.
 */
package jp.co.garnobex.android.pguimage.sample.bighead.interfaces;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.imagepicker.loader.ImageLoader;

import jp.co.garnobex.android.pguimage.sample.R;

public class GlideLoader implements ImageLoader {
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // Resized to the size the picker asks for and center-cropped, with one default image as
        // both placeholder and error image; all variants are cached on disk.
        Glide.with(activity)//配置上下文
                .load(path)//图片地址
                .asBitmap()
                .error(R.mipmap.default_image)//设置错误图片
                .placeholder(R.mipmap.default_image)//设置占位图片
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(width, height)
                .centerCrop()
                .into(imageView);//给哪儿加载


    }

    @Override
    public void clearMemoryCache() {
        //这里是清除缓存的方法,根据需要自己实现
    }
}
