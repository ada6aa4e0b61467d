/* Stand-in for the com.analog base UI library (no package anywhere): view holder base. */
package com.analog.lib.baseui.refresh;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseRvViewHolder extends RecyclerView.ViewHolder {

    public BaseRvViewHolder(View itemView) {
        super(itemView);
    }

    public <T extends View> T findView(int id) {
        return itemView.findViewById(id);
    }
}
