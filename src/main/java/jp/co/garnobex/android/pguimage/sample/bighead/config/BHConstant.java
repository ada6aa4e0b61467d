package jp.co.garnobex.android.pguimage.sample.bighead.config;

public class BHConstant {

    public static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 0x11;

    /**
     * Key that BHSPUtils reads and writes inside its preferences file.
     */
    public static final String SPDATA = "custom_bh_data";
}
