/*
 * Binds DataViewEntity rows into a RecyclerView with two layouts: entities of type 0 become header
 * bars, and all others become name, value and unit rows. A header whose entity address is -10 is
 * treated as a ToggleButton driven by the listener given to setLisner; other headers show the
 * entity name. Values are formatted with as many decimals as the scale factor implies.
 */
package com.renbevex.ess.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.renbevex.ess.R;
import com.renbevex.ess.entity.DataViewEntity;
import com.renbevex.ess.widget.ToggleButton;

import java.text.DecimalFormat;
import java.util.List;

public class DataViewODMAdapter extends BaseRecyclerViewAdapter<DataViewEntity> {

    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_BAR = 0;
    private Context mContext;

    public DataViewODMAdapter(Context context, List<DataViewEntity> mData) {
        super(context, mData, R.layout.date_view_list_item);
        this.mContext = context;
    }


    @Override
    protected void onBindData(RecyclerViewHolder holder, DataViewEntity data, int position) {
        if (getItemViewType(position) == TYPE_BAR) {
            //Bar
            if (data.getAddress() == -10) {
                TextView tv_bar = (TextView) holder.getView(R.id.tv_data_list_item_bar_label);
                tv_bar.setVisibility(View.GONE);
                ToggleButton button = (ToggleButton) holder.getView(R.id.tv_data_list_item_bar_label);
                button.setVisibility(View.VISIBLE);
                // The listener is first called directly with the button's current state, so the
                // caller learns that state at every bind. It is then attached to the button for
                // later toggles.
                if (listner != null) {
                    ToggleButton btn = (ToggleButton) holder.getView(R.id.tv_data_list_item_bar_label);
                    listner.onCheckedChanged(btn, btn.isChecked());
                }
                ToggleButton btn = (ToggleButton) holder.getView(R.id.tv_data_list_item_bar_label);
                btn.setOnCheckedChangeListener(listner);

            } else {
                TextView tv_bar = (TextView) holder.getView(R.id.tv_data_list_item_bar_label);
                tv_bar.setText(data.getName());
            }

        } else if (getItemViewType(position) == TYPE_NORMAL) {
            TextView tv_item_tips = (TextView) holder.getView(R.id.tv_data_view_item_name);
            tv_item_tips.setText(data.getName());
            // Factors 1, 0.1, 0.01 and 0.001 give zero to three decimals, so 0.5 with factor 0.001
            // shows "0.500", and the "#0" pattern keeps the leading zero. Any other factor leaves
            // the value text unchanged.
            if (data.getFactor() == 1) {
                DecimalFormat df = new DecimalFormat("#0");
                TextView tv_number = (TextView) holder.getView(R.id.tv_data_view_item_content);
                tv_number.setText(df.format(data.getNumber()));
            } else if (data.getFactor() == 0.01) {
                DecimalFormat df = new DecimalFormat("#0.00");
                TextView tv_number = (TextView) holder.getView(R.id.tv_data_view_item_content);
                tv_number.setText(df.format(data.getNumber()));
            } else if (data.getFactor() == 0.1) {
                DecimalFormat df = new DecimalFormat("#0.0");
                TextView tv_number = (TextView) holder.getView(R.id.tv_data_view_item_content);
                tv_number.setText(df.format(data.getNumber()));
            } else if (data.getFactor() == 0.001) {
                DecimalFormat df = new DecimalFormat("#0.000");
                TextView tv_number = (TextView) holder.getView(R.id.tv_data_view_item_content);
                tv_number.setText(df.format(data.getNumber()));
            }
            TextView tv_item_unit = (TextView) holder.getView(R.id.tv_data_view_item_parameter);
            tv_item_unit.setText(data.getUnit());
        }

    }

    @Override
    public int getItemViewType(int position) {
        if (getmData().get(position).getType() == 0) {
            return TYPE_BAR;
        } else
            return TYPE_NORMAL;
    }

    /**
     * Shared by every toggle header. setLisner only stores it, so rows already bound keep the
     * previous listener until they bind again.
     */
    private CompoundButton.OnCheckedChangeListener listner;

    public void setLisner(CompoundButton.OnCheckedChangeListener listner) {
        this.listner = listner;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == TYPE_BAR) {
            view = LayoutInflater.from(mContext).inflate(R.layout.date_view_list_bar, parent, false);
        } else
            view = LayoutInflater.from(mContext).inflate(R.layout.date_view_list_item, parent, false);

        return new RecyclerViewHolder(view);
    }


}
