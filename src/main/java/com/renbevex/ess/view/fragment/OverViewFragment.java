/*
 * Shows a dashboard of earnings, energy savings, station counts, generation figures, alarm count
 * and current weather, filling bound views from a chain of presenter requests. A load starts with
 * getOverViewData, and each result handler fills its views and then requests the next set:
 * overview earnings, then energy savings, then station counts and generation, then alarms for the
 * last 24 hours. The loading view and refresh spinner are cleared at the station-count step, or
 * earlier when the energy payload is empty. Weather is requested separately, from the location
 * returned by LocationUtils, through the weather SDK. Bound view fields become null after
 * onDestroyView, so the result handlers and the weather callback check them before writing.
 */
package com.renbevex.ess.view.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cbl.base.fragment.RxMvpBaseFragment;
import com.cbl.base.log.HexLog;
import com.cbl.base.tools.ToastUtils;
import com.google.gson.Gson;
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.contact.OverViewContact;
import com.renbevex.ess.entity.OverViewEntity;
import com.renbevex.ess.entity.OverviewEarningEntity;
import com.renbevex.ess.entity.OverviewNumberEntity;
import com.renbevex.ess.entity.PowerStationAlarmResultBean;
import com.renbevex.ess.presenter.OverViewPresenter;
import com.renbevex.ess.utils.LocationUtils;
import com.qweather.sdk.bean.base.Lang;
import com.qweather.sdk.bean.base.Unit;
import com.qweather.sdk.bean.weather.WeatherNowBean;
import com.qweather.sdk.view.QWeather;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Talks to its presenter through the inherited presenter field and implements the view side of
 * OverViewContact with the result methods below.
 */
public class OverViewFragment extends RxMvpBaseFragment<OverViewContact.presenter> implements OverViewContact.view {

