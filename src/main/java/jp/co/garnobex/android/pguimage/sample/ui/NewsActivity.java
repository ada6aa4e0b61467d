/*
 * Tabbed news screen: ten fragments are paged by a ViewPager and mirrored by a TabLayout made of
 * custom tab views. processLogic depends on initData and initWidget having run, because it uses
 * the views, the fragment list and the tabs they create. Selecting a tab moves the pager, and
 * selecting a page selects the matching tab. selectTab styles the chosen tab's custom view and
 * shows its own indicator view, while TabLayout's built-in indicator is kept at height 0.
 */
package jp.co.garnobex.android.pguimage.sample.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import jp.co.garnobex.android.pguimage.sample.R;
import jp.co.garnobex.android.pguimage.sample.ad.activity.BaseActivity;
import jp.co.garnobex.android.pguimage.sample.ad.application.App;
import jp.co.garnobex.android.pguimage.sample.ui.adapter.ViewPagerAdapter;
import jp.co.garnobex.android.pguimage.sample.ui.newsfragment.CaijingFragment;
import jp.co.garnobex.android.pguimage.sample.ui.newsfragment.GuojiFragment;
import jp.co.garnobex.android.pguimage.sample.ui.newsfragment.GuoneiFragment;
import jp.co.garnobex.android.pguimage.sample.ui.newsfragment.JunshiFragment;
import jp.co.garnobex.android.pguimage.sample.ui.newsfragment.KejiFragment;
import jp.co.garnobex.android.pguimage.sample.ui.newsfragment.ShehuiFragment;
import jp.co.garnobex.android.pguimage.sample.ui.newsfragment.TiyuFragment;
import jp.co.garnobex.android.pguimage.sample.ui.newsfragment.ToutiaoFragment;
import jp.co.garnobex.android.pguimage.sample.ui.newsfragment.YuleFragment;
import jp.co.garnobex.android.pguimage.sample.ui.newsfragment.shishangFragment;

public class NewsActivity extends BaseActivity {

    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    /**
     * Titles are applied by index, so tab i gets mTitles[i] and switches to page i of mFragmentList.
     */
    private String[] mTitles = {"时尚","娱乐","头条","军事","财经","国际","国内","科技","社会","体育"};
    /**
     * Page order must match mTitles, since index i is both the page and its tab.
     */
    private final ArrayList<Fragment> mFragmentList = new ArrayList<Fragment>();

    @Override
    public int getContentId() {
        return R.layout.activity_news;
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        mViewPager = findViewById(R.id.viewPager);
        mTabLayout = findViewById(R.id.tab_tl_indicator);
        mFragmentList.add(new shishangFragment());
        mFragmentList.add(new YuleFragment());
        mFragmentList.add(new ToutiaoFragment());
        mFragmentList.add(new JunshiFragment());
        mFragmentList.add(new CaijingFragment());
        mFragmentList.add(new GuojiFragment());
        mFragmentList.add(new GuoneiFragment());
        mFragmentList.add(new KejiFragment());
        mFragmentList.add(new ShehuiFragment());
        mFragmentList.add(new TiyuFragment());
        // The offscreen limit equals the page count (10), so every fragment stays alive once
        // created and switching tabs never recreates one.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
    }



    @Override
    protected void initWidget() {

        // One tab per title; the titles must match the fragment count.
        for (int i =0;i<mTitles.length;i++){
            TabLayout.Tab tab = mTabLayout.newTab();
            // Inflated without a parent. Each tab's custom view holds text1 and the indicator view
            // that selectTab and onTabUnselected look up later.
            View view = LayoutInflater.from(this).inflate(R.layout.tab_text_item, null);
            TextView tabName = view.findViewById(R.id.text1);
            tabName.setText(mTitles[i]);
            tab.setCustomView(view);
            mTabLayout.addTab(tab);
        }
        super.initWidget();
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        // initAdapter runs before the listeners are attached, so its selectTab(0) triggers neither
        // the tab callback nor the page callback.
        initAdapter();
        initTabListener();
        initViewPagerListener();
    }


    /**
     * Selects the tab, hides TabLayout's own indicator by setting its height to 0, and jumps the
     * pager without animation. It then gives text1 the selected text style and makes the custom
     * indicator visible. It is reached from initAdapter and from onTabSelected; in the second
     * case, calling select() on an already selected tab only reaches the empty onTabReselected, so
     * the calls do not loop.
     */
    private void selectTab(int position) {
        mTabLayout.getTabAt(position).select();
        mTabLayout.setSelectedTabIndicatorHeight(0);
        // Reads the position back from the tab layout, which equals position after the select()
        // above.
        mViewPager.setCurrentItem(mTabLayout.getSelectedTabPosition(),false);
        View customView = mTabLayout.getTabAt(position).getCustomView();
        TextView textView = customView.findViewById(R.id.text1);
        TextView indicator = customView.findViewById(R.id.indicator);
        textView.setTextAppearance(App.getContext(),R.style.TabLayoutTextSize);
        indicator.setVisibility(View.VISIBLE);
    }

    private void initTabListener() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The resulting onPageSelected selects the same tab again, which only reaches the
                // empty onTabReselected.
                mViewPager.setCurrentItem(tab.getPosition(), false);
                selectTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Reverses selectTab for the tab that lost selection: it applies the default text
                // style and hides the custom indicator.
                View view = tab.getCustomView();
                if (view == null) {
                    tab.setCustomView(R.layout.tab_text_item);
                }
                TextView textView = tab.getCustomView().findViewById(R.id.text1);
                TextView indicator = view.findViewById(R.id.indicator);
                textView.setTextAppearance(App.getContext(), R.style.TabLayoutTextSizeDefault);
                indicator.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // The adapter uses the activity's support fragment manager and receives mFragmentList
        // itself, so its pages follow that list's order.
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setFragmentList(mFragmentList);
        mViewPager.setAdapter(pagerAdapter);
        selectTab(0);
    }


    private void initViewPagerListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the user swipes. Selecting a tab here routes
                // back through onTabSelected and selectTab.
                mTabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
