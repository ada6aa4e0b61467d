/*
 * A RecyclerView adapter that turns a list of drawable resource ids into image cells, one per
 * entry, in list order.
 */
package jp.co.garnobex.android.pguimage.sample.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import jp.co.garnobex.android.pguimage.sample.R;

/**
 * Grid cells of the home screen, each showing one drawable id.
 */
public class BianmeiAdapter extends RecyclerView.Adapter<BianmeiAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * Held by reference, so changes the caller makes need a notify call before they show.
     */
    private final List<Integer> mList;

    public BianmeiAdapter(Context context, List<Integer> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so that the row's layout params apply.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_bianmei, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position indexes the list directly, so each entry must be a valid drawable id.
        holder.mImageView.setImageResource(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView mImageView;

        ViewHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.iv_bianmei);
        }
    }
}
