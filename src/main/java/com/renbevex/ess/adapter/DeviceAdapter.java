/*
 * Shows one row per energy storage device in a RecyclerView, all using a single layout. onBindData
 * fills the name, a status badge and wifi icon chosen by the work status code, the last update
 * time, and four figures parsed from strings and shown with two decimals plus their unit. Tap
 * targets in the row (delete, whole row, left area, status badge) each read the row position from
 * their view tag and forward it to their own listener. Each listener is checked for null at tap
 * time, so it may be set after binding. Long presses go through onLongClick the same way.
 */
package com.renbevex.ess.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renbevex.ess.R;
import com.renbevex.ess.entity.NewDeviceListDataBean;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DeviceAdapter extends BaseRecyclerViewAdapter<NewDeviceListDataBean.DataBean.EnergyStoragesBean> implements View.OnLongClickListener, View.OnClickListener {
    private Context mContext;
    private onGotoAlermClickListener mAlermListener;//告警点击
    private onShowDialogListener mDialogListener;
    private onUpdateButtonClickListener mUpdateButtonListener; //更新按钮
    private OnAddButtonClickLister mAddButtonListener;//添加设备按钮
    private onItemClickListener mItemClickListener;

    /**
     * The pattern "0.00" always prints two decimals and at least one integer digit, so 87.5
     * becomes "87.50" and 0 becomes "0.00".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");

    public onGotoAlermClickListener getmAlermListener() {
        return mAlermListener;
    }

    public void setmAlermListener(onGotoAlermClickListener mAlermListener) {
        this.mAlermListener = mAlermListener;
    }

    public void setmPowerFlowListener(onPowerFlowListener mPowerFlowListener) {
        this.mPowerFlowListener = mPowerFlowListener;
    }

    /**
     * Receives taps on the row's left area.
     */
    private onPowerFlowListener mPowerFlowListener;

    public DeviceAdapter(Context context, List<NewDeviceListDataBean.DataBean.EnergyStoragesBean> mData) {
        super(context, mData, R.layout.device_list_item);
        this.mContext = context;

    }

    public onUpdateButtonClickListener getmUpdateButtonListener() {
        return mUpdateButtonListener;
    }

    public onShowDialogListener getShowDialogListener() {
        return mDialogListener;
    }

    public void setmUpdateButtonListener(onUpdateButtonClickListener mUpdateButtonListener) {
        this.mUpdateButtonListener = mUpdateButtonListener;
    }

    public OnAddButtonClickLister getmAddButtonListener() {
        return mAddButtonListener;
    }

    public void setmAddButtonListener(OnAddButtonClickLister mAddButtonListener) {
        this.mAddButtonListener = mAddButtonListener;
    }


    public void setmItemClickListener(onItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Every row uses the same layout, matching getItemViewType, which returns 1 for all positions.
     */
    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.device_list_item, parent, false);
        return new RecyclerViewHolder(view);

    }

    /**
     * RecyclerView的进行数据绑定时触发
     */
    @Override
    protected void onBindData(RecyclerViewHolder holder, NewDeviceListDataBean.DataBean.EnergyStoragesBean data, int position) {
        // The tag is refreshed on each bind, but the listener is attached only once per holder. It
        // reads both the position tag and the callback field at click time, so a recycled holder
        // still reports its current row.
        View viewTVDelete = holder.getView(R.id.tv_delete);
        viewTVDelete.setTag(position);
        if (!viewTVDelete.hasOnClickListeners()) {
            viewTVDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDeleteClickListener != null) {
                        mDeleteClickListener.onDeleteClick(v, (int) v.getTag());
                    }

                }
            });
        }

        View viewItem = holder.getView(R.id.ll_device_list_item);
        viewItem.setTag(position);
        // These listeners are instead replaced on every bind, and the position comes from the tag
        // set just before.
        viewItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(v, (int) v.getTag());
                }
            }
        });

        View viewLeft = holder.getView(R.id.ll_left);
        viewLeft.setTag(position);
        viewLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPowerFlowListener != null) {
                    mPowerFlowListener.onPowerFlowlistener(v, (int) v.getTag());
                }
            }
        });

        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        tv_name.setText(data.getName());

        // Status taps reach the alarm listener through its getter.
        holder.getView(R.id.tv_status).setTag(position);
        holder.getView(R.id.tv_status).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getmAlermListener() != null) {
                    getmAlermListener().onAlermClick(v, (int) v.getTag());
                }

            }
        });

        //状态由workStatus确定 0：正常 1：待机 2：故障 3：离线 4：检查 5：升级
        if ((Object) data.getWorkStatus() != null) {
            // Codes 0 to 5 each set the background, text and color. Any other code leaves the
            // badge as the recycled view had it.
            if (data.getWorkStatus() == 0) {
                TextView tv_status = (TextView) holder.getView(R.id.tv_status);
                tv_status.setBackgroundResource(R.drawable.energy_status_charge);
                tv_status.setText(R.string.status_normal);
                tv_status.setTextColor(mContext.getResources().getColor(R.color.color_0084d0));
            } else if (data.getWorkStatus() == 1) {
                TextView tv_status = (TextView) holder.getView(R.id.tv_status);
                tv_status.setBackgroundResource(R.drawable.energy_status_discharge);
                tv_status.setText(R.string.status_standby);
                tv_status.setTextColor(mContext.getResources().getColor(R.color.color_979696));
            } else if (data.getWorkStatus() == 2) {
                holder.getView(R.id.tv_status).setBackgroundResource(R.drawable.energy_status_malfunction);
                TextView tv_status = (TextView) holder.getView(R.id.tv_status);
                tv_status.setText(R.string.status_fault);
                tv_status.setTextColor(mContext.getResources().getColor(R.color.color_d70513));
            } else if (data.getWorkStatus() == 3) {
                TextView tv_status = (TextView) holder.getView(R.id.tv_status);
                tv_status.setBackgroundResource(R.drawable.energy_status_static);
                tv_status.setText(R.string.status_offline);
                tv_status.setTextColor(mContext.getResources().getColor(R.color.color_961e8a));
            } else if (data.getWorkStatus() == 4) {
                TextView tv_status = (TextView) holder.getView(R.id.tv_status);
                tv_status.setBackgroundResource(R.drawable.energy_status_discharge);
                tv_status.setText(R.string.status_check);
                tv_status.setTextColor(mContext.getResources().getColor(R.color.color_979696));
            } else if (data.getWorkStatus() == 5) {
                TextView tv_status = (TextView) holder.getView(R.id.tv_status);
                tv_status.setBackgroundResource(R.drawable.energy_status_discharge);
                tv_status.setText(R.string.status_upgrade);
                tv_status.setTextColor(mContext.getResources().getColor(R.color.color_979696));
            }

            // Only code 2 gives the red icon and only code 0 the green one; every other code,
            // including 1 and 3 to 5, gives grey.
            if (data.getWorkStatus() == 2) {
                ImageView iv_wifi = (ImageView) holder.getView(R.id.iv_wifi);
                iv_wifi.setImageResource(R.drawable.wifi_red_icon);
            } else if (data.getWorkStatus() == 0) {
                ImageView iv_wifi = (ImageView) holder.getView(R.id.iv_wifi);
                iv_wifi.setImageResource(R.drawable.wifi_green_icon);
            } else {
                ImageView iv_wifi = (ImageView) holder.getView(R.id.iv_wifi);
                iv_wifi.setImageResource(R.drawable.wifi_grey_icon);
            }

            holder.getView(R.id.iv_wifi).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        // Any click listener, even an empty one, makes the icon clickable, so taps on it are
        // handled there and do not reach the row's click listener.
        holder.getView(R.id.iv_wifi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The update time is a string of epoch milliseconds parsed with Long.parseLong, so a
        // non-numeric value throws NumberFormatException. It is shown to the minute in the
        // device's default time zone, and a null time leaves the previous text in place.
        if (data.getUpdateTime() != null) {
            TextView textView = (TextView) holder.getView(R.id.tv_last_update_time);
            textView.setText(mContext.getString(R.string.last_update_time_label) + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(data.getUpdateTime()))));
        }

        // Each figure defaults to 0 when its string is null or empty, since TextUtils.isEmpty
        // treats null as empty. A non-numeric string throws NumberFormatException.
        float soc = 0;
        if (!TextUtils.isEmpty(data.getBatterySOC()))
            soc = Float.parseFloat(data.getBatterySOC());


        float daily = 0;
        if (!TextUtils.isEmpty(data.getEoutDaily()))
            daily = Float.parseFloat(data.getEoutDaily());

        float power = 0;
        if (!TextUtils.isEmpty(data.getGridActivePower()))
            power = Float.parseFloat(data.getGridActivePower());

        float total = 0;
        if (!TextUtils.isEmpty(data.geteTotalToGrid()))
            total = Float.parseFloat(data.geteTotalToGrid());

        TextView tv_soc = (TextView) holder.getView(R.id.tv_soc);
        tv_soc.setText(mContext.getString(R.string.soc_data_label) + decimalFormat.format(soc) + "%");
        // The SOC line is visible only when the template id equals "42", and the template id must
        // not be null here.
        if (data.getTemplateId().equals("42")) {
            holder.getView(R.id.tv_soc).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_soc).setVisibility(View.GONE);
        }


        TextView tv_daily = (TextView) holder.getView(R.id.tv_daily);
        // The unit is appended with no space, so a daily value "12.3" with unit "kWh" reads as the
        // label followed by "12.30kWh".
        tv_daily.setText(mContext.getString(R.string.daily_data_label) + decimalFormat.format(daily) + data.getEoutDailyUnit());

        TextView tv_power = (TextView) holder.getView(R.id.tv_item_power);
        tv_power.setText(mContext.getString(R.string.power_data_label) + decimalFormat.format(power) + data.getGridActivePowerUnit());

        TextView tv_total = (TextView) holder.getView(R.id.tv_total);
        tv_total.setText(mContext.getString(R.string.total_data_label) + decimalFormat.format(total) + data.geteTotalToGridUnit());
    }

    /**
     * Read at click time by the delete handler, so it may be set after rows are bound.
     */
    private OnDeleteClickLister mDeleteClickListener;

    public void setOnDeleteClickListener(OnDeleteClickLister listener) {
        this.mDeleteClickListener = listener;
    }

    @Override
    public void onClick(View v) {

    }

    private OnItemLongClickListener mItenLongClickListener;

    public void setmItenLongClickListener(OnItemLongClickListener listener) {
        this.mItenLongClickListener = listener;
    }

    /**
     * Expects the view to carry an Integer position tag like those set in onBindData. It returns
     * true, which consumes the long press even when no listener is set.
     */
    @Override
    public boolean onLongClick(View v) {
        if (mItenLongClickListener != null) {
            mItenLongClickListener.onItemLongClick(v, (int) v.getTag());
        }
        return true;
    }

    /**
     * One view type for all rows, matching the single layout inflated in onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    /**
     * Each callback below receives the tapped view and the row position. This one is called from
     * the delete view's handler.
     */
    public interface OnDeleteClickLister {
        void onDeleteClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View v, int position);
    }

    public interface onItemClickListener {
        void onItemClick(View v, int position);
    }

    public interface onGotoAlermClickListener {
        void onAlermClick(View v, int position);
    }

    public interface onGotoOptionClickListener {
        void onOptionClick(View v, int position);
    }

    public interface onShowDialogListener {
        void onShowOrHidelistener(View v, int position);
    }

    public interface onUpdateButtonClickListener {
        void onUpdateButtonClick(View v, int position);
    }

    public interface OnAddButtonClickLister {
        void onAddButtonClick(View v, int position);
    }

    public interface onPowerFlowListener {
        void onPowerFlowlistener(View v, int position);
    }
}
