/* Stand-in for the maker's base library com.cbl (not served by any registry): one-layout RecyclerView adapter; each row view is tagged with its Integer position and clicks go to the item listener. */
package com.cbl.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class HexRVBaseAdapter<T> extends RecyclerView.Adapter<HexRVBaseViewHolder> {
    private Context mContext;
    private List<T> mData;
    private int mLayoutId;
    private onRecyclerViewItemClickListener onItemClickListener;

    public HexRVBaseAdapter(Context context, List<T> data, int layoutId) {
        this.mContext = context;
        this.mData = data;
        this.mLayoutId = layoutId;
    }

    /**
     * Fills one row; the row view's tag already holds its position.
     */
    protected abstract void convert(HexRVBaseViewHolder holder, T item);

    @Override
    public HexRVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null && v.getTag() instanceof Integer) {
                    onItemClickListener.onItemClickListener(v, (Integer) v.getTag());
                }
            }
        });
        return new HexRVBaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HexRVBaseViewHolder holder, int position) {
        holder.itemView.setTag(position);
        convert(holder, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public List<T> getData() {
        return mData;
    }

    /**
     * Takes the list (kept, not copied) and redraws.
     */
    public void setData(List<T> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(onRecyclerViewItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface onRecyclerViewItemClickListener {
        void onItemClickListener(View view, int position);
    }
}
