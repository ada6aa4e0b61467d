/*
 * Carries one composed head image between components as a Parcelable. It holds a photo path, an
 * icon drawable id and a caption. BitMapUtils.syntheticImg reads these three fields to draw the
 * final bitmap.
 */
package jp.co.garnobex.android.pguimage.sample.bighead.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BigHeadBean implements Parcelable{

    /**
     * File path of the photo; null makes BitMapUtils fall back to the default logo resource.
     */
    private String BHImgPath;

    /**
     * Drawable resource id of the corner icon.
     */
    private int BHIcon;

    /**
     * Caption text; null is drawn as an empty string.
     */
    private String BHTagTxt;

    public String getBHImgPath() {
        return BHImgPath;
    }

    public void setBHImgPath(String BHImgPath) {
        this.BHImgPath = BHImgPath;
    }

    public int getBHIcon() {
        return BHIcon;
    }

    public void setBHIcon(int BHIcon) {
        this.BHIcon = BHIcon;
    }

    public String getBHTagTxt() {
        return BHTagTxt;
    }

    public void setBHTagTxt(String BHTagTxt) {
        this.BHTagTxt = BHTagTxt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Write order is path, icon, caption and must match the read order in the Parcel
        // constructor, or fields come back shifted or mistyped.
        parcel.writeString(BHImgPath);
        parcel.writeInt(BHIcon);
        parcel.writeString(BHTagTxt);

    }

    public BigHeadBean(){

    }

    protected  BigHeadBean(Parcel parcel){
        this.BHImgPath = parcel.readString();
        this.BHIcon = parcel.readInt();
        this.BHTagTxt = parcel.readString();
    }

    /**
     * Required by Parcelable; Android finds this static field by name to rebuild instances from a
     * Parcel.
     */
    public static final Creator<BigHeadBean> CREATOR = new Creator<BigHeadBean>() {
        @Override
        public BigHeadBean createFromParcel(Parcel source) {
            return new BigHeadBean(source);
        }

        @Override
        public BigHeadBean[] newArray(int size) {
            return new BigHeadBean[size];
        }
    };
}
