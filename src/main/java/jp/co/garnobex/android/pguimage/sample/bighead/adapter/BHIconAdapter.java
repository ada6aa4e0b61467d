/*
 * Binds each drawable resource id in the array to a grid or list cell that shows that image.
 * getView recycles cells through a ViewHolder kept as the view's plain tag. It also stores the
 * resource id under the keyed tag R.id.bh_icon_tag_txt, so click handlers can read the id straight
 * from the clicked view.
 */
package jp.co.garnobex.android.pguimage.sample.bighead.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import jp.co.garnobex.android.pguimage.sample.R;

public class BHIconAdapter extends BaseAdapter {

    LayoutInflater inflater;
    /**
     * Drawable resource ids in display order; the array's length is the item count and each
     * position indexes it directly.
     */
    int[] resIdArr;
    Context mContext;

    public BHIconAdapter(Context context, int[] resIdArr) {
        inflater = LayoutInflater.from(context);
        this.resIdArr = resIdArr;
        mContext = context;
    }

    @Override
    public int getCount() {
        return resIdArr.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the resource id boxed as an Integer, not a view or bean.
        return resIdArr[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with a null parent, so the root's layout params are not taken from the
            // grid.
            convertView = inflater.inflate(R.layout.item_custom_bh_icon, null);
            holder.imgView = convertView.findViewById(R.id.wx_attach_img);
            // The untyped tag holds the holder; the keyed tag set below is a separate slot and
            // does not overwrite it.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.imgView.setImageResource(resIdArr[position]);
        // Rewritten on every bind because a recycled cell still carries the id of the position it
        // showed before.
        convertView.setTag(R.id.bh_icon_tag_txt, resIdArr[position]);
        return convertView;
    }

    private class ViewHolder{
        ImageView imgView;
    }


}
