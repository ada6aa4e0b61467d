/*
 * Tests small UI pieces inside a plain Activity: the two-column function grid adapter,
 * RatioImageView measuring, BannerImageLoaderImpl's scale types and loading, and the paired
 * MobclickAgent page logs that Main2Activity writes on resume and pause.
 */
package jp.co.garnobex.android.pguimage.sample;

import static android.view.View.MeasureSpec.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.Request;

import java.util.Arrays;

import jp.co.garnobex.android.pguimage.sample.ui.Main2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UiPiecesTest {

    /**
     * JUnit makes a new instance for each test method, so every test gets a fresh activity.
     */
    private final Activity a = Robolectric.setupActivity(Activity.class);

    @Test
    public void indexFuncGrid() {
        RecyclerView rv = new RecyclerView(a);
        rv.setLayoutManager(new GridLayoutManager(a, 2));
        IndexFuncAdapter adapter = new IndexFuncAdapter();
        rv.setAdapter(adapter);
        adapter.setData(Arrays.asList(new IndexBean(R.drawable.filter_1, R.drawable.filter_2, "拍照"),
                new IndexBean(R.drawable.filter_3, R.drawable.filter_4, "贴纸相机")));
        a.setContentView(rv);
        // With two spans, each cell gets 200 of the 400 px width. The test expects the icon to be
        // 184 px square within that cell.
        rv.measure(makeMeasureSpec(400, EXACTLY), makeMeasureSpec(800, EXACTLY));
        rv.layout(0, 0, 400, 800);
        assertEquals(2, rv.getChildCount());
        // Child 1 is bound to the second bean, so its background is that bean's second drawable,
        // filter_4.
        View cell = rv.getChildAt(1);
        ImageView icon = cell.findViewById(R.id.riv_func);
        assertEquals(184, icon.getWidth());
        assertEquals(184, icon.getHeight());
        assertEquals(R.drawable.filter_4, shadowOf(icon.getBackground()).getCreatedFromResId());
        assertEquals("贴纸相机", ((TextView) cell.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void ratioImageViewMeasuring() {
        RatioImageView v = new RatioImageView(a);
        v.setOriginalSize(400, 200);
        // The expected 150 is 300 × 200 / 400, so the (0, 100) call must leave the ratio from the
        // first call unchanged.
        v.setOriginalSize(0, 100);
        v.measure(makeMeasureSpec(300, EXACTLY), makeMeasureSpec(500, AT_MOST));
        assertEquals(150, v.getMeasuredHeight());
        // With a width of 0 the test expects the height to take the full AT_MOST limit of 80.
        v.measure(makeMeasureSpec(0, EXACTLY), makeMeasureSpec(80, AT_MOST));
        assertEquals(80, v.getMeasuredHeight());
    }

    @Test
    public void bannerLoaderSetsScaleTypeAndLoads() {
        ImageView fit = new ImageView(a);
        ImageView crop = new ImageView(a);
        new BannerImageLoaderImpl().displayImage(a, R.drawable.filter_1, fit);
        new BannerImageLoaderImpl(ImageView.ScaleType.CENTER_CROP).displayImage(a, R.drawable.filter_2, crop);
        // Without an argument the loader is expected to use FIT_XY; with an argument it uses the
        // given scale type.
        assertEquals(ImageView.ScaleType.FIT_XY, fit.getScaleType());
        assertEquals(ImageView.ScaleType.CENTER_CROP, crop.getScaleType());
        // Glide keeps its Request in the view's tag, so a Request tag shows that a load was
        // started.
        assertTrue(fit.getTag() instanceof Request);
    }

    @Test
    public void pageStartAndEndPairOnResumePause() {
        Robolectric.buildActivity(Main2Activity.class).setup().pause();
        StringBuilder pages = new StringBuilder();
        // Only messages starting with onPage are kept, in the order they were logged, so the
        // expected string checks both pairing and order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent")) {
            if (item.msg.startsWith("onPage")) pages.append(item.msg).append(';');
        }
        String name = Main2Activity.class.getName();
        assertEquals("onPageStart " + name + ";onPageEnd " + name + ";", pages.toString());
    }
}
