/*
 * Binds IndexBean items into grid cells with square images. onCreateViewHolder inflates
 * item_index_func, and the ViewHolder caches the image and title views once per cell.
 * onBindViewHolder then copies each bean's image resource, background resource and title into
 * those cached views.
 */
package jp.co.garnobex.android.pguimage.sample;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.analog.lib.baseui.refresh.BaseRvAdapter;
import com.analog.lib.baseui.refresh.BaseRvViewHolder;
import com.analog.lib.baseui.utils.GlideUtils;

public class IndexFuncAdapter extends BaseRvAdapter<IndexBean, IndexFuncAdapter.ViewHolder> {

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_index_func, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position, IndexBean indexBean) {
        GlideUtils.load(viewHolder.mRatioImageView, indexBean.getResId());
        viewHolder.mRatioImageView.setBackgroundResource(indexBean.getBgResId());
        viewHolder.mTvTitle.setText(indexBean.getTitle());
    }

    static class ViewHolder extends BaseRvViewHolder {

        private RatioImageView mRatioImageView;
        private TextView mTvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            mRatioImageView = findView(R.id.riv_func);
            // A ratio of 1.0 makes RatioImageView measure its height equal to its width, so every
            // cell image is square whatever the drawable's size.
            mRatioImageView.setRatio(1.0f);
            mTvTitle=findView(R.id.tv_title);
        }
    }
}
