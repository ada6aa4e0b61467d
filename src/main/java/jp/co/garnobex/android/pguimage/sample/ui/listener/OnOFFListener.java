/*
 * Receives a result code on success, or an error code and message.
 */
package jp.co.garnobex.android.pguimage.sample.ui.listener;

public interface OnOFFListener {
    void onOffSuccess(int resultCode);

    void onOffFail(int errorCode, String strMsg);
}
