/*
 * Configures the image picker library's shared ImagePicker singleton through static helpers. init
 * must run first: it stores the singleton, sets a rectangular crop style and installs GlideLoader.
 * Every other method dereferences the stored field and would throw NullPointerException before
 * init. All settings land on one shared instance, so each call overwrites earlier values for every
 * later pick.
 */
package jp.co.garnobex.android.pguimage.sample.bighead.utils;

import android.content.Context;

import com.analog.lib.baseui.utils.SizeUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;

import jp.co.garnobex.android.pguimage.sample.bighead.interfaces.GlideLoader;

public class ImagePickerUtils {

    private static ImagePicker imagePicker;

    public static void init(){
        imagePicker = ImagePicker.getInstance();
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.setImageLoader(new GlideLoader());
    }

    /**
     * Single-pick mode: crop on, camera button shown, limit 1.
     */
    public static void setOneSelected(){
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(true);                            //允许裁剪
        imagePicker.setMultiMode(false);
        imagePicker.setSelectLimit(1);    //选中数量限制
    }
    /**
     * Multi-pick mode with cropping turned off, so crop box and output size settings have no
     * effect here.
     */
    public static void setMoreSelected(int maxNum){
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(false);
        imagePicker.setMultiMode(true);
        imagePicker.setSelectLimit(maxNum);    //选中数量限制
    }

    /**
     * Makes the crop box square, converting width from dp to pixels for both sides; for example,
     * 300dp at density 3 gives 900x900 px.
     */
    public static void setFocusLength(Context context,float width){
        imagePicker.setFocusWidth(SizeUtils.dp2px(width));                   //裁剪框的宽度。单位像素
        imagePicker.setFocusHeight(SizeUtils.dp2px(width));                 //裁剪框的高度。单位像素
    }

    /**
     * The saved crop is square, outLength pixels on each side.
     */
    public static void setOutLength(int outLength){
        imagePicker.setOutPutX(outLength);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(outLength);
    }
}
