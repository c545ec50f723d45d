package com.renbevex.ess.view.activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.cbl.base.log.HexLog;
import com.cbl.base.tools.GJsonUtil;
import com.cbl.base.tools.ToastUtils;
import com.cbl.timepicker.listener.OnDateSetListener;
import com.github.mikephil.charting.charts.LineChart;
import com.renbevex.ess.R;
import com.renbevex.ess.adapter.DeviceAdapter;
import com.renbevex.ess.app.App;
import com.renbevex.ess.constants.GloableConstant;
import com.renbevex.ess.contact.PowerStationDetailContact;
import com.renbevex.ess.entity.DeviceListDataBean;
import com.renbevex.ess.entity.NewDeviceListDataBean;
import com.renbevex.ess.entity.StatisticsEntity;
import com.renbevex.ess.view.base.RxMvpBaseActivity;
import com.renbevex.ess.widget.SlideRecyclerView;
import java.util.ArrayList;
import java.util.List;

/**
 * 电站详情界面
 */
public class PowerStationDetailActivity extends RxMvpBaseActivity<PowerStationDetailContact.PowerStationDetailPresenter> implements PowerStationDetailContact.PowerFlowDetailView, OnDateSetListener {


    @BindView(R.id.tv_gt_left_label)
    TextView tvGtLeftLabel;
    @BindView(R.id.tv_gt_left)
    TextView tvGtLeft;
    @BindView(R.id.tv_gt_right_label)
    TextView tvGtRightLabel;
    @BindView(R.id.tv_gt_right)
    TextView tvGtRight;

    /**
     * Named rv but is a LineChart; it draws the battery SOC curve.
     */
    @BindView(R.id.rv_battery)
    LineChart rvBattery;
    @BindView(R.id.rv_online)
    SlideRecyclerView rvOnline;
    @BindView(R.id.tv_online_num)
    TextView tvOnlineNum;
    @BindView(R.id.rv_offline)
    SlideRecyclerView rvOffline;
    @BindView(R.id.tv_offline_num)
    TextView tvOfflineNum;
    @BindView(R.id.rv_fault)
    SlideRecyclerView rvFault;
    @BindView(R.id.tv_fault_num)
    TextView tvFaultNum;
    @BindView(R.id.rv_all)
    SlideRecyclerView rvAll;
    @BindView(R.id.tv_all_line_num)
    TextView tvAllLineNum;
    @BindView(R.id.ll_second_point_line)
    LinearLayout llSecondPointLine;

    /**
     * Last converted SOC data, set only when a non-empty result was drawn.
     */
    private StatisticsEntity local_soc_data;
    private DeviceAdapter adapter;
    private DeviceAdapter adapter1;
    private DeviceAdapter adapter2;
    private DeviceAdapter adapter3;
    /**
     * All devices; date_list1, date_list2 and date_list3 hold the online, offline and fault
     * subsets.
     */
    private List<NewDeviceListDataBean.DataBean.EnergyStoragesBean> date_list = new ArrayList<>();
    private List<NewDeviceListDataBean.DataBean.EnergyStoragesBean> date_list1 = new ArrayList<>();
    private List<NewDeviceListDataBean.DataBean.EnergyStoragesBean> date_list2 = new ArrayList<>();
    private List<NewDeviceListDataBean.DataBean.EnergyStoragesBean> date_list3 = new ArrayList<>();
    private String[] split;


