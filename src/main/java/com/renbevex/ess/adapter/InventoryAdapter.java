/*
 * Binds a list of energy-storage entries to two row layouts: entries whose is_bar value is 0 get a
 * station summary row, and all others get a device row. The station row shows a status badge,
 * register date, power and energy totals, and installed capacity with a scaled unit. The device
 * row shows a work-status badge, a wifi icon, the last update time and four formatted readings.
 * getItemViewType picks the type, onCreateViewHolder inflates the matching layout, and onBindData
 * fills it. Clickable children keep the row position as their view tag, and their handlers pass it
 * to a callback the host sets through the setters.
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
import com.renbevex.ess.utils.RecyclerItemClickListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 *
 * 新设备列表
 *
 */

public class InventoryAdapter extends BaseRecyclerViewAdapter<NewDeviceListDataBean.DataBean.EnergyStoragesBean> implements View.OnLongClickListener, View.OnClickListener {


    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindData: TYPE_BAR selects R.layout.item_bar and TYPE_NORMAL selects
     * R.layout.device_list_item.
     */
    public static final int TYPE_BAR = 0;
    public static final int TYPE_NORMAL = 1;


    private Context mContext;
    /**
     * Callback fields start null and are assigned only through their setters. Click handlers read
     * them at click time, so a setter called after rows are bound still takes effect, and a null
     * callback makes the click do nothing.
     */
    private OnDeleteClickLister mDeleteClickListener;
    private OnItemLongClickListener mItenLongClickListener;

    private onItemClickListener mItemClickListener;


    private onGotoAlermClickListener mAlermListener;

    private onUpdateButtonClickListener mUpdateButtonListener;

    private OnAddButtonClickLister mAddButtonListener;


    private RecyclerItemClickListener recyclerItemClickListener;

    private onPowerFlowListener mPowerFlowListener;

    private onShowDialogListener mDialogListener;

    private onNextListener mNextListener;

    /**
     * decimalFormat2 gives the scaled installed capacity one decimal place, and decimalFormat
     * gives the device-row readings two, so 3.4 prints as "3.40".
     */
    private DecimalFormat decimalFormat2 = new DecimalFormat("0.0");
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");

    /**
     * The context is kept for inflating rows and for reading strings, colors and drawables while
     * binding.
     */
    public InventoryAdapter(Context context, List<NewDeviceListDataBean.DataBean.EnergyStoragesBean> datas) {
        super(context, datas, R.layout.device_list_item);
        mContext = context;
    }

    public void setRecyclerItemClickListener(RecyclerItemClickListener recyclerItemClickListener) {
        this.recyclerItemClickListener = recyclerItemClickListener;
    }

    public void setmPowerFlowListener(onPowerFlowListener Listener) {
        this.mPowerFlowListener = Listener;
    }


    public void setmDialogListener(onShowDialogListener mDialogListener) {
        this.mDialogListener = mDialogListener;
    }

    public void setmNextListener(onNextListener mNextListener) {
        this.mNextListener = mNextListener;
    }

    /**
     * 监听事件
     *
     * @return
     **/
    public onGotoAlermClickListener getmAlermListener() {
        return mAlermListener;
    }


    public void setmAlermListener(onGotoAlermClickListener alermListener) {
        this.mAlermListener = alermListener;
    }


    /**
     * 更新事件监听
     *
     * @return
     */
    public onUpdateButtonClickListener getmUpdateButtonListener() {
        return mUpdateButtonListener;
    }


    /**
     * 监听事件
     *
     * @return
     **/
    public onShowDialogListener getShowDialogListener() {
        return mDialogListener;
    }

    public void setmUpdateButtonListener(onUpdateButtonClickListener updateButtonListener) {
        this.mUpdateButtonListener = updateButtonListener;
    }

    /**
     * 添加事件监听
     *
     * @return
     */
    public OnAddButtonClickLister getmAddButtonListener() {
        return mAddButtonListener;
    }


