/* Stand-in for the maker's base library com.cbl (not served by any registry): RecyclerView holder with cached child lookups. */
package com.cbl.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class HexRVBaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public HexRVBaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * @return the child with this id, or null
     */
    public View getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    public void setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
    }

    /**
     * Sets an image resource on the ImageView with this id.
     */
    public void setImageUrl(int viewId, int resId) {
        ((ImageView) getView(viewId)).setImageResource(resId);
    }
}