    @BindView(R.id.iv_overview_weather)
    ImageView ivOverviewWeather;
    @BindView(R.id.tv_overview_weather_value)
    TextView tvOverviewWeatherValue;
    @BindView(R.id.tv_overview_weather_num_value)
    TextView tvOverviewWeatherNumValue;
    @BindView(R.id.ll_overview_weather)
    LinearLayout llOverviewWeather;
    @BindView(R.id.tv_monthly_income_value)
    TextView tvMonthlyIncomeValue;
    @BindView(R.id.tv_current_yield_value)
    TextView tvCurrentYieldValue;
    @BindView(R.id.tv_accumulate_income_value)
    TextView tvAccumulateIncomeValue;
    @BindView(R.id.tv_unit1)
    TextView tvUnit1;
    @BindView(R.id.tv_unit2)
    TextView tvUnit2;
    @BindView(R.id.tv_unit3)
    TextView tvUnit3;
    @BindView(R.id.tv_total_value)
    TextView tvTotalValue;
    @BindView(R.id.tv_power_station_num_value)
    TextView tvPowerStationNumValue;
    @BindView(R.id.ll_total)
    LinearLayout llTotal;
    @BindView(R.id.tv_realtime_power_values)
    TextView tvRealtimePowerValues;
    @BindView(R.id.tv_realtime_power_value)
    TextView tvRealtimePowerValue;
    @BindView(R.id.tv_realtime_power_label)
    TextView tvRealtimePowerLabel;
    @BindView(R.id.ll_realtime_power)
    LinearLayout llRealtimePower;
    @BindView(R.id.tv_installed_capacity_value)
    TextView tvInstalledCapacityValue;
    @BindView(R.id.tv_monthly_generate_electricity_value)
    TextView tvMonthlyGenerateElectricityValue;
    @BindView(R.id.tv_daily_power_value)
    TextView tvDailyPowerValue;
    @BindView(R.id.tv_daily_power_values)
    TextView tvDailyPowerValues;
    @BindView(R.id.tv_cumulative_power_generation_value)
    TextView tvCumulativePowerGenerationValue;
    @BindView(R.id.tv_online_num_value)
    TextView tvOnlineNumValue;
    @BindView(R.id.tv_part_of_online_num_value)
    TextView tvPartOfOnlineNumValue;
    @BindView(R.id.tv_all_offline_num_value)
    TextView tvAllOfflineNumValue;
    @BindView(R.id.tv_co2_emission_reductions_num_value)
    TextView tvCo2EmissionReductionsNumValue;
    @BindView(R.id.tv_economized_standard_coal_num_value)
    TextView tvEconomizedStandardCoalNumValue;
    @BindView(R.id.fl_circles)
    FrameLayout flCircles;
    /**
     * Holds the binding from the most recent onCreateView; it is replaced on each call and
     * released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_total_tree_value)
    TextView tvTotalTreeValue;
    @BindView(R.id.fl_weather)
    FrameLayout flWeather;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;
    private boolean is_first = true;
    @BindView(R.id.fl_circle)
    FrameLayout flCircle;
    /**
     * Shared two-decimal formatter for power, capacity and generation in getSoicalDataResult, e.g.
     * 3.5 becomes "3.50" and 1234.567 becomes "1234.57"; the decimal separator follows the default
     * locale.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    @BindView(R.id.tv_spont_electricity_label)
    TextView tvSpontElectricityLabel;
    @BindView(R.id.tv_spont_electricity_value)
    TextView tvSpontElectricityValue;
    @BindView(R.id.ll_spont_electricity)
    LinearLayout llSpontElectricity;
    @BindView(R.id.tv_daily_revenue_label)
    TextView tvDailyRevenueLabel;
    @BindView(R.id.tv_daily_revenue_value)
    TextView tvDailyRevenueValue;
    @BindView(R.id.ll_daily_revenue)
    LinearLayout llDailyRevenue;
    @BindView(R.id.tv_total_revenue_label)
    TextView tvTotalRevenueLabel;
    @BindView(R.id.tv_total_revenue_value)
    TextView tvTotalRevenueValue;
    @BindView(R.id.ll_total_revenue)
    LinearLayout llTotalRevenue;
    @BindView(R.id.tv_total_label)
    TextView tvTotalLabel;
    @BindView(R.id.ll_alarm_num_value)
    TextView llAlarmNumValue;
    @BindView(R.id.ll_alarm_num_label)
    TextView llAlarmNumLabel;
    @BindView(R.id.ll_alarm_num)
    LinearLayout llAlarmNum;
    /**
     * Inflated layout cached for the life of the fragment instance, so view recreation reuses the
     * same tree instead of inflating again.
     */
    private View root_view;

    @Override
    public OverViewContact.presenter createPresenter() {
        // Passes this fragment as the presenter's view.
        return new OverViewPresenter(this);
    }


    @Override
    public void onAttach(@NonNull Context context) {
        Resources res = context.getResources();
        Configuration config = res.getConfiguration();
        config.fontScale = ( float ) 1.0; //1 设置正常字体大小的倍数
        // Writes the changed configuration back into the shared Resources before the base class
        // attaches, so layouts inflated afterwards ignore the user's font-size setting; a user
        // scale of 1.3, for instance, is replaced by 1.0.
        res.updateConfiguration(config, res.getDisplayMetrics());
        super.onAttach(context);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        HexLog.e("onCreateView执行");

        // Only the first call inflates; a later call returns the cached root with its old texts
        // still shown until new data arrives, and ButterKnife binds the fields to that same tree
        // again.
        if (root_view == null) {
            root_view = setContentView(inflater, R.layout.overview_fragment, container, false);
            HexLog.e("onCreateView set执行");

        }
        //依赖注入
        unbinder = ButterKnife.bind(this, root_view);
        return root_view;
    }

