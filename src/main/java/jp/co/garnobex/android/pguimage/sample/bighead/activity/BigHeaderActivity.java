/*
 * Lets the user build an avatar from a picked photo, a badge icon chosen from a paged grid, and a
 * caption. Every change updates the shared BigHeadBean and calls refresh(), which recomposes the
 * whole bitmap through BitMapUtils and shows it. save() writes that bitmap as a PNG and only then
 * stores the bean as JSON, so the next launch restores the settings of the last successful save.
 */
package jp.co.garnobex.android.pguimage.sample.bighead.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.analog.cn.library.JazzyViewPager;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.garnobex.android.pguimage.sample.R;
import jp.co.garnobex.android.pguimage.sample.ad.dialog.SaveDialog;
import jp.co.garnobex.android.pguimage.sample.bighead.adapter.BHIconAdapter;
import jp.co.garnobex.android.pguimage.sample.bighead.adapter.MyPagerAdapter;
import jp.co.garnobex.android.pguimage.sample.bighead.bean.BigHeadBean;
import jp.co.garnobex.android.pguimage.sample.bighead.config.BHConstant;
import jp.co.garnobex.android.pguimage.sample.bighead.utils.BHSPUtils;
import jp.co.garnobex.android.pguimage.sample.bighead.utils.BitMapUtils;
import jp.co.garnobex.android.pguimage.sample.bighead.utils.ImagePickerUtils;

/**
 * Add-V avatar maker: photo, badge icon and caption composed by BitMapUtils, saved to Pictures.
 */
public class BigHeaderActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The badge choices; their count should stay a multiple of PAGE_SIZE, because
     * Arrays.copyOfRange pads a short last page with 0 entries.
     */
    private static final int[] ICONS = {R.drawable.bh_icon_1, R.drawable.bh_icon_2, R.drawable.bh_icon_3,
            R.drawable.bh_icon_4, R.drawable.bh_icon_5, R.drawable.bh_icon_6};
    private static final int PAGE_SIZE = 3;

    /**
     * The current settings (photo path, icon id and caption), restored from preferences on start.
     */
    private BigHeadBean mBean;
    private ImageView mPreview;
    /**
     * The last composed image; save() writes exactly this bitmap, so the saved file matches the
     * preview.
     */
    private Bitmap mBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_header);
        // The picker is set to single selection before any pick can start, which is why
        // onActivityResult reads only the first item.
        ImagePickerUtils.init();
        ImagePickerUtils.setOneSelected();
        ImagePickerUtils.setFocusLength(this, 300);
        ImagePickerUtils.setOutLength(900);

        mBean = new Gson().fromJson(BHSPUtils.getBHBean(this, ""), BigHeadBean.class);
        // Nothing was restored, so start with the first badge.
        if (mBean == null) {
            mBean = new BigHeadBean();
            mBean.setBHIcon(ICONS[0]);
        }
        mPreview = findViewById(R.id.iv_bh_preview);
        findViewById(R.id.tv_bh_back).setOnClickListener(this);
        findViewById(R.id.btn_bh_choose).setOnClickListener(this);
        findViewById(R.id.btn_bh_save).setOnClickListener(this);

        JazzyViewPager pager = findViewById(R.id.jvp_bh_icon);
        List<View> pages = new ArrayList<>();
        // With six icons and pages of three, i takes the values 0 and 3, which gives two grid
        // pages.
        for (int i = 0; i < ICONS.length; i += PAGE_SIZE) {
            GridView grid = new GridView(this);
            grid.setNumColumns(PAGE_SIZE);
            grid.setAdapter(new BHIconAdapter(this, Arrays.copyOfRange(ICONS, i, i + PAGE_SIZE)));
            grid.setOnItemClickListener((parent, view, position, id) -> {
                // The tapped cell's tag under bh_icon_tag_txt carries the icon's resource id.
                mBean.setBHIcon((Integer) view.getTag(R.id.bh_icon_tag_txt));
                refresh();
            });
            pages.add(grid);
        }
        pager.setAdapter(new MyPagerAdapter(pages, pager));

        EditText txt = findViewById(R.id.et_bh_txt);
        // The restored text is set before the watcher is added, so this setText does not trigger a
        // refresh.
        txt.setText(mBean.getBHTagTxt());
        txt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mBean.setBHTagTxt(s.toString());
                // Runs on every edit, so the image is recomposed on each keystroke.
                refresh();
            }
        });
        // Draws the first preview once all the settings are in place.
        refresh();
    }

    private void refresh() {
        mBitmap = BitMapUtils.syntheticImg(this, mBean);
        mPreview.setImageBitmap(mBitmap);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_bh_back:
                finish();
                break;
            case R.id.btn_bh_choose:
                startActivityForResult(new Intent(this, ImageGridActivity.class),
                        BHConstant.CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
                break;
            case R.id.btn_bh_save:
                save();
                break;
            default:
                break;
        }
    }

    private void save() {
        // syntheticImg gives null when the photo can't be decoded: nothing to write then
        if (mBitmap == null) return;
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // A timestamped name, so each save creates a new file instead of overwriting an old one.
        File file = new File(dir, "bighead_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect here.
            mBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // After a write error the bean is not stored and no dialog opens.
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        BHSPUtils.saveBHBean(this, new Gson().toJson(mBean));
        Toast.makeText(this, "已保存到" + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
        new SaveDialog(this, this).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without data, leaves the current photo unchanged.
        if (requestCode == BHConstant.CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            ArrayList<ImageItem> items = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            mBean.setBHImgPath(items.get(0).path);
            refresh();
        }
    }
}
