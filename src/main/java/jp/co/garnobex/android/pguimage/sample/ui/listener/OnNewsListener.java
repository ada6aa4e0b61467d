/*
 * Receives a news request's outcome: the fetched item list, or an error number and message.
 */
package jp.co.garnobex.android.pguimage.sample.ui.listener;

import java.util.List;

import jp.co.garnobex.android.pguimage.sample.ui.entity.News;

/**
 * 请求成功失败 回调接口
 */
public interface OnNewsListener {
    void onNewsSuccess(List<News.ResultBean.Data> newsList);

    void onNewsFail(int errorNo, String strMsg);
}
