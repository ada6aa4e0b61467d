package jp.co.garnobex.android.pguimage.sample.bighead.utils;

import android.content.Context;

/**
 * Keeps one serialized string under a single key in a private preferences file. Each save replaces
 * the previous value.
 */
public class BHSPUtils {
    public static void saveBHBean(Context context, String bhInfo){
        context.getSharedPreferences("custom_bh_sp_data",Context.MODE_PRIVATE)
                .edit()
                .putString("custom_bh_data",bhInfo)
                .apply();
    }

    /**
     * Returns sp_default when nothing has been saved yet.
     */
    public static String getBHBean(Context context,String sp_default){
        return context.getSharedPreferences("custom_bh_sp_data",Context.MODE_PRIVATE)
                .getString("custom_bh_data",sp_default);
    }
}
