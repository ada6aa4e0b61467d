/*
 * A pager adapter over a replaceable list of fragments, with one page per list entry.
 */
package jp.co.garnobex.android.pguimage.sample.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 新闻页的 ViewPager 适配器: page i is fragment i of the list.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * Starts empty, so the pager shows no pages until setFragmentList is called.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragmentList(ArrayList<Fragment> fragmentList) {
        mFragmentList = fragmentList;
        // Tells the pager that the page count may have changed.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }
}
