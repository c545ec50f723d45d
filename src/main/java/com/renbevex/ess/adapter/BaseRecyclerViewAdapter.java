package com.renbevex.ess.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView 的通用适配器：子类只需实现 onBindData 绑定一行数据。
 * The list is kept by reference, so callers change it and call notifyDataSetChanged.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    private Context mContext;
    private List<T> mData;
    private int mLayoutId;

    public BaseRecyclerViewAdapter(Context context, List<T> data, int layoutId) {
        this.mContext = context;
        this.mData = data;
        this.mLayoutId = layoutId;
    }

    public List<T> getmData() {
        return mData;
    }

    /**
     * Inflates the layout given to the constructor; subclasses with several row types override it.
     */
    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        onBindData(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Row clicks are wired per view in onBindData; this does nothing. Subclasses that declare
     * View.OnClickListener take it from here (InventoryAdapter has no onClick of its own).
     */
    public void onClick(View v) {
    }

    /**
     * 绑定一行数据
     *
     * @param holder   the row's holder
     * @param data     the item at position
     * @param position the row's adapter position
     */
    protected abstract void onBindData(RecyclerViewHolder holder, T data, int position);
}
