/*
 * Composes a 1000x1000 image: a white background, the photo scaled to 900x900 at (50,50), the icon
 * scaled to 250x250 at (750,750), and the caption near the bottom edge. Bitmaps are decoded from
 * the BigHeadBean's path and resource id. The photo and icon source bitmaps are recycled once
 * drawn.
 */
package jp.co.garnobex.android.pguimage.sample.bighead.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import jp.co.garnobex.android.pguimage.sample.R;
import jp.co.garnobex.android.pguimage.sample.bighead.bean.BigHeadBean;

public class BitMapUtils {

    public static Bitmap syntheticImg(Context context, BigHeadBean bigHeadBean){
        String headImgPath = bigHeadBean.getBHImgPath();
        int custIconRes = bigHeadBean.getBHIcon();
        String custTagTxt = bigHeadBean.getBHTagTxt();
        if(custTagTxt == null){
            custTagTxt = "";
        }
        Bitmap bitmap;
        if(headImgPath == null){
            bitmap = BitmapFactory.decodeResource(context.getResources(),R.mipmap.ic_default_logo);
        }else {
            bitmap = BitmapFactory.decodeFile(headImgPath);
        }
        Bitmap iconBitmap = BitmapFactory.decodeResource(context.getResources(),custIconRes);
        // BitmapFactory returns null when a file or resource cannot be decoded; the whole
        // composition is then abandoned and the caller gets null.
        if(bitmap == null || iconBitmap == null) return null;
        Bitmap bmp = Bitmap.createBitmap(1000,1000,Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(context.getResources().getColor(R.color.white));
        // the scaled bitmap may be the source itself, so draw before recycling the source
        Bitmap scaledBitmap = getScaledBitmap(bitmap,900);
        canvas.drawBitmap(scaledBitmap,50,50,null);
        bitmap.recycle();
        // The icon spans 750..1000 on both axes. It overlaps the photo's 750..950 bottom-right
        // corner and covers it, because it is drawn after the photo.
        Bitmap scaledIconBitmap = getScaledBitmap(iconBitmap,250);
        canvas.drawBitmap(scaledIconBitmap,750,750,null);
        iconBitmap.recycle();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(context.getResources().getColor(R.color.black));
        paint.setTextSize(45);
        // Text is drawn from its baseline, so at y=990 a 45px caption rises to about 945 and its
        // descenders stay inside the 1000px canvas.
        canvas.drawText(custTagTxt,50,990,paint);
        canvas.save(Canvas.ALL_SAVE_FLAG);
        canvas.restore();
        return bmp;
    }

    /**
     * Forces a square newSize x newSize result without keeping the aspect ratio: a 1080x1920 photo
     * with newSize 900 becomes 900x900, squashed vertically. An already square bitmap of that size
     * is returned as is, not copied.
     */
    public static Bitmap getScaledBitmap(Bitmap bitmap,int newSize){
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if(w != newSize || h != newSize ){
            return Bitmap.createScaledBitmap(bitmap,newSize,newSize,true);
        }
        return bitmap;
    }

}
