/*
 * Shows a list of user entries, each in a login_user_item row holding the user name and a delete
 * icon. Both views keep the row position as their tag. Their click handlers pass that position to
 * the delete callback or the name-click callback registered by the host, and do nothing while that
 * callback is null.
 */
package com.renbevex.ess.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renbevex.ess.R;
import com.renbevex.ess.entity.UserEntity;

import java.util.List;

public class UserLoginAdapter extends BaseRecyclerViewAdapter<UserEntity> {
    private OnDeleteClickLister mDeleteClickListener;
    private OnAddTextClickLister mAddClickListener;
    private Context mContext;

    public UserLoginAdapter(Context context, List<UserEntity> datas) {

        super(context, datas, R.layout.login_user_item);

        mContext = context;
    }

    /**
     * Inflates login_user_item for every row because the adapter has a single view type.
     * attachToRoot is false because RecyclerView adds the row itself.
     */
    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View
                view= LayoutInflater.from(mContext).inflate(R.layout.login_user_item, parent, false);

        return new RecyclerViewHolder(view);
    }

    @Override
    protected void onBindData(RecyclerViewHolder holder, UserEntity data, int position) {

        // Tags are refreshed on every bind, so after recycling, a click reports the row's current
        // position.
        holder.getView(R.id.iv_user_del).setTag(position);
        holder.getView(R.id.iv_user_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDeleteClickListener != null) {
                    mDeleteClickListener.onDeleteClick(v, (int) v.getTag());
                }
            }
        });

        ((TextView)holder.getView(R.id.tv_user_name)).setText(data.getUserName());
        holder.getView(R.id.tv_user_name).setTag(position);
        holder.getView(R.id.tv_user_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAddClickListener != null) {
                    mAddClickListener.onAddTextClick(v, (int) v.getTag());
                }

            }
        });


    }

    public void setOnDeleteClickListener(OnDeleteClickLister deleteClickListener) {
        this.mDeleteClickListener = deleteClickListener;
    }

    public void setOnAddTextClickListener(OnAddTextClickLister addtextClickListener) {
        this.mAddClickListener = addtextClickListener;
    }


    /**
     * Both callbacks receive the clicked view and the adapter position read from its tag.
     */
    public interface OnDeleteClickLister {
        void onDeleteClick(View view, int position);
    }

    public interface OnAddTextClickLister {
        void onAddTextClick(View view, int position);
    }
}