    /**
     * Rebuilds the all, online, offline and fault device lists from a device list result, then
     * refreshes counts, adapters and click handlers. A null result shows a failure toast, and a
     * null or empty data list leaves all four lists empty.
     */
    @Override
    public void getDeviceataResult(DeviceListDataBean lists) {
        // All four lists are cleared and refilled in place and never reassigned, so any holder of
        // these references sees the new contents. Devices from an earlier result never linger.
        date_list.clear();
       date_list1.clear();
       date_list2.clear();
       date_list3.clear();
        if (lists == null) {
            ToastUtils.showToast(this, R.string.failure);
        } else {
            if (lists.getData() != null && lists.getData().size() > 0) {
                List<DeviceListDataBean.DataBean> dates = lists.getData();

                for (int i = 0; i < dates.size(); i++) {
                    // Copies each DeviceListDataBean.DataBean into the EnergyStoragesBean shape
                    // used by DeviceAdapter. Fields map one to one except for the station id and
                    // product type handled below.
                    NewDeviceListDataBean.DataBean.EnergyStoragesBean t=new NewDeviceListDataBean.DataBean.EnergyStoragesBean();
                    t.setBatterySOC(dates.get(i).getBatterySOC());
                    t.setCollectorSn(dates.get(i).getCollectorSn());
                    t.setCurrencySymbol(dates.get(i).getCurrencySymbol());
                    t.seteTotalToGrid(dates.get(i).geteTotalToGrid());
                    t.seteTotalToGridUnit(dates.get(i).geteTotalToGridUnit());
                    t.setEoutDaily(dates.get(i).getEoutDaily());
                    t.setEoutDailyUnit(dates.get(i).getEoutDailyUnit());
                    t.setEoutMonth(dates.get(i).getEoutMonth());
                    t.setEoutMonthUnit(dates.get(i).getEoutMonthUnit());
                    t.setGridActivePower(dates.get(i).getGridActivePower());
                    t.setGridActivePowerUnit(dates.get(i).getGridActivePowerUnit());
                    t.setId(dates.get(i).getId());
                    t.setInverterSn(dates.get(i).getInverterSn());
                    t.setMonthProfit(dates.get(i).getMonthProfit());
                    t.setName(dates.get(i).getName());
                    // The station id comes from getPowerStation.
                    t.setStation_id(dates.get(i).getPowerStation());
                   // Precondition: getProductType must hold a decimal integer string. Otherwise
                   // Integer.parseInt throws NumberFormatException, and the refresh stops partway
                   // after the lists were already cleared.
                   t.setProductType(Integer.parseInt(dates.get(i).getProductType()));
                    t.setProductSeriesName(dates.get(i).getProductTypeName());
                    t.setProductSeries(dates.get(i).getSeries());
                    t.setStatus(dates.get(i).getStatus());
                    t.setTemplateId(dates.get(i).getTemplateId());
                    t.setTodayProfit(dates.get(i).getTodayProfit());
                    t.setTotalProfit(dates.get(i).getTotalProfit());
                    // Concatenating with "" turns the update time into its string form.
                    t.setUpdateTime(dates.get(i).getUpdateTime()+"");
                    t.setWorkStatus(dates.get(i).getWorkStatus());
                    date_list.add(t);
                }
                HexLog.e("当前date_list.size=" + date_list.size());
                // Devices are bucketed by work status: 0 goes to online, 3 to offline and 2 to
                // fault. Any other value is counted only in the all list. The sublists hold the
                // same bean objects as date_list, not copies.
                for (int j = 0; j < date_list.size(); j++) {
                    NewDeviceListDataBean.DataBean.EnergyStoragesBean bean = date_list.get(j);
                    if (bean.getWorkStatus() == 0) {
                        date_list1.add(bean);
                    }else if (bean.getWorkStatus() == 3) {
                        date_list2.add(bean);
                    }else if (bean.getWorkStatus() == 2) {
                        date_list3.add(bean);
                    }
                }
                //在线数据
                tvOnlineNum.setText(date_list1.size()+"");
                //离线数据
                tvOfflineNum.setText(date_list2.size()+"");
                //故障数据
                tvFaultNum.setText(date_list3.size()+"");
                // Per-status adapters are notified only when data arrived. The all-devices count
                // and adapter below refresh on every path, so a failed or empty result shows 0
                // there.
                adapter1.notifyDataSetChanged();
                adapter2.notifyDataSetChanged();
                adapter3.notifyDataSetChanged();
            }
        }
        tvAllLineNum.setText(date_list.size()+"");
        adapter.notifyDataSetChanged();
        // Listeners are set again on every result. Each one reads its list at click time, so
        // position must index the list behind that same adapter.
        adapterClick();
    }

    private void adapterClick(){
        //告警
        adapter.setmAlermListener(new DeviceAdapter.onGotoAlermClickListener() {
            @Override
            public void onAlermClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The alarm screen receives the inverter serial number under the "id" key, not the
                // device id.
                bundle.putString("id", date_list.get(position).getInverterSn());
                toActivity(AlarmActivity.class, bundle);
            }
        });

