package com.renbevex.ess.view.activity;
import android.location.Address;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import com.cbl.base.log.HexLog;
import com.cbl.base.tools.GJsonUtil;
import com.cbl.base.tools.ToastUtils;
import com.cbl.timepicker.listener.OnDateSetListener;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.contact.PowerStationDetailContact;
import com.renbevex.ess.entity.DataScanEntity;
import com.renbevex.ess.entity.PhotoVoltaicEntity;
import com.renbevex.ess.entity.StatisticsEntity;
import com.renbevex.ess.presenter.PowerStationDetailPresenter;
import com.renbevex.ess.view.base.RxMvpBaseActivity;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PowerStationDetailActivity extends RxMvpBaseActivity<PowerStationDetailContact.PowerStationDetailPresenter> implements PowerStationDetailContact.PowerFlowDetailView, OnDateSetListener {

    @BindView(R.id.rv_power)
    LineChart rvPower;
    @BindView(R.id.tv_power_address)
    TextView tvPowerAddress;
    @BindView(R.id.rv_power_num)
    BarChart rvPowerNum;
    @BindView(R.id.tv_self_used)
    TextView tvSelfUsed;
    @BindView(R.id.tv_self_used_top)
    TextView tvSelfUsedTop;
    @BindView(R.id.tv_power_grid_purchase)
    TextView tvPowerGridPurchase;
    @BindView(R.id.tv_on_grid_grid)
    TextView tvOnGridGrid;
    @BindView(R.id.tv_battery_gharge)
    TextView tvBatteryGharge;
    @BindView(R.id.tv_battery_discharge)
    TextView tvBatteryDischarge;
    //获取当前系统的年月日
    private Date date;
    private SimpleDateFormat simpleDateFormat;

    //读取数据的类型
    private int date_type;

    /**
     * "1" selects series 1 and 3 for line padding, and any other value selects series 0 and 2.
     */
    private String station_type = "1";
    /**
     * Stays "0" until a device count is set, and while it is "0" no statistics are requested.
     */
    private String device_count = "0";
    private String station_id;
    private List<Locale> allLocale = new ArrayList<>();
    private String latLongString = "";
    private String countryName = "";
    private StatisticsEntity local_data;
    private DataScanEntity bar_data;


    /**
     * getAllLocale(返回所有国家)
     */
    public static List<Locale> getAllLocale() {
        // Builds one Locale per ISO 3166 country code with an empty language, so getDisplayCountry
        // yields only the country name.
        List<Locale> list = new ArrayList<Locale>();
        String[] countries = Locale.getISOCountries();
        for (String country : countries) {
            Locale locale = new Locale("", country);
            list.add(locale);
        }
        return list;
    }

    /**
     * 此处可获得详细地址
     */
    @Override
    public void initCityResult(List<Address> addressList) {
        Address address = null;
        try {
            // Only the first geocoder result is used. An empty or null list only logs and leaves
            // the address text unchanged.
            if (addressList != null && addressList.size() > 0) {
                address = addressList.get(0);
                String countyCode = address.getCountryCode();
                allLocale = getAllLocale();
                // Maps the ISO country code of the address to its English country name. If nothing
                // matches, countryName keeps its previous value, which starts as "".
                for (int i = 0; i < allLocale.size(); i++) {
                    Locale locale = allLocale.get(i);
                    if (locale.getCountry().equals(countyCode))
                        countryName = locale.getDisplayCountry(Locale.US);
                }
                // Shown as "Country/Locality". A null locality is appended as the text "null".
                latLongString = countryName + "/" + address.getLocality();
                //设置地址
                tvPowerAddress.setText(latLongString);
            } else {
                HexLog.e("经纬度反解地址信息失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    @Override
    public void getPhotoVoltaicDataResult(PhotoVoltaicEntity data) {
        if (data != null && data.getData() != null) {
            statistics_round1(data);
            statistics_round2(data);
            //上网电量
            tvOnGridGrid.setText(data.getData().getNegetiveE() + "kWh");
            //电池充电量
            tvBatteryGharge.setText(data.getData().getBatteryEIn() + "kWh");
            //电池放电量
            tvBatteryDischarge.setText(data.getData().getBatteryEOut() + "kWh");
            //自用电量setText
            tvSelfUsed.setText(data.getData().getSelfE() + "kWh");
            //自用电量setText
            tvSelfUsedTop.setText(data.getData().getSelfE() + "kWh");
            //电网购电量
            tvPowerGridPurchase.setText(data.getData().getPositiveE() + "kWh");

        }
        // Runs whether or not the PV data was usable, so the statistics request or the loading
        // dismissal below always follows.
        getSData();
    }

    private void getSData() {
        String startTime;
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        date = new Date(System.currentTimeMillis());
        // The range covers today on the device clock: the "yyyy-MM-dd" prefix joined with
        // "00:00:00" as start and "23:59:59" as end.
        String endTime = simpleDateFormat.format(date).substring(0, 10) + " 23:59:59";
        String EndTime[] = endTime.split(" ");
        EndTime[0].split("-");
        startTime = EndTime[0] + " 00:00:00";
        // A station with device_count "0" sends no request, so loading must be hidden here because
        // no result callback will follow.
        if (!device_count.equals("0")) {
            mvpPresenter.getStatisticsData(startTime, endTime, 0, station_id);
        } else {
            hideLoading();//没有设备把loading框隐藏起来
        }
    }

    @Override
    public void getStatisticsDataResult(String data) {
        if (data == null) {
        } else if (data.equals("null")) {

        }else if (TextUtils.isEmpty(data)) {

        }
        else if (date_type == 0) {
            StatisticsEntity local_data_data = GJsonUtil.fromJson(data, StatisticsEntity.class);
            // With no series to draw, the chart is only refreshed and loading is hidden.
            if (local_data_data == null || local_data_data.getData() == null || local_data_data.getData().size() <= 0) {
                rvPower.notifyDataSetChanged();
                hideLoading();
            } else {
                local_data = addDatas(local_data_data);
                setLineChartData(local_data);
            }

        } else if (date_type > 0) {
            DataScanEntity bar_data_data = GJsonUtil.fromJson(data, DataScanEntity.class);
            if (bar_data_data == null || bar_data_data.getData() == null || bar_data_data.getData().size() <= 0) {
                rvPowerNum.notifyDataSetChanged();
                hideLoading();
            } else {
                //补足月度和年度的数据，天度的数据不需要补齐
                bar_data = fillDatas(bar_data_data);
                setBarChartData(bar_data);
            }
        } else {

            hideLoading();
        }
    }

    private DataScanEntity fillDatas(DataScanEntity bar_data) {
        // Only date_type 1 (month) and 2 (year) are padded. Any other type returns the data
        // unchanged.
        if (date_type == 1) {
            monthData(bar_data);
        }
        if (date_type == 2) {
            yearData(bar_data);
        }
        return bar_data;
    }

    private void month1Data(DataScanEntity bar_data) {
        if (bar_data.getData().get(0) != null && bar_data.getData().get(0).size() > 0) {
            List<DataScanEntity.DataBean> xdata = bar_data.getData().get(0);
            int count = xdata.size();
            String timeStr = xdata.get(count - 1).getDatetime();//获得横坐标的日期
            String day = timeStr.substring(7, 9);
            String mon = timeStr.substring(5, 7);
            String year = timeStr.substring(0, 4);
            int dayInt = Integer.parseInt(day);
            int monInt = Integer.parseInt(mon);
            int yearInt = Integer.parseInt(year);
            int number;
            switch (monInt) {
                case 1:
                case 3:
                case 5:
                case 7:
                case 8:
                case 10:
                case 12:
                    number = 31;
                    break;
                case 2:
                    if (yearInt % 4 == 0) {
                        number = 29;
                    } else {
                        number = 28;
                    }
                    break;
                default:
                    number = 30;
            }
            if (count < number) {
                for (int i = count; i < number; i++) {
                    DataScanEntity.DataBean data_bean = new DataScanEntity.DataBean();
                    dayInt++;
                    if (monInt < 10) {
                        if (dayInt < 10) {
                            data_bean.setDatetime(yearInt + "-0" + monInt + "-0" + dayInt);
                        } else {
                            data_bean.setDatetime(yearInt + "-0" + monInt + "-" + dayInt);
                        }
                    } else {
                        if (dayInt < 10) {
                            data_bean.setDatetime(yearInt + "-" + monInt + "-0" + dayInt);
                        } else {
                            data_bean.setDatetime(yearInt + "-" + monInt + "-" + dayInt);
                        }
                    }
                    data_bean.setAvgValue("0.0");
                    xdata.add(i, data_bean);
                    bar_data.getData().set(0, xdata);
                }
            }
        }
    }

    private void yearData(DataScanEntity bar_data) {
        if(bar_data==null) {
            return;
        }
      if (bar_data.getData()==null){
          return;
      }
      if (bar_data.getData().size()==0){
          return;
      }
        List<DataScanEntity.DataBean> xdata = bar_data.getData().get(0);
        int count = xdata.size();
        if(count<1)  return;
        String timeStr = xdata.get(count - 1).getDatetime();//获得横坐标的日期
       if (TextUtils.isEmpty(timeStr)||timeStr.length()<6){
           return;
       }
         // The last point is read as "yyyy-MM": year at 0–4, month at 5–7.
         String  mon= timeStr.substring(5, 7);
        String year = timeStr.substring(0, 4);
        int monInt = Integer.parseInt(mon);
        int yearInt = Integer.parseInt(year);
        // Months after the last returned month are filled with zero values up to 12. For example,
        // a last point of "yyyy-07" with 7 points adds months 08 through 12.
        if (count < 12) {
            for (int i = count; i < 12; i++) {
                DataScanEntity.DataBean data_bean = new DataScanEntity.DataBean();
                monInt++;
                if (monInt < 10) {
                    data_bean.setDatetime(yearInt + "-0" + monInt);
                } else {
                    data_bean.setDatetime(yearInt + "-" + monInt);
                }
                data_bean.setAvgValue("0.0");
                xdata.add(i, data_bean);
                bar_data.getData().set(1, xdata);
            }
        }
    }

    /**
     * 针对月度的补值
     */
    private void monthData(DataScanEntity bar_data) {
        if(bar_data ==null) return;
        if(bar_data.getData()==null)  return;
        if(bar_data.getData().size()==0)  return;
        if (bar_data.getData().get(0) == null || bar_data.getData().get(0).size() <= 0) {
            return;
        }
        List<DataScanEntity.DataBean> xdata = bar_data.getData().get(0);
        if(xdata==null) return;
        int count = xdata.size();
        if(count==0) return;
        String timeStr = xdata.get(count - 1).getDatetime();//获得横坐标的日期
        if(timeStr.length()<11)  return;
        // The last point is read as "yyyy-MM-dd": year at 0–4, month at 5–7, day at 8–10.
        String day =timeStr.substring(8, 10);
        String mon = timeStr.substring(5, 7);
        String year = timeStr.substring(0, 4);
        int dayInt  =Integer.parseInt(day);
        int monInt = Integer.parseInt(mon);
        int yearInt = Integer.parseInt(year);
        int number = 0;
        // Gives the number of days in the parsed month. February gets 29 days when the year is
        // divisible by 4, otherwise 28.
        switch (monInt) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                number = 31;
                break;
            case 9:
            case 11:
            case 4:
            case 6:
                number = 30;
                break;
            case 2:
                if (yearInt % 4 == 0) {
                    number = 29;
                } else {
                    number = 28;
                }
                break;
        }

        // Days after the last returned day are filled with zero values up to the month's length.
        // For example, month 4 with 20 points ending on day 20 gets days 21–30 added, 10 new
        // points in all.
        if (count < number) {
            for (int i = count; i < number; i++) {
                DataScanEntity.DataBean data_bean = new DataScanEntity.DataBean();
                dayInt++;
                if (monInt < 10) {
                    if(dayInt<10){
                        data_bean.setDatetime(yearInt + "-0" + monInt+"-0"+dayInt);
                    }
                    else {
                        data_bean.setDatetime(yearInt + "-0" + monInt+"-"+dayInt);
                    }

                } else {
                    if(dayInt<10){
                        data_bean.setDatetime(yearInt + "-"+ monInt+"-0"+dayInt);
                    }
                    else {
                        data_bean.setDatetime(yearInt + "-" + monInt+"-"+dayInt);
                    }

                }
                data_bean.setAvgValue("0.0");
                xdata.add(i, data_bean);
                bar_data.getData().set(0, xdata);
            }
        }
    }

    private StatisticsEntity addDatas(StatisticsEntity local_data_data) {
        //按电站类型补齐对应的曲线数据
        if (station_type.equals("1")) {
            firstData(local_data_data);
            thirdData(local_data_data);
        } else {
            zeroData(local_data_data);
            secondData(local_data_data);
        }
        return local_data_data;
    }

    private void zeroData(StatisticsEntity local_data_data) {

        try {
            if(local_data_data==null||local_data_data.getData()==null||local_data_data.getData().size()<1)
                return;
            //此处传list不能用lsit<sting>  应该是list<list>集合
            List<StatisticsEntity.DataBean> pvList = local_data_data.getData().get(0);
            if (pvList==null) return;
            int pvCount = pvList.size();
            if (pvCount == 0) {
                return;
            }
            //将空值置为0.0
            for (int i = 0; i < pvCount; i++) {
                if (pvList.get(i).getValue() == null) {
                    pvList.get(i).setValue("0.0");
                }
            }
            //补齐到144个点，再添加24:00:00的时间点
            if (pvCount > 0) {
                // The last existing point supplies both the date prefix and the starting hour. It
                // must look like "yyyy-MM-dd HH:mm:ss", or substring(11, 13) throws and the catch
                // shows the failure toast.
                String tag_datatime_pv = pvList.get(pvCount - 1).getDatetime();//获得横坐标的日期
                int hour_pv = Integer.parseInt(tag_datatime_pv.substring(11, 13));
                // Padding assumes the existing points are consecutive 10-minute slots starting at
                // 00:00. The minute of each new point comes from its index (i % 6 * 10), not from
                // the last timestamp. For example, with 84 points ending in hour 13, i = 84 gives
                // hour 14 and "14:00:00", and i = 85 gives "14:10:00". The loop stops at 144 = 24
                // × 6 slots.
                if (pvCount < 144) {
                    for (int i = pvCount; i < 144; i++) {
                        StatisticsEntity.DataBean statisticsEntity_bean = new StatisticsEntity.DataBean();
                        // When i % 6 is 0 a new hour starts, so the hour is bumped before
                        // formatting and the minute part becomes ":0" + 0, which is ":00".
                        if (i % 6 == 0) {
                            hour_pv++;
                            if (hour_pv < 10) {
                                statisticsEntity_bean.setDatetime(tag_datatime_pv.substring(0, 11) + "0" + hour_pv + ":0" + i % 6 * 10 + ":00");
                            } else {
                                statisticsEntity_bean.setDatetime(tag_datatime_pv.substring(0, 11) + hour_pv + ":0" + i % 6 * 10 + ":00");
                            }

                        } else {
                            statisticsEntity_bean.setDatetime(tag_datatime_pv.substring(0, 11) + hour_pv + ":" + i % 6 * 10 + ":00");
                        }

                        statisticsEntity_bean.setValue("0.0");
                        pvList.add(i, statisticsEntity_bean);
                        local_data_data.getData().set(0, pvList);
                    }
                }

                // After padding, one more zero point at "24:00:00" closes the day, so a full
                // series holds 145 entries.
                StatisticsEntity.DataBean statisticsEntity_bean = new StatisticsEntity.DataBean();
                statisticsEntity_bean.setValue("0.0");
                // substring(0, 11) keeps "yyyy-MM-dd " including the trailing space, so the time
                // text can be appended directly.
                statisticsEntity_bean.setDatetime(tag_datatime_pv.substring(0, 11) + "24:00:00");
                pvList.add(statisticsEntity_bean);
                local_data_data.getData().set(0, pvList);
            }
        }catch (Exception e){
            ToastUtils.showToast(App.getInstance(),getResources().getString(R.string.failure));
            e.printStackTrace();
        }

    }

    private void firstData(StatisticsEntity local_data_data) {
        try {
            if(local_data_data==null||local_data_data.getData()==null||local_data_data.getData().size()<2)
                return;
            List<StatisticsEntity.DataBean> gridList = local_data_data.getData().get(1);
            if (gridList==null) return;
            int gridCount = gridList.size();
            //将空值置为0.0

            for (int i = 0; i < gridCount; i++) {
                if (gridList.get(i).getValue() == null) {
                    gridList.get(i).setValue("0.0");
                }
            }
            if(gridCount<1)  return;
            //补齐到144个点，再添加24:00:00的时间点
            String tag_datatime_grid = gridList.get(gridCount - 1).getDatetime();//获得横坐标的日期
            int hour_grid = Integer.parseInt(tag_datatime_grid.substring(11, 13));
            // Same 144-slot padding and hour rollover as the PV series, applied to series 1.
            if (gridCount < 144) {
                for (int i = gridCount; i < 144; i++) {
                    StatisticsEntity.DataBean statisticsEntity_bean = new StatisticsEntity.DataBean();
                    //因为数据生成时求的是10分钟平均，所以用counts%6
                    if (i % 6 == 0) {
                        hour_grid++;
                        if (hour_grid < 10) {
                            statisticsEntity_bean.setDatetime(tag_datatime_grid.substring(0, 11) + "0" + hour_grid + ":0" + i % 6 * 10 + ":00");
                        } else {
                            statisticsEntity_bean.setDatetime(tag_datatime_grid.substring(0, 11) + hour_grid + ":0" + i % 6 * 10 + ":00");
                        }

                    } else {
                        statisticsEntity_bean.setDatetime(tag_datatime_grid.substring(0, 11) + hour_grid + ":" + i % 6 * 10 + ":00");
                    }

                    statisticsEntity_bean.setValue("0.0");
                    gridList.add(i, statisticsEntity_bean);
                    local_data_data.getData().set(1, gridList);
                }
            }
            StatisticsEntity.DataBean statisticsEntity_bean = new StatisticsEntity.DataBean();
            statisticsEntity_bean.setValue("0.0");
            statisticsEntity_bean.setDatetime(tag_datatime_grid.substring(0, 11) + "24:00:00");
            gridList.add(statisticsEntity_bean);
            local_data_data.getData().set(1, gridList);
        }catch (Exception e){
            ToastUtils.showToast(App.getInstance(),getResources().getString(R.string.failure));
            e.printStackTrace();
        }
    }

    private void secondData(StatisticsEntity local_data_data) {

        try {
            if(local_data_data==null||local_data_data.getData()==null||local_data_data.getData().size()<3)
                return;
            //此处传list不能用lsit<sting>  应该是list<list>集合
            List<StatisticsEntity.DataBean> batterList = local_data_data.getData().get(2);
            if (batterList==null) return;
            int pvCount = batterList.size();
            if (pvCount == 0) {
                return;
            }
            //将空值置为0.0
            for (int i = 0; i < pvCount; i++) {
                if (batterList.get(i).getValue() == null) {
                    batterList.get(i).setValue("0.0");
                }
            }
            //补齐到144个点，再添加24:00:00的时间点
            String tag_datatime_batter = batterList.get(pvCount - 1).getDatetime();//获得横坐标的日期
            int hour_pv = Integer.parseInt(tag_datatime_batter.substring(11, 13));
            // Same 144-slot padding as the PV series, applied to series 2.
            if (pvCount < 144) {
                for (int i = pvCount; i < 144; i++) {
                    StatisticsEntity.DataBean statisticsEntity_bean = new StatisticsEntity.DataBean();
                    if (i % 6 == 0) {
                        hour_pv++;
                        if (hour_pv < 10) {
                            statisticsEntity_bean.setDatetime(tag_datatime_batter.substring(0, 11) + "0" + hour_pv + ":0" + i % 6 * 10 + ":00");
                        } else {
                            statisticsEntity_bean.setDatetime(tag_datatime_batter.substring(0, 11) + hour_pv + ":0" + i % 6 * 10 + ":00");
                        }

                    } else {
                        statisticsEntity_bean.setDatetime(tag_datatime_batter.substring(0, 11) + hour_pv + ":" + i % 6 * 10 + ":00");
                    }

                    statisticsEntity_bean.setValue("0.0");
                    batterList.add(i, statisticsEntity_bean);
                    local_data_data.getData().set(2, batterList);
                }
            }
            StatisticsEntity.DataBean statisticsEntity_bean = new StatisticsEntity.DataBean();
            statisticsEntity_bean.setValue("0.0");
            statisticsEntity_bean.setDatetime(tag_datatime_batter.substring(0, 11) + "24:00:00");
            batterList.add(statisticsEntity_bean);
            local_data_data.getData().set(2, batterList);
        }catch (Exception e){
            ToastUtils.showToast(App.getInstance(),getResources().getString(R.string.failure));
            e.printStackTrace();
        }

    }

    private void thirdData(StatisticsEntity local_data_data) {
        try {
            if(local_data_data==null||local_data_data.getData()==null||local_data_data.getData().size()<4)
                return ;
            List<StatisticsEntity.DataBean> scList = local_data_data.getData().get(3);
            if (scList==null) return;
            int scCount = scList.size();
            //将空值置为0.0
            for (int i = 0; i < scCount; i++) {
                if (scList.get(i).getValue() == null) {
                    scList.get(i).setValue("0.0");
                }
            }
            if(scCount==0)  return;
            //补齐到144个点，再添加24:00:00的时间点
            String tag_datatime_sc = scList.get(scCount - 1).getDatetime();//获得横坐标的日期
            int hour_sc = Integer.parseInt(tag_datatime_sc.substring(11, 13));
            // Same 144-slot padding as the grid series, applied to series 3.
            if (scCount < 144) {
                for (int i = scCount; i < 144; i++) {
                    StatisticsEntity.DataBean statisticsEntity_bean = new StatisticsEntity.DataBean();
                    //因为数据生成时求的是10分钟平均，所以用counts%6
                    if (i % 6 == 0) {
                        hour_sc++;
                        if (hour_sc < 10) {
                            statisticsEntity_bean.setDatetime(tag_datatime_sc.substring(0, 11) + "0" + hour_sc + ":0" + i % 6 * 10 + ":00");
                        } else {
                            statisticsEntity_bean.setDatetime(tag_datatime_sc.substring(0, 11) + hour_sc + ":0" + i % 6 * 10 + ":00");
                        }

                    } else {
                        statisticsEntity_bean.setDatetime(tag_datatime_sc.substring(0, 11) + hour_sc + ":" + i % 6 * 10 + ":00");
                    }

                    statisticsEntity_bean.setValue("0.0");
                    scList.add(i, statisticsEntity_bean);
                    local_data_data.getData().set(3, scList);
                }
            }
            StatisticsEntity.DataBean statisticsEntity_bean = new StatisticsEntity.DataBean();
            statisticsEntity_bean.setValue("0.0");
            statisticsEntity_bean.setDatetime(tag_datatime_sc.substring(0, 11) + "24:00:00");
            scList.add(statisticsEntity_bean);
            local_data_data.getData().set(3, scList);
        }catch (Exception e){
            ToastUtils.showToast(App.getInstance(),getResources().getString(R.string.failure));
            e.printStackTrace();
        }
    }

}
