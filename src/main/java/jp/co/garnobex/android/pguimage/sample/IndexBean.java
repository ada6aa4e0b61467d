/*
 * Immutable cell data: an icon resource id, a background resource id and a title, all fixed in the
 * constructor and read through getters.
 */
package jp.co.garnobex.android.pguimage.sample;

/**
 * One cell of IndexFuncAdapter: icon, background and title.
 */
public class IndexBean {

    private int resId;
    private int bgResId;
    private String title;

    public IndexBean(int resId, int bgResId, String title) {
        this.resId = resId;
        this.bgResId = bgResId;
        this.title = title;
    }

    public int getResId() {
        return resId;
    }

    public int getBgResId() {
        return bgResId;
    }

    public String getTitle() {
        return title;
    }
}