    /**
     * 提供需要天气加载数据
     */
    public void loadWeather() {
        // When no location is returned, no weather request is made and the weather frame keeps
        // whatever visibility it already had.
        Location location = LocationUtils.getInstance(context).showLocation();
        if (location != null) {
            HexLog.e("定位数据不为空");
            // Coordinates go longitude first, then latitude, joined by a comma, so longitude 10.5
            // and latitude 20.25 give "10.5,20.25".
            String mainLocation = location.getLongitude() + "," + location.getLatitude();
            // Asks for current conditions in English with metric units; the listener may run after
            // the view is destroyed, which is why each view is null-checked inside it.
            QWeather.getWeatherNow(context, mainLocation, Lang.EN, Unit.METRIC, new QWeather.OnResultWeatherNowListener() {
                @Override
                public void onError(Throwable e) {
                    // An error hides the whole weather frame; a later successful call shows it
                    // again.
                    if (flWeather != null) {
                        flWeather.setVisibility(View.GONE);
                    }
                    HexLog.e("getWeather onError: " + e);
                }

                @Override
                public void onSuccess(WeatherNowBean weatherBean) {
                    if (flWeather != null) {
                        flWeather.setVisibility(View.VISIBLE);
                    }
                    HexLog.e("getWeatherNow  onSuccess " + new Gson().toJson(weatherBean));
                    // Condition text gets a trailing space so it stays apart from the temperature,
                    // which is shown with ℃ appended, e.g. temp "26" shows "26℃".
                    if (tvOverviewWeatherValue != null && weatherBean != null && weatherBean.getNow() != null && !TextUtils.isEmpty(weatherBean.getNow().getText())) {
                        tvOverviewWeatherValue.setText(weatherBean.getNow().getText() + " ");
                    }
                    if (tvOverviewWeatherNumValue != null && weatherBean != null && weatherBean.getNow() != null && !TextUtils.isEmpty(weatherBean.getNow().getTemp())) {
                        tvOverviewWeatherNumValue.setText(weatherBean.getNow().getTemp() + "℃");
                    }
                    // The icon code string selects the drawable named weather_ plus the same
                    // number, e.g. "101" picks R.drawable.weather_101; a code with no branch
                    // leaves the previous image in place.
                    if (tvOverviewWeatherValue != null && weatherBean.getNow() != null && !TextUtils.isEmpty(weatherBean.getNow().getIcon())) {
                        String num = weatherBean.getNow().getIcon();
                        if (ivOverviewWeather != null) {
                            if (Integer.parseInt(num) == (100)) {
                                ivOverviewWeather.setImageResource(R.drawable.weather_100);
                            } else if (Integer.parseInt(num) == (101)) {
                                ivOverviewWeather.setImageResource(R.drawable.weather_101);
                            } else if (Integer.parseInt(num) == (102)) {
                                ivOverviewWeather.setImageResource(R.drawable.weather_102);
                            } else if (Integer.parseInt(num) == (103)) {
                                ivOverviewWeather.setImageResource(R.drawable.weather_103);
                            } else if (Integer.parseInt(num) == (104)) {
                                ivOverviewWeather.setImageResource(R.drawable.weather_104);
                            } else if (Integer.parseInt(num) == (150)) {
                                ivOverviewWeather.setImageResource(R.drawable.weather_150);
                            } else if (Integer.parseInt(num) == (154)) {
                                ivOverviewWeather.setImageResource(R.drawable.weather_154);
                            } else if (Integer.parseInt(num) == (153)) {
                                ivOverviewWeather.setImageResource(R.drawable.weather_153);
                            } else if (Integer.parseInt(num) == (300)) {
                                ivOverviewWeather.setImageResource(R.drawable.weather_300);
                            } else if (Integer.parseInt(num) == (301)) {
                                ivOverviewWeather.setImageResource(R.drawable.weather_301);
                            } else if (Integer.parseInt(num) == (302)) {
                                ivOverviewWeather.setImageResource(R.drawable.weather_302);
                            } else if (Integer.parseInt(num) == (303)) {
                                ivOverviewWeather.setImageResource(R.drawable.weather_303);
                            } else if (Integer.parseInt(num) == (304)) {
                                ivOverviewWeather.setImageResource(R.drawable.weather_304);
                            } else if (Integer.parseInt(num) == (305)) {
                                ivOverviewWeather.setImageResource(R.drawable.weather_305);
                            } else if (Integer.parseInt(num) == (306)) {
                                ivOverviewWeather.setImageResource(R.drawable.weather_306);
                            } else if (Integer.parseInt(num) == (307)) {
                                ivOverviewWeather.setImageResource(R.drawable.weather_307);
                            } else if (Integer.parseInt(num) == (308)) {
                                ivOverviewWeather.setImageResource(R.drawable.weather_308);

                            } else if (Integer.parseInt(num) == (309)) {
                                ivOverviewWeather.setImageResource(R.drawable.weather_309);
                            } else if (Integer.parseInt(num) == (310)) {
                                ivOverviewWeather.setImageResource(R.drawable.weather_310);
                            } else if (Integer.parseInt(num) == (311)) {
                                ivOverviewWeather.setImageResource(R.drawable.weather_311);
                            } else if (Integer.parseInt(num) == (312)) {
                                ivOverviewWeather.setImageResource(R.drawable.weather_312);
                            } else if (Integer.parseInt(num) == (313)) {
                                ivOverviewWeather.setImageResource(R.drawable.weather_313);
                            } else if (Integer.parseInt(num) == (314)) {
                                ivOverviewWeather.setImageResource(R.drawable.weather_314);

                            } else if (Integer.parseInt(num) == (315)) {
                                ivOverviewWeather.setImageResource(R.drawable.weather_315);
                            } else if (Integer.parseInt(num) == (316)) {
                                ivOverviewWeather.setImageResource(R.drawable.weather_316);
                            } else if (Integer.parseInt(num) == (317)) {
                                ivOverviewWeather.setImageResource(R.drawable.weather_317);
                            } else if (Integer.parseInt(num) == (318)) {
                                ivOverviewWeather.setImageResource(R.drawable.weather_318);
                            } else if (Integer.parseInt(num) == (350)) {
                                ivOverviewWeather.setImageResource(R.drawable.weather_350);
                            } else if (Integer.parseInt(num) == (351)) {
                                ivOverviewWeather.setImageResource(R.drawable.weather_351);
                            } else if (Integer.parseInt(num) == (399)) {
                                ivOverviewWeather.setImageResource(R.drawable.weather_399);
                            } else if (Integer.parseInt(num) == (400)) {
                                ivOverviewWeather.setImageResource(R.drawable.weather_400);

                            } else if (Integer.parseInt(num) == (401)) {
                                ivOverviewWeather.setImageResource(R.drawable.weather_401);
                            } else if (Integer.parseInt(num) == (402)) {
                                ivOverviewWeather.setImageResource(R.drawable.weather_402);
                            } else if (Integer.parseInt(num) == (403)) {
                                ivOverviewWeather.setImageResource(R.drawable.weather_403);
                            } else if (Integer.parseInt(num) == (404)) {
                                ivOverviewWeather.setImageResource(R.drawable.weather_404);
                            } else if (Integer.parseInt(num) == (405)) {
                                ivOverviewWeather.setImageResource(R.drawable.weather_405);
                            } else if (Integer.parseInt(num) == (406)) {
                                ivOverviewWeather.setImageResource(R.drawable.weather_406);
                            } else if (Integer.parseInt(num) == (407)) {
                                ivOverviewWeather.setImageResource(R.drawable.weather_407);
                            } else if (Integer.parseInt(num) == (408)) {
                                ivOverviewWeather.setImageResource(R.drawable.weather_408);

                            } else if (Integer.parseInt(num) == (409)) {
                                ivOverviewWeather.setImageResource(R.drawable.weather_409);
                            } else if (Integer.parseInt(num) == (410)) {
                                ivOverviewWeather.setImageResource(R.drawable.weather_410);
                            } else if (Integer.parseInt(num) == (456)) {
                                ivOverviewWeather.setImageResource(R.drawable.weather_456);
                            } else if (Integer.parseInt(num) == (457)) {
                                ivOverviewWeather.setImageResource(R.drawable.weather_457);
                            } else if (Integer.parseInt(num) == (499)) {
                                ivOverviewWeather.setImageResource(R.drawable.weather_499);
                            } else if (Integer.parseInt(num) == (500)) {
                                ivOverviewWeather.setImageResource(R.drawable.weather_500);

                            } else if (Integer.parseInt(num) == (501)) {
                                ivOverviewWeather.setImageResource(R.drawable.weather_501);
                            } else if (Integer.parseInt(num) == (502)) {
                                ivOverviewWeather.setImageResource(R.drawable.weather_502);
                            } else if (Integer.parseInt(num) == (503)) {
                                ivOverviewWeather.setImageResource(R.drawable.weather_503);
                            } else if (Integer.parseInt(num) == (504)) {
                                ivOverviewWeather.setImageResource(R.drawable.weather_504);
                            } else if (Integer.parseInt(num) == (507)) {
                                ivOverviewWeather.setImageResource(R.drawable.weather_507);
                            } else if (Integer.parseInt(num) == (508)) {
                                ivOverviewWeather.setImageResource(R.drawable.weather_508);
                            } else if (Integer.parseInt(num) == (509)) {
                                ivOverviewWeather.setImageResource(R.drawable.weather_509);
                            } else if (Integer.parseInt(num) == (510)) {
                                ivOverviewWeather.setImageResource(R.drawable.weather_510);

                            } else if (Integer.parseInt(num) == (511)) {
                                ivOverviewWeather.setImageResource(R.drawable.weather_511);
                            } else if (Integer.parseInt(num) == (512)) {
                                ivOverviewWeather.setImageResource(R.drawable.weather_512);
                            } else if (Integer.parseInt(num) == (513)) {
                                ivOverviewWeather.setImageResource(R.drawable.weather_513);
                            } else if (Integer.parseInt(num) == (514)) {
                                ivOverviewWeather.setImageResource(R.drawable.weather_514);
                            } else if (Integer.parseInt(num) == (515)) {
                                ivOverviewWeather.setImageResource(R.drawable.weather_515);
                            } else if (Integer.parseInt(num) == (900)) {
                                ivOverviewWeather.setImageResource(R.drawable.weather_900);
                            } else if (Integer.parseInt(num) == (901)) {
                                ivOverviewWeather.setImageResource(R.drawable.weather_901);
                            } else if (Integer.parseInt(num) == (999)) {
                                ivOverviewWeather.setImageResource(R.drawable.weather_999);

                            }
                        }
                    }

                }
            });
        }
    }

