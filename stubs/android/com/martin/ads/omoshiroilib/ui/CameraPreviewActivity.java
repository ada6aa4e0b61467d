/* Stand-in for the omoshiroi camera library (no package anywhere): a plain screen saying what it stands for. */
package com.martin.ads.omoshiroilib.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class CameraPreviewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tv = new TextView(this);
        tv.setText("相机 (stand-in: camera library not available)");
        setContentView(tv);
    }
}
