/*
 * Binds a list of DataViewEntity rows into a RecyclerView using five row layouts chosen by each
 * entity's type value. getItemViewType maps the type to a view type, onCreateViewHolder inflates
 * the matching layout, and onBindData fills labels, formats numbers by the entity's scale factor
 * and wires tap areas. Every tap handler reads the row position back from the view's tag and hands
 * it, with the view, to the one item click listener. Three option lists held as fields are rebuilt
 * on each bind and turn the stored numbers of the drop rows at positions 1 to 3 into text.
 */
package com.renbevex.ess.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.renbevex.ess.R;
import com.renbevex.ess.entity.DataViewEntity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class DataViewAdapter extends BaseRecyclerViewAdapter<DataViewEntity> {

    /**
     * View type codes. Each one equals the entity type value with the same number, and
     * getItemViewType maps any type value other than 0 to 3 to TYPE_CHOOSE.
     */
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_BAR = 0;
    public static final int TYPE_SWITCH = 2;
    public static final int TYPE_DROP = 3;

    public static final int TYPE_CHOOSE = 4;

    private onShowClickListener mShowClickListener;
    private onReviseClickListener mReviseClickListener;
    private onItemClickListener mItemClickListener;
    private Context mContext;
    private boolean check;
    /**
     * Option labels for the drop rows at positions 1, 2 and 3. The indexes into these lists come
     * straight from the entity number, so the order of entries matters.
     */
    private List<String> first_list = new ArrayList<>();
    private List<String> second_list = new ArrayList<>();
    private List<String> third_list = new ArrayList<>();

    /**
     * The base class receives the item layout, but onCreateViewHolder below inflates a layout per
     * view type itself.
     */
    public DataViewAdapter(Context context, List<DataViewEntity> mData) {
        super(context, mData, R.layout.date_view_list_item);
        this.mContext = context;

    }

    public void setmShowClickListener(onShowClickListener listener) {
        this.mShowClickListener = listener;
    }

    public void setmReviseClickListener(onReviseClickListener listener) {
        this.mReviseClickListener = listener;
    }

    /**
     * Called by each tap handler set in onBindData, with the tapped view and the row position.
     */
    public void setmItemClickListener(onItemClickListener listener) {
        this.mItemClickListener = listener;
    }


    /**
     * Called for each row as it appears. Holders are recycled, so every branch rewrites its views
     * and replaces the click listener, and it puts the position into the view tag so a tap reports
     * the row currently bound.
     */
    @Override
    protected void onBindData(RecyclerViewHolder holder, DataViewEntity data, int position) {
        // Clearing first keeps the lists at two, three and two entries; without it each bind would
        // append another copy of the labels.
        first_list.clear();
        second_list.clear();
        third_list.clear();
        first_list.add("Appliances[90,280]V");
        first_list.add("UPS[170,280]V");
        second_list.add("220V");
        second_list.add("230V");
        second_list.add("240V");

        third_list.add("50Hz");
        third_list.add("60Hz");
        if (getItemViewType(position) == TYPE_BAR) {
            //Bar
            TextView tv_bar = (TextView) holder.getView(R.id.tv_data_list_item_bar_label);
            tv_bar.setText(data.getName());

        } else if (getItemViewType(position) == TYPE_NORMAL) {
            TextView tv_item_tips = (TextView) holder.getView(R.id.tv_data_view_item_name);
            tv_item_tips.setText(data.getName());
            // The factor picks the number of decimals: 1 gives none, 0.1 gives one and 0.01 gives
            // two, so 3.456 with factor 0.01 shows "3.46". With any other factor the content text
            // is not set and keeps what the recycled view showed.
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
            }
            TextView tv_item_unit = (TextView) holder.getView(R.id.tv_data_view_item_parameter);
            tv_item_unit.setText(data.getUnit());
            // The setting area stores the position as an Integer tag, and the click handler
            // unboxes it with the int cast.
            View view = holder.getView(R.id.rl_data_view_item_setting);
            view.setTag(position);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(v, (int) v.getTag());
                    }
                }
            });
        } else if (getItemViewType(position) == TYPE_SWITCH) {
            // Switch rows show only the label. The image is tagged and reports taps to the item
            // listener, and its picture is not changed here.
            TextView tv_bar = (TextView) holder.getView(R.id.tv_switch);
            tv_bar.setText(data.getName());
            ImageView imageView = (ImageView) holder.getView(R.id.iv_rce_switch);
            imageView.setTag(position);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(v, (int) v.getTag());
                    }
                }
            });
        } else if (getItemViewType(position) == TYPE_DROP) {
            // Drop rows first format the number by factor the same way as normal rows; the
            // position checks below may then overwrite that text.
            TextView tv_bar = (TextView) holder.getView(R.id.tv_dc_input_mode_label);
            tv_bar.setText(data.getName());
            if (data.getFactor() == 1) {
                DecimalFormat df = new DecimalFormat("#0");
                TextView set = (TextView) holder.getView(R.id.tv_dc_input_mode_setting);
                set.setText(df.format(data.getNumber()));
            } else if (data.getFactor() == 0.01) {
                DecimalFormat df = new DecimalFormat("#0.00");
                TextView set = (TextView) holder.getView(R.id.tv_dc_input_mode_setting);
                set.setText(df.format(data.getNumber()));

            } else if (data.getFactor() == 0.1) {
                DecimalFormat df = new DecimalFormat("#0.0");
                TextView set = (TextView) holder.getView(R.id.tv_dc_input_mode_setting);
                set.setText(df.format(data.getNumber()));
            }


            // Rows 1 to 3 show a text choice instead of the raw number
            if (position == 1) {
                TextView view1 = (TextView) holder.getView(R.id.tv_dc_input_mode_setting);
                // The number is cast to int and used as an index, so it must be 0 (first label) or
                // 1 (second label); any other value makes get throw IndexOutOfBoundsException.
                // These checks test the adapter position, so they only take effect when the row at
                // that position is a drop row.
                view1.setText(first_list.get((int) data.getNumber()));
            } else if (position == 2) {
                // The cast truncates toward zero, so 0 shows 220V, 1 shows 230V and every other
                // value, such as 2, 5 or -1, shows 240V.
                int num = (int) data.getNumber();
                if (num == 0) {
                    TextView view1 = (TextView) holder.getView(R.id.tv_dc_input_mode_setting);
                    view1.setText(second_list.get(0));
                } else if (num == 1) {
                    TextView view1 = (TextView) holder.getView(R.id.tv_dc_input_mode_setting);
                    view1.setText(second_list.get(1));
                } else {
                    TextView view1 = (TextView) holder.getView(R.id.tv_dc_input_mode_setting);
                    view1.setText(second_list.get(2));
                }

            } else if (position == 3) {
                // Only 0 and 11 are mapped, to 50Hz and 60Hz; any other value leaves the number
                // formatted above.
                int num = (int) data.getNumber();
                if (num == 0)  {
                    TextView view1 = (TextView) holder.getView(R.id.tv_dc_input_mode_setting);
                    view1.setText(third_list.get(0));
                } else if (num == 11) {
                    TextView view1 = (TextView) holder.getView(R.id.tv_dc_input_mode_setting);
                    view1.setText(third_list.get(1));
                }
            }

            // Tap area for the drop row, wired the same way as the other rows.
            View view = holder.getView(R.id.rl_dc_input_mode_setting);
            view.setTag(position);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(v, (int) v.getTag());
                    }
                }
            });
        } else if (getItemViewType(position) == TYPE_CHOOSE) {
            // Choose rows use the same layout as normal rows (see onCreateViewHolder) and are
            // bound the same way; they differ only in the view type code.
            TextView tv_item_tips = (TextView) holder.getView(R.id.tv_data_view_item_name);
            tv_item_tips.setText(data.getName());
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
            }
            TextView tv_item_unit = (TextView) holder.getView(R.id.tv_data_view_item_parameter);
            tv_item_unit.setText(data.getUnit());
            View view = holder.getView(R.id.rl_data_view_item_setting);
            view.setTag(position);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(v, (int) v.getTag());
                    }
                }
            });
        }
    }

    /**
     * Re-reads the entity on every call, and onBindData calls it once per branch tested. The
     * position must lie within the data list. For example, type 0 gives TYPE_BAR and type 7 gives
     * TYPE_CHOOSE.
     */
    @Override
    public int getItemViewType(int position) {
        if (getmData().get(position).getType() == 0) {
            return TYPE_BAR;
        } else if (getmData().get(position).getType() == 1) {
            return TYPE_NORMAL;
        } else if (getmData().get(position).getType() == 2) {
            return TYPE_SWITCH;
        } else if (getmData().get(position).getType() == 3) {
            return TYPE_DROP;
        } else {
            return TYPE_CHOOSE;
        }
    }

    private CompoundButton.OnCheckedChangeListener listner;

    public void setLisner(CompoundButton.OnCheckedChangeListener listner) {
        this.listner = listner;
    }

    /**
     * Inflates without attaching to the parent, since the RecyclerView adds the view itself.
     * Normal and choose rows share one layout, and every code getItemViewType returns is handled
     * here, so the view is not left null.
     */
    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == TYPE_BAR) {
            view = LayoutInflater.from(mContext).inflate(R.layout.date_view_list_bar, parent, false);
        } else if (viewType == TYPE_NORMAL) {
            view = LayoutInflater.from(mContext).inflate(R.layout.date_view_list_item, parent, false);
        } else if (viewType == TYPE_SWITCH) {
            view = LayoutInflater.from(mContext).inflate(R.layout.gf_advance_item_switch, parent, false);
        } else if (viewType == TYPE_DROP) {
            view = LayoutInflater.from(mContext).inflate(R.layout.gf_advance_item_drop, parent, false);
        } else if (viewType == TYPE_CHOOSE) {
            view = LayoutInflater.from(mContext).inflate(R.layout.date_view_list_item, parent, false);
        }

        return new RecyclerViewHolder(view);
    }


    public interface onReviseClickListener {
        void onReviseClick(View view, int position);
    }

    public interface onShowClickListener {
        void onShowClick(View view, int position);
    }

    /**
     * Receives the tapped view and the position stored in its tag.
     */
    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }

}
