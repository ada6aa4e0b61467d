/*
 * Binds decoded news items to list rows. The text fields are set directly, and Glide loads the
 * thumbnail URL, showing a default image until it arrives.
 */
package jp.co.garnobex.android.pguimage.sample.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import jp.co.garnobex.android.pguimage.sample.R;
import jp.co.garnobex.android.pguimage.sample.ui.entity.News;

/**
 * 新闻列表: one row per item (title, author, date, thumbnail).
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * The same list object the caller passed; adding items to it needs a notify call on this
     * adapter.
     */
    private final List<News.ResultBean.Data> mList;

    public NewsAdapter(Context context, List<News.ResultBean.Data> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Not attached here: RecyclerView attaches the row, while passing the parent keeps its
        // layout params.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_news, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        News.ResultBean.Data data = mList.get(position);
        holder.mTvTitle.setText(data.getTitle());
        holder.mTvAuthor.setText(data.getAuthor_name());
        holder.mTvDate.setText(data.getDate());
        // Glide loads off the main thread and ties each request to its view, so a recycled row
        // drops the load that was started for its earlier item.
        Glide.with(mContext).load(data.getThumbnail_pic_s()).placeholder(R.mipmap.default_image).into(holder.mIvPic);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvTitle;
        TextView mTvAuthor;
        TextView mTvDate;
        ImageView mIvPic;

        /**
         * The views are looked up once per row and reused on every bind.
         */
        ViewHolder(View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_news_title);
            mTvAuthor = itemView.findViewById(R.id.tv_news_author);
            mTvDate = itemView.findViewById(R.id.tv_news_date);
            mIvPic = itemView.findViewById(R.id.iv_news_pic);
        }
    }
}
