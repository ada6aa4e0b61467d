/*
 * Serves a fixed list of prebuilt page views to a JazzyViewPager. Views are added to and removed
 * from the container as pages come and go, but the list itself keeps them so they can be re-added.
 * Each view doubles as the page key object.
 */
package jp.co.garnobex.android.pguimage.sample.bighead.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.analog.cn.library.JazzyViewPager;

import java.util.List;

public class MyPagerAdapter extends PagerAdapter {
    List<View> views;
    JazzyViewPager pager;


    public MyPagerAdapter(List<View> views, JazzyViewPager pager) {
        this.views = views;
        this.pager = pager;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(views.get(position));
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(views.get(position), 0);
        // Registers the page with the pager under its position so the pager can look the view up
        // by that position.
        pager.setObjectForPosition(views.get(position), position);
        // The view itself is the key, which is why isViewFromObject compares identity.
        return views.get(position);
    }

    @Override
    public int getCount() {
        // A null list is treated as zero pages rather than throwing.
        if (views != null) {
            return views.size();
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

}
