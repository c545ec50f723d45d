/*
 * Wraps one inflated row and caches its child views by id, so repeated getView calls for the same
 * id skip the view-tree search.
 */
package com.renbevex.ess.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * RecyclerView的ViewHolder
 */

public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> mViews;// 存放控件的集合


    RecyclerViewHolder(View itemView) {
        super(itemView);
        mViews = new SparseArray<View>();// 初始化集合
    }

    /**
     * 提供给外界获取控件的方法
     *
     * @param viewId
     * @return
     */
    View getView(int viewId) {
        View view = mViews.get(viewId);
        // A null lookup result is stored too, but it reads back as null and is searched again on
        // the next call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return view;
    }
}
