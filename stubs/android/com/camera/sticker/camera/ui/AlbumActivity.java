/* Stand-in for the com.camera.sticker sticker camera library (no package anywhere): a plain screen saying what it stands for. */
package com.camera.sticker.camera.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class AlbumActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tv = new TextView(this);
        tv.setText("贴纸相机 (stand-in: sticker camera library not available)");
        setContentView(tv);
    }
}