    /**
     * 添加事件监听
     */
    public void setmAddButtonListener(OnAddButtonClickLister AddButtonLister) {
        this.mAddButtonListener = AddButtonLister;
    }

    /**
     * 监听事件
     **/
    public void setmItemClickListener(onItemClickListener clickListener) {
        this.mItemClickListener = clickListener;
    }


    /**
     * Only an is_bar value of 0 yields TYPE_BAR. Any other value, including values other than 1,
     * yields TYPE_NORMAL. The entry is read from getmData() at the given position.
     */
    @Override
    public int getItemViewType(int position) {
        if (getmData().get(position).getIs_bar()==0) {
            return TYPE_BAR;
        } else {
            return TYPE_NORMAL;
        }
    }

    /**
     * Inflates item_bar for TYPE_BAR and device_list_item for TYPE_NORMAL. The parent is passed
     * only for layout params (attachToRoot false) because RecyclerView adds the row itself.
     */
    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = null;
        if (viewType == TYPE_BAR) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_bar, parent, false);
        } else if (viewType == TYPE_NORMAL) {
            view = LayoutInflater.from(mContext).inflate(R.layout.device_list_item, parent, false);
        }

        return new RecyclerViewHolder(view);
    }

    /**
     * Fills a row according to its view type, and a null entry returns before anything is set.
     * Each branch touches only the child ids of its own layout, so the two branches must stay
     * matched to the layouts that getItemViewType selects.
     */
    @Override
    protected void onBindData(RecyclerViewHolder holder, NewDeviceListDataBean.DataBean.EnergyStoragesBean data, int position0) {
        if (getItemViewType(position0) == TYPE_BAR) {
            if(null==data){

                return;
            }
            // The stationStatus values "1", "2" and "3" each set their own color, text and
            // background on tv_power_state. An empty or null value hides the badge with INVISIBLE,
            // which keeps its space in the layout. Visibility is set on both paths because the
            // view may be recycled from another row.
            String stationStatus=data.getStationStatus();
            if(!TextUtils.isEmpty(stationStatus)) {
                if (stationStatus.equals("1")) {//在线
                    ((TextView) holder.getView(R.id.tv_power_state)).setTextColor(mContext.getResources().getColor(R.color.color_14DB4A));
                    ((TextView) holder.getView(R.id.tv_power_state)).setText(mContext.getString(R.string.station_status_online_desc));
                    ((TextView) holder.getView(R.id.tv_power_state)).setBackgroundResource(R.drawable.status_online_bg_shape);
                } else if (stationStatus.equals("2")) {//离线
                    ((TextView) holder.getView(R.id.tv_power_state)).setTextColor(mContext.getResources().getColor(R.color.color_AAAAAA));
                    ((TextView) holder.getView(R.id.tv_power_state)).setText(mContext.getString(R.string.station_status_offline_desc));
                    ((TextView) holder.getView(R.id.tv_power_state)).setBackgroundResource(R.drawable.status_offline_bg_shape);
                } else if (stationStatus.equals("3")) {//部分在线
                    ((TextView) holder.getView(R.id.tv_power_state)).setTextColor(mContext.getResources().getColor(R.color.color_FF8787));
                    ((TextView) holder.getView(R.id.tv_power_state)).setText(mContext.getString(R.string.station_status_someoffline_desc));
                    ((TextView) holder.getView(R.id.tv_power_state)).setBackgroundResource(R.drawable.status_alguns_online_bg_shape);
                }
                ((TextView) holder.getView(R.id.tv_power_state)).setVisibility(View.VISIBLE);
            }else {
                ((TextView) holder.getView(R.id.tv_power_state)).setVisibility(View.INVISIBLE);
            }

            // registerTime is read as milliseconds since the epoch and shown as a date in the
            // device's default time zone. For example, "86400000" shows 1970-01-02 in a UTC zone.
            String registerTime=data.getRegisterTime();

            SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
            String formatTime=simpleDateFormat.format(new Date(Long.parseLong(registerTime)));


            ((TextView) holder.getView(R.id.tv_setting_time)).setText(formatTime);

            // A value and its unit string are joined as given. A null value instead shows a fixed
            // zero text with its own unit.
            String gridActivePower=data.getGridActivePower();
            if(gridActivePower!=null){
                ((TextView) holder.getView(R.id.tv_current_power)).setText(gridActivePower+data.getGridActivePowerUnit());
            }else {
                ((TextView) holder.getView(R.id.tv_current_power)).setText("0.00kW");
            }

            // The daily figure comes from getTodayP but takes its unit from getEoutDailyUnit.
            String eoutDaily=data.getTodayP();
            if(eoutDaily!=null){
                ((TextView) holder.getView(R.id.tv_daily_output)).setText(eoutDaily+data.getEoutDailyUnit());
            }else {
                ((TextView) holder.getView(R.id.tv_daily_output)).setText("0.00kWh");
            }
            if(data.geteTotalToGrid()!=null){
                ((TextView) holder.getView(R.id.tv_gross_generation)).setText(data.geteTotalToGrid()+data.geteTotalToGridUnit());
            }else {
                ((TextView) holder.getView(R.id.tv_gross_generation)).setText("0.00kWh");
            }

            if(data.getPvCapacity()!=null){

                // Commas become dots before parsing, so "12,5" reads as 12.5. The value is treated
                // as kWp and scaled by powers of 1000: 2500000 shows "2.5GWp", 1500 shows
                // "1.5MWp", and 12.5 stays "12.5kWp".
                String pvString=data.getPvCapacity().replaceAll(",","\\.");
                float  pv=Float.parseFloat(pvString);
                String unit = "";
                if(pv>=1000000){
                    pv=pv/1000000;
                    unit="GWp";
                }else if(pv>=1000&&pv<1000000){
                    pv=pv/1000;
                    unit="MWp";
                }else {
                    unit="kWp";
                }
                ((TextView) holder.getView(R.id.tv_installed_capacity)).setText(decimalFormat2.format(pv)+unit);
            }else {
                ((TextView) holder.getView(R.id.tv_installed_capacity)).setText("0.00kWp");
            }

            ((TextView) holder.getView(R.id.tv_power_station_address)).setText(data.getAdress());
            ((TextView) holder.getView(R.id.tv_power_name)).setText(data.getName());

            // Position tags are rewritten on every bind, so a recycled row reports its current
            // position when clicked.
            holder.getView(R.id.ll_actions).setTag(position0);

            // ll_actions passes its tagged position to mDialogListener, and ll_house passes its
            // position to mNextListener. Each bind replaces both listeners with new ones.
            holder.getView(R.id.ll_actions).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDialogListener != null) {
                        mDialogListener.onShowOrHidelistener(v, (int) v.getTag());
                    }
                }
            });
            holder.getView(R.id.ll_house).setTag(position0);
            holder.getView(R.id.ll_house).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mNextListener != null) {
                        mNextListener.onNextActivitylistener(v, (int) v.getTag());
                    }

                }
            });


        } else if (getItemViewType(position0) == TYPE_NORMAL) {

            if(null==data){

                return;
            }

            holder.getView(R.id.tv_delete).setTag(position0);


            // tv_delete gets a listener only once per view. That is enough because the handler
            // reads the position from the tag, which is refreshed just above on every bind.
            if (!holder.getView(R.id.tv_delete).hasOnClickListeners()) {
                holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mDeleteClickListener != null) {
                            mDeleteClickListener.onDeleteClick(v, (int) v.getTag());
                        }
                    }
                });
            }

            // ll_left passes its position to mPowerFlowListener. tv_status, below, passes its
            // position to the alarm callback, which is fetched through getmAlermListener when the
            // click happens.
            holder.getView(R.id.ll_left).setTag(position0);
            holder.getView(R.id.ll_left).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mPowerFlowListener != null) {
                        mPowerFlowListener.onPowerFlowlistener(v, (int) v.getTag());
                    }

                }
            });


            ((TextView) holder.getView(R.id.tv_name)).setText(data.getName());
            holder.getView(R.id.tv_status).setTag(position0);

            holder.getView(R.id.tv_status).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getmAlermListener() != null) {
                        getmAlermListener().onAlermClick(v, (int) v.getTag());
                    }
                }
            });

            // Work statuses 0 to 5 map to the normal, standby, fault, offline, check and upgrade
            // strings, each with a background and a color. Statuses 1, 4 and 5 share the same
            // background and color.
            if (data.getWorkStatus() == 0) {
                ((TextView) holder.getView(R.id.tv_status)).setBackgroundResource(R.drawable.energy_status_charge);
                ((TextView) holder.getView(R.id.tv_status)).setText(R.string.status_normal);
                ((TextView) holder.getView(R.id.tv_status)).setTextColor(mContext.getResources().getColor(R.color.color_0084d0));
            } else if (data.getWorkStatus() == 1) {
                ((TextView) holder.getView(R.id.tv_status)).setBackgroundResource(R.drawable.energy_status_discharge);
                ((TextView) holder.getView(R.id.tv_status)).setText(R.string.status_standby);
                ((TextView) holder.getView(R.id.tv_status)).setTextColor(mContext.getResources().getColor(R.color.color_979696));
            } else if (data.getWorkStatus() == 2) {
                holder.getView(R.id.tv_status).setBackgroundResource(R.drawable.energy_status_malfunction);
                ((TextView) holder.getView(R.id.tv_status)).setText(R.string.status_fault);
                ((TextView) holder.getView(R.id.tv_status)).setTextColor(mContext.getResources().getColor(R.color.color_d70513));
            } else if (data.getWorkStatus() == 3) {
                ((TextView) holder.getView(R.id.tv_status)).setBackgroundResource(R.drawable.energy_status_static);
                ((TextView) holder.getView(R.id.tv_status)).setText(R.string.status_offline);
                ((TextView) holder.getView(R.id.tv_status)).setTextColor(mContext.getResources().getColor(R.color.color_961e8a));

            } else if (data.getWorkStatus() == 4) {
                ((TextView) holder.getView(R.id.tv_status)).setBackgroundResource(R.drawable.energy_status_discharge);
                ((TextView) holder.getView(R.id.tv_status)).setText(R.string.status_check);
                ((TextView) holder.getView(R.id.tv_status)).setTextColor(mContext.getResources().getColor(R.color.color_979696));
            } else if (data.getWorkStatus() == 5) {
                ((TextView) holder.getView(R.id.tv_status)).setBackgroundResource(R.drawable.energy_status_discharge);
                ((TextView) holder.getView(R.id.tv_status)).setText(R.string.status_upgrade);
                ((TextView) holder.getView(R.id.tv_status)).setTextColor(mContext.getResources().getColor(R.color.color_979696));

            }

            // The wifi icon is red only for status 2 and green only for status 0, and it is grey
            // for every other value.
            if (data.getWorkStatus() == 2) {
                ((ImageView) holder.getView(R.id.iv_wifi)).setImageResource(R.drawable.wifi_red_icon);
            } else if (data.getWorkStatus() == 0) {
                ((ImageView) holder.getView(R.id.iv_wifi)).setImageResource(R.drawable.wifi_green_icon);
            } else {
                ((ImageView) holder.getView(R.id.iv_wifi)).setImageResource(R.drawable.wifi_grey_icon);
            }

            holder.getView(R.id.iv_wifi).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // A null value or the literal text "null" shows a fixed timestamp. Any other value is
            // parsed as epoch milliseconds and shown with date and time in the default time zone.
            // The view is made visible on both paths.
            String updateTime=data.getUpdateTime();
            if(updateTime!=null&&!updateTime.equals("null")){
                ((TextView) holder.getView(R.id.tv_last_update_time)).setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(updateTime))));
                ((TextView) holder.getView(R.id.tv_last_update_time)).setVisibility(View.VISIBLE);
            }else {
                ((TextView) holder.getView(R.id.tv_last_update_time)).setText("1970-01-01 08:00:00");
                ((TextView) holder.getView(R.id.tv_last_update_time)).setVisibility(View.VISIBLE);
            }

            // Each reading defaults to 0 when its string is null or empty, then prints with two
            // decimals after its label. For example, a SOC of "87.5" shows the label followed by
            // "87.50%". The power and energy readings append the unit string from the entry.
            float  soc=0;
            float  daily=0;
            float   current=0;
            float   total=0;
            if(!TextUtils.isEmpty(data.getBatterySOC())){
                soc=Float.parseFloat(data.getBatterySOC());
            }
            if(!TextUtils.isEmpty(data.getEoutDaily())){
                daily=Float.parseFloat(data.getEoutDaily());
            }
            if(!TextUtils.isEmpty(data.getGridActivePower())){
                current=Float.parseFloat(data.getGridActivePower());
            }
            if(!TextUtils.isEmpty(data.geteTotalToGrid())){
                total=Float.parseFloat(data.geteTotalToGrid());
            }

            ((TextView) holder.getView(R.id.tv_soc)).setText(mContext.getString(R.string.soc_data_label)+ decimalFormat.format(soc)+"%");
            ((TextView) holder.getView(R.id.tv_daily)).setText(mContext.getString(R.string.daily_data_label)+decimalFormat.format(daily)+data.getEoutDailyUnit());
            ((TextView) holder.getView(R.id.tv_item_power)).setText(mContext.getString(R.string.power_data_label)+decimalFormat.format(current)+data.getGridActivePowerUnit());
            ((TextView) holder.getView(R.id.tv_total)).setText(mContext.getString(R.string.total_data_label)+decimalFormat.format(total)+data.geteTotalToGridUnit());

            // tv_soc is hidden when series is 1 and shown for any other value. Both branches set
            // visibility because a recycled row may carry the other state.
            View tvSoc=holder.getView(R.id.tv_soc);
            if(data.getSeries()==1){
                tvSoc.setVisibility(View.GONE);
            }else {
                tvSoc.setVisibility(View.VISIBLE);
            }

        }
    }

    public void setOnDeleteClickListener(OnDeleteClickLister deleteClickListener) {
        this.mDeleteClickListener = deleteClickListener;
    }

    /**
     * Stores the callback that onLongClick forwards to.
     */
    public void setmItenLongClickListener(OnItemLongClickListener longClickListener) {
        this.mItenLongClickListener = longClickListener;
    }

    /**
     * Forwards a long press together with the pressed view's position tag, which must be an
     * Integer. It returns true even when no callback is set, so the long press always counts as
     * handled.
     */
    @Override
    public boolean onLongClick(View v) {
        if (mItenLongClickListener != null) {
            mItenLongClickListener.onItemLongClick(v, (int) v.getTag());
        }
        return true;
    }

    /**
     * Each callback receives the clicked view and the position read from that view's tag.
     */
    public interface OnDeleteClickLister {
        void onDeleteClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface onGotoOptionClickListener {
        void onOptionClick(View view, int position);
    }

    public interface onGotoAlermClickListener {
        void onAlermClick(View view, int position);
    }

    public interface onUpdateButtonClickListener {
        void onUpdateButtonClick(View view, int position);
    }

    public interface OnAddButtonClickLister {
        void onAddButtonClick(View view, int position);
    }




    public interface onPowerFlowListener {
        void onPowerFlowlistener(View view, int position);
    }

    public interface onShowDialogListener {
        void onShowOrHidelistener(View view, int position);
    }

    public interface onNextListener {
        void onNextActivitylistener(View view, int position);
    }

}
