/* Stand-in for the com.analog base UI library (no package anywhere): Glide 3 loads. */
package com.analog.lib.baseui.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtils {

    public static void load(ImageView imageView, int resId) {
        Glide.with(imageView.getContext()).load(resId).into(imageView);
    }

    public static void load(Context context, ImageView imageView, Object path) {
        Glide.with(context).load(path).into(imageView);
    }
}