    @Override
    public void initView() {
        super.initView();
        llRealtimePower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        swip.setEnabled(true);
        // 设置下拉圆圈的颜色
        swip.setColorSchemeResources(R.color.color_00c714,
                R.color.color_00A0EA,R.color.color_FF0000);
        // 设置监听
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts the whole data chain and reloads the weather; the
                // spinner is stopped later by getEnergyDataResult or getSoicalDataResult, not
                // here.
                presenter.getOverViewData(true);
                loadWeather();
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        HexLog.e("onStart执行");

    }

    @Override
    public void initData() {
        // Only the weather is loaded here; the station data chain is started from firstLoad, swipe
        // refresh or refreshAction.
        super.initData();
        loadWeather();
    }


    @Override
    public void onResume() {
        super.onResume();
        HexLog.e("onResume执行");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Public entry that reruns the data chain with false instead of the true passed by firstLoad
     * and swipe refresh; unlike swipe refresh it does not reload the weather.
     */
    public void refreshAction() {
        presenter.getOverViewData(false);
    }


    @Override
    protected void firstLoad() {
        super.firstLoad();
        HexLog.e("OverViewFragment firstLoad执行");
        presenter.getOverViewData(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings, nulling the view fields; root_view stays cached, so the next
        // onCreateView binds to it again.
        unbinder.unbind();
    }

    @Override
    public void getOverViewDataResult(OverViewEntity entity) {
        // A fresh "#0.00" formatter is built per call and prints these values the same way
        // decimalFormat does, e.g. "1500" becomes "1500.00" and "0.5" becomes "0.50".
        DecimalFormat df = new DecimalFormat("#0.00");
        // A null entity or null data skips every view update here and shows an error toast, but
        // the chain still goes on to getEnergyData below.
        if (entity != null&& entity.getData() != null) {
            if (tvUnit1 != null) {
                // One currency symbol labels all three income units and is also appended to the
                // daily and total revenue labels.
                tvUnit1.setText(entity.getData().getCurrencySymbol());
            }
            if (tvUnit2 != null) {
                tvUnit2.setText(entity.getData().getCurrencySymbol());
            }
            if (tvUnit3 != null) {
                tvUnit3.setText(entity.getData().getCurrencySymbol());
            }
            if (tvMonthlyIncomeValue != null) {
                // A non-numeric or null profit string throws and falls back to the raw value, so
                // "12.5" shows "12.50" while "n/a" is shown unchanged and null shows as empty
                // text.
                try {
                    double mon_inci = Double.parseDouble(entity.getData().getMonthProfit());
                    String string = df.format(mon_inci);
                    HexLog.e("这是月收入的值 = "+string);
                    tvMonthlyIncomeValue.setText(string);
                }catch (Exception e){
                    tvMonthlyIncomeValue.setText(entity.getData().getMonthProfit());
                }

            }
            if (tvCurrentYieldValue != null) {
                try {
                    double year_inci = Double.parseDouble(entity.getData().getYearProfit());
                    String string = df.format(year_inci);
                    tvCurrentYieldValue.setText(string);
                }catch (Exception e){
                    tvCurrentYieldValue.setText(entity.getData().getYearProfit());
                }
            }
            if (tvAccumulateIncomeValue != null) {
                try {
                    double total_inci = Double.parseDouble(entity.getData().getTotalProfit());
                    String string = df.format(total_inci);
                    tvAccumulateIncomeValue.setText(string );
                }catch (Exception e){
                    tvAccumulateIncomeValue.setText(entity.getData().getTotalProfit());
                }

            }
            if (tvDailyRevenueValue != null) {
                // Today's and total revenue are shown as received, without the two-decimal
                // formatting applied above.
                tvDailyRevenueValue.setText(entity.getData().getTodayProfit());
            }
            if (tvDailyRevenueLabel != null) {
                // Labels are rebuilt from the string resource plus the symbol on each result, so
                // repeated loads do not stack symbols onto the text.
                tvDailyRevenueLabel.setText(getString(R.string.daily_revenue_label)+entity.getData().getCurrencySymbol());
            }
            if (tvTotalRevenueValue != null) {
                tvTotalRevenueValue.setText(entity.getData().getTotalProfit());
            }
            if (tvTotalRevenueLabel != null) {
                tvTotalRevenueLabel.setText(getString(R.string.total_revenue_label)+entity.getData().getCurrencySymbol());
            }
            if (tvSpontElectricityValue != null) {
                tvSpontElectricityValue.setText(entity.getData().getSelfE());
            }
        } else {
            ToastUtils.showToast(App.getInstance(), getString(R.string.return_data_error_label));
        }
        // Energy-saving data is requested whether or not this payload was usable, so one bad
        // response does not stop the rest of the dashboard from loading.
        presenter.getEnergyData(false);
    }


    @Override
    public void getEnergyDataResult(OverviewEarningEntity overviewEarningEntity) {
        if (overviewEarningEntity != null && overviewEarningEntity.getData() != null) {
            // Each value is parsed, made non-negative with Math.abs and printed through Double's
            // default text plus "kg", e.g. "-12.5" shows "12.5kg" and "3" shows "3.0kg"; text that
            // cannot be parsed is shown raw with "kg" appended.
            if (tvTotalTreeValue != null) {
                try {
                    double val = Double.parseDouble(overviewEarningEntity.getData().getTotalTree());
                    tvTotalTreeValue.setText(Math.abs(val) + "kg");
                }catch (Exception e){
                    tvTotalTreeValue.setText(overviewEarningEntity.getData().getTotalTree() + "kg");
                }
            }
            if (tvCo2EmissionReductionsNumValue != null) {
                try {
                    double val = Double.parseDouble(overviewEarningEntity.getData().getTotalCoTwo());
                    tvCo2EmissionReductionsNumValue.setText(Math.abs(val) + "kg");
                }catch (Exception e){
                    tvCo2EmissionReductionsNumValue.setText(overviewEarningEntity.getData().getTotalCoTwo() + "kg");
                }
            }

            if (tvEconomizedStandardCoalNumValue != null) {
                try {
                    double val = Double.parseDouble(overviewEarningEntity.getData().getTotalCoal());
                    tvEconomizedStandardCoalNumValue.setText(Math.abs(val) + "kg");
                }catch (Exception e){
                    tvEconomizedStandardCoalNumValue.setText(overviewEarningEntity.getData().getTotalCoal() + "kg");
                }
            }

            // The chain goes on to station counts only when this payload has data.
            presenter.getSoicalData(false);
        } else {
            // With no data the chain ends here, so the loading view and spinner are cleared now
            // and neither station counts nor alarms are requested.
            hideLoading();
            if (swip != null) {
                swip.setRefreshing(false);
            }
        }
    }

    @Override
    public void getSoicalDataResult(OverviewNumberEntity overviewNumberEntity) {
        if (overviewNumberEntity != null && overviewNumberEntity.getData() != null) {
            if (tvOnlineNumValue != null) {
                // Appending "" turns each count into text; passing a number straight to setText
                // would make it be read as a string resource id.
                tvOnlineNumValue.setText(overviewNumberEntity.getData().getNormalStation() + "");
            }
            if (tvPartOfOnlineNumValue != null) {
                tvPartOfOnlineNumValue.setText(overviewNumberEntity.getData().getSomeOfflineStation() + "");
            }
            if (tvAllOfflineNumValue != null) {
                tvAllOfflineNumValue.setText(overviewNumberEntity.getData().getAllOfflineStation() + "");
            }

            // The station total adds four counts, including alarm stations, which have no view of
            // their own here; e.g. 3 alarm, 10 normal, 1 fully offline and 2 partly offline show "
            // 16" with a leading space.
            int total = overviewNumberEntity.getData().getAlarmStation()
                    + overviewNumberEntity.getData().getNormalStation()
                    + overviewNumberEntity.getData().getAllOfflineStation()
                    + overviewNumberEntity.getData().getSomeOfflineStation();
            if (tvPowerStationNumValue != null) {
                tvPowerStationNumValue.setText(" " + total);
            }
            if (tvRealtimePowerValue != null) {

                try {
                    // Current power is parsed as a float, formatted to two decimals and followed
                    // directly by its unit, e.g. "5.1" with "kW" shows "5.10kW"; on a parse
                    // failure the raw value and unit are joined instead.
                    tvRealtimePowerValue.setText(decimalFormat.format(Float.parseFloat(overviewNumberEntity.getData().getCurrentPower())) + overviewNumberEntity.getData().getCurrentPowerUnit());
                }catch (Exception e){
                    tvRealtimePowerValue.setText(overviewNumberEntity.getData().getCurrentPower() + overviewNumberEntity.getData().getCurrentPowerUnit());
                }
            }
            if (tvInstalledCapacityValue != null) {
                try {
                    // Installed capacity goes through double rather than float but uses the same
                    // two-decimal format and unit suffix with no space between them.
                    double capacity_value = Double.parseDouble(overviewNumberEntity.getData().getInstalledCapacity());
                    String installedCapacity = decimalFormat.format(capacity_value);
                    tvInstalledCapacityValue.setText(installedCapacity + overviewNumberEntity.getData().getInstalledCapacityUnit());
                }catch (Exception e){
                    tvInstalledCapacityValue.setText(overviewNumberEntity.getData().getInstalledCapacity() + overviewNumberEntity.getData().getInstalledCapacityUnit());
                }

            }
           String thisMonthGenerate = overviewNumberEntity.getData().getThisMonthGenerate();
            // Java null and the literal text "null" both count as missing and show "0.00kWh"; an
            // empty string passes this test, fails to parse, and shows only a space and the unit.
            if (thisMonthGenerate != null && !thisMonthGenerate.equals("null")) {
                if ( tvMonthlyGenerateElectricityValue != null) {
                    try {
                        // Generation figures put a space between value and unit, unlike power and
                        // capacity, e.g. "120" with "kWh" shows "120.00 kWh".
                        tvMonthlyGenerateElectricityValue.setText(decimalFormat.format(Float.parseFloat(overviewNumberEntity.getData().getThisMonthGenerate())) + " " + overviewNumberEntity.getData().getThisMonthGenerateUnit());
                    }catch (Exception e){
                        tvMonthlyGenerateElectricityValue.setText(overviewNumberEntity.getData().getThisMonthGenerate() + " " + overviewNumberEntity.getData().getThisMonthGenerateUnit());
                    }

                }
            } else {
                if (tvMonthlyGenerateElectricityValue != null) {
                    tvMonthlyGenerateElectricityValue.setText("0.00kWh");
                }
            }

            String todayGenerate = overviewNumberEntity.getData().getTodayGenerate();
            // Empty or "null" daily generation leaves the view's previous text in place instead of
            // writing a zero as the monthly figure does.
            if (!TextUtils.isEmpty(todayGenerate) && !todayGenerate.equals("null")) {
                if ( tvDailyPowerValue != null) {
                    try {
                        tvDailyPowerValue.setText(decimalFormat.format(Float.parseFloat(todayGenerate)) + " " + overviewNumberEntity.getData().getTodayGenerateUnit());
                    }catch (Exception e){
                        tvDailyPowerValue.setText(todayGenerate+ " " + overviewNumberEntity.getData().getTodayGenerateUnit());
                    }

                }
            }

            // Cumulative generation follows the same rules as the daily figure, including keeping
            // the old text when the value is missing.
            String totalGenerat = overviewNumberEntity.getData().getTotalGenerate();
            if (!TextUtils.isEmpty(totalGenerat) && !totalGenerat.equals("null")) {
                if ( tvCumulativePowerGenerationValue!= null) {
                    try {
                        tvCumulativePowerGenerationValue.setText(decimalFormat.format(Float.parseFloat(totalGenerat)) + " " + overviewNumberEntity.getData().getTotalGenerateUnit());
                    }catch (Exception e){
                        tvCumulativePowerGenerationValue.setText(totalGenerat+ " " + overviewNumberEntity.getData().getTotalGenerateUnit());
                    }
                }
            }
        }
        // The loading view and the pull-to-refresh spinner are cleared here whether or not the
        // station-count payload has data.
        hideLoading();
        if (swip != null) {
            swip.setRefreshing(false);
        }


        // The alarm request is the final step of the chain and is sent only while a presenter
        // exists.
        if (presenter != null) {
            // A new formatter is created per call, so both time bounds share the "yyyy-MM-dd
            // HH:mm:ss" text form.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long now_mills = System.currentTimeMillis();
            // 24 * 60 * 60 * 1000 is 86,400,000 ms, well within int range, so the product does not
            // overflow before widening to long.
            long day_ago_mills = now_mills - 24 * 60 * 60 * 1000;

            HexLog.e("当前now_mills=" + now_mills);
            HexLog.e("当前day_ago_mills=" + day_ago_mills);

            // start_time is 24 hours ago and end_time is now, so the window
            // is always the last day. SimpleDateFormat uses the device's default time zone.
            String end_time = sdf.format(new Date(now_mills));
            String start_time = sdf.format(new Date(day_ago_mills));

            presenter.getData(start_time, end_time, "");
        }
    }

    @Override
    public void getDataResult(PowerStationAlarmResultBean data) {
        if (data != null) {
            // A positive total is shown as its number, while zero or a negative total shows "0";
            // both cases keep the alarm row visible.
            if (data.getTotal() > 0) {

                if (llAlarmNumValue != null) {
                    llAlarmNumValue.setText(data.getTotal() + "");
                }
                if (llAlarmNum != null) {
                    llAlarmNum.setVisibility(View.VISIBLE);
                }
            } else {
                if (llAlarmNumValue != null) {
                    llAlarmNumValue.setText("0");
                }


                if (llAlarmNum != null) {
                    llAlarmNum.setVisibility(View.VISIBLE);
                }
            }
        } else {

            // Only a null result hides the alarm row entirely.
            if (llAlarmNum != null) {
                llAlarmNum.setVisibility(View.GONE);
            }
        }
    }
}
