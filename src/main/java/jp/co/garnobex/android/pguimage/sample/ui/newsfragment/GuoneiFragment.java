/*
 * Presents the "guonei" news category as a vertical list. After BaseFragment inflates the layout,
 * onCreateView finds the RecyclerView and requests the category from the RequestManager singleton,
 * with this fragment as callback. onNewsSuccess then installs a layout manager and a NewsAdapter
 * over the delivered items.
 */
package jp.co.garnobex.android.pguimage.sample.ui.newsfragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import jp.co.garnobex.android.pguimage.sample.R;
import jp.co.garnobex.android.pguimage.sample.ui.adapter.NewsAdapter;
import jp.co.garnobex.android.pguimage.sample.ui.entity.News;
import jp.co.garnobex.android.pguimage.sample.ui.https.RequestManager;
import jp.co.garnobex.android.pguimage.sample.ui.listener.OnNewsListener;

/**
 * 国内
 */
public class GuoneiFragment extends BaseFragment implements OnNewsListener {

    private RecyclerView mRecyclerView;
    private NewsAdapter newsAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        // The call runs on every view creation, so each new view triggers a fresh fetch.
        RequestManager.getInstance().requestNews("guonei", this);
        return view;
    }


    @Override
    public int getContentId() {
        //相应布局id
        return R.layout.fragment_news_child;
    }

    @Override
    public void onNewsSuccess(List<News.ResultBean.Data> newsList) {
        // A null result is ignored; an empty list yields an adapter with no rows.
        if (newsList != null) {
            // Layout manager and adapter are replaced on each successful callback rather than
            // updated in place.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            //数据适配
            newsAdapter = new NewsAdapter(getContext(), newsList);
            // Sizes the view cache to the item count; 30 items allow 30 cached views, avoiding
            // rebinding when scrolling back.
            mRecyclerView.setItemViewCacheSize(newsList.size());
            mRecyclerView.setAdapter(newsAdapter);
        }
    }

    /**
     * Only delegates; the ButterKnife unbinding happens earlier, in BaseFragment.onDestroyView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNewsFail(int errorNo, String strMsg) {

    }
}
