/*
 * Tests BigHeaderActivity with native graphics, so pixel colours are real. It is opened from home
 * and shows a 1000×1000 default preview. Picking a photo goes through ImageGridActivity's result,
 * tapping an icon changes the lower-right area, and a new caption changes the preview. Saving
 * writes to the public Pictures folder, a new instance restores the saved state, and a set of
 * rules tests cover BigHeadBean parceling and the bitmap and Glide helpers.
 */
package jp.co.garnobex.android.pguimage.sample.bighead;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Parcel;
import android.view.*;
import android.widget.*;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import jp.co.garnobex.android.pguimage.sample.R;
import jp.co.garnobex.android.pguimage.sample.ad.dialog.SaveDialog;
import jp.co.garnobex.android.pguimage.sample.bighead.activity.BigHeaderActivity;
import jp.co.garnobex.android.pguimage.sample.bighead.bean.BigHeadBean;
import jp.co.garnobex.android.pguimage.sample.bighead.utils.*;
import jp.co.garnobex.android.pguimage.sample.ui.Main2Activity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BigHeaderActivityTest {

    /**
     * A null intent is allowed; the tests that build the maker directly pass null.
     */
    private Activity maker(Intent i) {
        return Robolectric.buildActivity(BigHeaderActivity.class, i).setup().get();
    }

    /**
     * The preview drawable is assumed to be a BitmapDrawable, and the cast fails otherwise.
     */
    private Bitmap preview(Activity a) {
        return ((BitmapDrawable) a.<ImageView>findViewById(R.id.iv_bh_preview).getDrawable()).getBitmap();
    }

    private void pick(Activity a) throws Exception {
        // A 1×1 green PNG in the cache directory serves as the picked photo.
        File f = new File(a.getCacheDir(), "p.png");
        try (OutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(new int[]{Color.GREEN}, 1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        a.findViewById(R.id.btn_bh_choose).performClick();
        // The choose button must start ImageGridActivity. Its result carries one ImageItem whose
        // path is the PNG.
        Intent picker = shadowOf(a).getNextStartedActivity();
        assertEquals(ImageGridActivity.class, shadowOf(picker).getIntentClass());
        ImageItem item = new ImageItem();
        item.path = f.getPath();
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(Arrays.asList(item))));
    }

    private int tapIconColour(Activity a) {
        // The GridView is the first child of jvp_bh_icon; cell 1 is tapped with position 1 and id
        // 1.
        GridView grid = (GridView) a.<ViewGroup>findViewById(R.id.jvp_bh_icon).getChildAt(0);
        View cell = grid.getChildAt(1);
        grid.performItemClick(cell, 1, 1);
        // The cell's tag under bh_icon_tag_txt is a drawable resource id. Its pixel at (30, 30) is
        // returned as the reference colour that the preview should show.
        return BitmapFactory.decodeResource(a.getResources(), (Integer) cell.getTag(R.id.bh_icon_tag_txt)).getPixel(30, 30);
    }

    @Test
    public void homeOpensMaker() {
        Activity home = Robolectric.buildActivity(Main2Activity.class).setup().get();
        home.findViewById(R.id.ll_add_v).performClick();
        Bitmap b = preview(maker(shadowOf(home).getNextStartedActivity()));
        // The default preview is 1000×1000 with a white corner.
        assertTrue(b.getWidth() == 1000 && b.getHeight() == 1000);
        assertEquals(Color.WHITE, b.getPixel(5, 5));
        assertEquals(0xFF3F51B5, b.getPixel(500, 500));
        assertEquals(0xFFE53935, b.getPixel(800, 800));
    }

    @Test
    public void photoIconCaptionChangePreview() throws Exception {
        Activity a = maker(null);
        pick(a);
        // The green photo shows at (100, 100) and the tapped icon's colour at (800, 800).
        assertEquals(Color.GREEN, preview(a).getPixel(100, 100));
        assertEquals(tapIconColour(a), preview(a).getPixel(800, 800));
        // The old bitmap is kept so sameAs can compare pixels after the caption changes.
        Bitmap before = preview(a);
        a.<EditText>findViewById(R.id.et_bh_txt).setText("V");
        assertFalse(before.sameAs(preview(a)));
    }

    @Test
    public void saveAndRestore() throws Exception {
        Activity a = maker(null);
        pick(a);
        tapIconColour(a);
        a.<EditText>findViewById(R.id.et_bh_txt).setText("V");
        a.findViewById(R.id.btn_bh_save).performClick();
        // The first file in Pictures is taken as the saved image, so the folder is expected to
        // hold only this save.
        String file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles()[0].getPath();
        assertTrue(ShadowToast.getTextOfLatestToast().contains(file));
        assertTrue(BitmapFactory.decodeFile(file).sameAs(preview(a)));
        // A SaveDialog is expected after saving.
        assertTrue(ShadowDialog.getLatestDialog() instanceof SaveDialog);

        // A fresh instance must restore the caption and an identical preview.
        Activity again = maker(null);
        assertEquals("V", again.<EditText>findViewById(R.id.et_bh_txt).getText().toString());
        assertTrue(preview(again).sameAs(preview(a)));
    }

    @Test
    public void rules() throws Exception {
        BigHeadBean bean = new BigHeadBean();
        bean.setBHIcon(R.drawable.bh_icon_2);
        Parcel p = Parcel.obtain();
        bean.writeToParcel(p, 0);
        // The parcel is rewound to 0 before reading it back.
        p.setDataPosition(0);
        BigHeadBean back = BigHeadBean.CREATOR.createFromParcel(p);
        // Fields that were never set come back null after the round trip.
        assertTrue(back.getBHImgPath() == null && back.getBHTagTxt() == null);
        assertEquals(R.drawable.bh_icon_2, back.getBHIcon());

        // Nine zero bytes cannot decode as an image, and syntheticImg is expected to return null
        // for them.
        bean.setBHImgPath(Files.write(File.createTempFile("bad", ".png").toPath(), new byte[9]).toString());
        Context c = RuntimeEnvironment.getApplication();
        assertNull(BitMapUtils.syntheticImg(c, bean));

        Bitmap b = Bitmap.createBitmap(250, 250, Bitmap.Config.ARGB_8888);
        // A bitmap already 250 wide with a target of 250 is expected back as the same instance.
        assertSame(b, BitMapUtils.getScaledBitmap(b, 250));

        ImageView iv = new ImageView(c);
        // An empty path and resource 0 must both leave the view without a drawable.
        GlideLoadPic.GlideToIV(iv, "");
        GlideLoadPic.GlideToIV(iv, 0);
        assertNull(iv.getDrawable());
    }
}
