/*
 * An ImageView that derives its height from its width using a stored width-to-height ratio.
 * Callers set the ratio directly or from an original pixel size. Until a positive ratio is set,
 * onMeasure falls back to normal measuring.
 */
package jp.co.garnobex.android.pguimage.sample;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class RatioImageView extends AppCompatImageView {

    private int originalWidth;
    private int originalHeight;
    private float ratio;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Non-positive sizes are ignored, which also keeps the division below from dividing by zero;
     * for example, 1920x1080 gives a ratio of about 1.78.
     */
    public void setOriginalSize(int originalWidth, int originalHeight) {
        if (originalWidth > 0 && originalHeight > 0) {
            this.originalWidth = originalWidth;
            this.originalHeight = originalHeight;
            ratio = (float) this.originalWidth / this.originalHeight;
        }
    }

    public void setRatio(float ratio) {
        if (ratio > 0) {
            this.ratio = ratio;
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio > 0f) {
            int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
            int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
            // With a width of 360 and a ratio of 1.5 the height is 240; a width spec of size 0
            // keeps the spec's own height instead.
            setMeasuredDimension(measuredWidth, measuredWidth > 0 ? (int) (measuredWidth / ratio)
                    : measuredHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
