/*
 * Saves and restores one string of head-image data in private SharedPreferences file
 * custom_bh_sp_data under key BHConstant.SPDATA.
 */
package jp.co.garnobex.android.pguimage.sample.bighead.utils;

import android.content.Context;

import jp.co.garnobex.android.pguimage.sample.bighead.config.BHConstant;

public class BHSPUtils {
    public static void saveBHBean(Context context, String bhInfo){
        context.getSharedPreferences("custom_bh_sp_data",Context.MODE_PRIVATE)
                .edit()
                .putString(BHConstant.SPDATA,bhInfo)
                .apply();
    }

    public static String getBHBean(Context context,String sp_default){
        return context.getSharedPreferences("custom_bh_sp_data",Context.MODE_PRIVATE)
                .getString(BHConstant.SPDATA,sp_default);
    }
}