        //在线告警
        adapter1.setmAlermListener(new DeviceAdapter.onGotoAlermClickListener() {
            @Override
            public void onAlermClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id",date_list1.get(position).getInverterSn());
                toActivity(AlarmActivity.class,bundle);
            }
        });
        //离线告警
        adapter2.setmAlermListener(new DeviceAdapter.onGotoAlermClickListener() {
            @Override
            public void onAlermClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id",date_list2.get(position).getInverterSn());
                toActivity(AlarmActivity.class,bundle);
            }
        });
        //故障告警
        adapter3.setmAlermListener(new DeviceAdapter.onGotoAlermClickListener() {
            @Override
            public void onAlermClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id",date_list3.get(position).getInverterSn());
                toActivity(AlarmActivity.class,bundle);
            }
        });

        //能量流图跳转
        adapter.setmPowerFlowListener(new DeviceAdapter.onPowerFlowListener() {
            @Override
            public void onPowerFlowlistener(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", date_list.get(position).getId());
                bundle.putString("station_id", date_list.get(position).getStation_id());
                // "productType" carries the series value as an int, and "series" carries the same
                // value as a string.
                bundle.putInt("productType", date_list.get(position).getSeries());
                bundle.putString("status", date_list.get(position).getWorkStatus() + "");
                bundle.putString("inverterSn", date_list.get(position).getInverterSn());
                bundle.putString("series", date_list.get(position).getSeries() + "");
                bundle.putString("templateId", date_list.get(position).getTemplateId() + "");
                bundle.putString("name",date_list.get(position).getName());
                toActivity(PowerFlowActivity.class, bundle);
            }
        });

        //能量流图跳转
        adapter1.setmPowerFlowListener(new DeviceAdapter.onPowerFlowListener() {
            @Override
            public void onPowerFlowlistener(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", date_list1.get(position).getId());
                bundle.putString("station_id", date_list1.get(position).getStation_id());
                bundle.putInt("productType", date_list1.get(position).getSeries());
                bundle.putString("status", date_list1.get(position).getWorkStatus() + "");
                bundle.putString("inverterSn", date_list1.get(position).getInverterSn());
                bundle.putString("series", date_list1.get(position).getSeries() + "");
                bundle.putString("templateId", date_list1.get(position).getTemplateId());
                bundle.putString("name", date_list1.get(position).getName());
                toActivity(PowerFlowActivity.class, bundle);
            }
        });

        //能量流图跳转
        adapter2.setmPowerFlowListener(new DeviceAdapter.onPowerFlowListener() {
            @Override
            public void onPowerFlowlistener(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", date_list2.get(position).getId());
                bundle.putString("station_id", date_list2.get(position).getStation_id());
                bundle.putInt("productType", date_list2.get(position).getSeries());
                bundle.putString("status", date_list2.get(position).getWorkStatus() + "");
                bundle.putString("inverterSn", date_list2.get(position).getInverterSn());
                bundle.putString("series", date_list2.get(position).getSeries() + "");
                bundle.putString("name",date_list2.get(position).getName());
                bundle.putString("templateId", date_list2.get(position).getTemplateId());
                toActivity(PowerFlowActivity.class, bundle);
            }
        });

        //能量流图跳转
        adapter3.setmPowerFlowListener(new DeviceAdapter.onPowerFlowListener() {
            @Override
            public void onPowerFlowlistener(View view, int position) {
                // Precondition: fault device names must have at least three parts separated by
                // "-". Only the third part is passed on as the name, so "A-B-C" sends "C". A name
                // with fewer parts throws ArrayIndexOutOfBoundsException.
                String[] names = date_list3.get(position).getName().split("-");
                Bundle bundle = new Bundle();
                bundle.putString("id", date_list3.get(position).getId());
                bundle.putString("station_id", date_list3.get(position).getStation_id());
                bundle.putInt("productType", date_list3.get(position).getSeries());
                bundle.putString("status", date_list3.get(position).getWorkStatus() + "");
                bundle.putString("inverterSn", date_list3.get(position).getInverterSn());
                bundle.putString("series", date_list3.get(position).getSeries() + "");
                bundle.putString("name", names[2]);
                HexLog.d("这是设备名称 = " + names[2]);
                toActivity(PowerFlowActivity.class, bundle);
            }
        });

        //全部设备
        adapter.setOnDeleteClickListener(new DeviceAdapter.OnDeleteClickLister() {
            @Override
            public void onDeleteClick(View view, int position) {
                // Deleting from the all-devices list is allowed for USER_ID 1 or 0, while the
                // per-status lists allow only 1. Any other user gets the end-user toast instead of
                // the confirm dialog.
                if (GloableConstant.USER_ID == 1||GloableConstant.USER_ID == 0) {
                    String id_value = date_list.get(position).getId();
                    HexLog.e("当前id_value=" + id_value);
                    showSureDialog(1, id_value, rvAll);
                } else {
                    ToastUtils.showToast(App.getInstance(), getResources().getString(R.string.for_end_users_label));
                }

            }
        });

        //在线设备
        adapter1.setOnDeleteClickListener(new DeviceAdapter.OnDeleteClickLister() {
            @Override
            public void onDeleteClick(View view, int position) {
                // This is stricter than the all-devices list: only USER_ID 1 may delete here.
                if (GloableConstant.USER_ID == 1) {
                    String id_value = date_list1.get(position).getId();
                    HexLog.e("当前id_value=" + id_value);
                    showSureDialog(1, id_value, rvOnline);
                } else {
                    ToastUtils.showToast(App.getInstance(), getResources().getString(R.string.for_end_users_label));
                }

            }
        });

        //离线设备
        adapter2.setOnDeleteClickListener(new DeviceAdapter.OnDeleteClickLister() {
            @Override
            public void onDeleteClick(View view, int position) {
                if (GloableConstant.USER_ID == 1) {
                    String id_value = date_list2.get(position).getId();
                    HexLog.e("当前id_value=" + id_value);
                    showSureDialog(1, id_value, rvOffline);
                } else {
                    ToastUtils.showToast(App.getInstance(), getResources().getString(R.string.for_end_users_label));
                }

            }
        });

        //故障设备
        adapter3.setOnDeleteClickListener(new DeviceAdapter.OnDeleteClickLister() {
            @Override
            public void onDeleteClick(View view, int position) {
                if (GloableConstant.USER_ID == 1) {
                    String id_value = date_list3.get(position).getId();
                    HexLog.e("当前id_value=" + id_value);
                    showSureDialog(1, id_value, rvFault);
                } else {
                    ToastUtils.showToast(App.getInstance(), getResources().getString(R.string.for_end_users_label));
                }

            }
        });
    }

    /**
     * Draws the battery SOC line chart from a JSON string. Null, empty and the literal text "null"
     * all count as no data and hide the second legend row.
     */
    @Override
    public void getSocDataResult(String lists) {
        if (lists != null && !lists.equals("null") && !TextUtils.isEmpty(lists)) {
            StatisticsEntity statisticsEntity = GJsonUtil.fromJson(lists, StatisticsEntity.class);
            // Chart and legend change only when parsing succeeded and the data list has at least
            // one entry.
            if (statisticsEntity != null && statisticsEntity.getData() != null && statisticsEntity.getData().size() > 0) {
                // The converted entity is kept in local_soc_data after drawing.
                local_soc_data = addDatas(statisticsEntity);
                setSocLineChartData(local_soc_data);
                // Only the left legend pair is used, labelled battery SOC, and the right pair is
                // hidden.
                tvGtLeftLabel.setBackgroundResource(R.drawable.chart_bg_blue);
                tvGtLeftLabel.setVisibility(View.VISIBLE);
                tvGtLeft.setTextColor(getResources().getColor(R.color.white));
                tvGtLeft.setText(getResources().getString(R.string.battery_soc_label));
                tvGtLeft.setVisibility(View.VISIBLE);
                tvGtRightLabel.setVisibility(View.GONE);
                tvGtRight.setVisibility(View.GONE);
                llSecondPointLine.setVisibility(View.VISIBLE);
            } else {
                // With no points the chart is only asked to redraw its current data, and the
                // legend row is hidden.
                rvBattery.notifyDataSetChanged();
                llSecondPointLine.setVisibility(View.GONE);
            }
            hideLoading();
        } else {
            llSecondPointLine.setVisibility(View.GONE);
        }

    }


}
