package com.renbevex.ess.view.activity;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cbl.base.application.HexApplication;
import com.cbl.base.log.HexLog;
import com.cbl.timepicker.TimePickerDialog;
import com.cbl.timepicker.data.Type;
import com.cbl.timepicker.listener.OnDateSetListener;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.Gson;
import com.renbevex.ess.R;
import com.renbevex.ess.contact.PowerStationDetailContact;
import com.renbevex.ess.entity.PhotoVoltaicEntity;
import com.renbevex.ess.entity.PowerStationDetailEntity;
import com.renbevex.ess.presenter.PowerStationDetailPresenter;
import com.renbevex.ess.utils.PieChartManagger;
import com.renbevex.ess.view.base.RxMvpBaseActivity;
import com.qweather.sdk.bean.base.Lang;
import com.qweather.sdk.bean.base.Unit;
import com.qweather.sdk.bean.weather.WeatherDailyBean;
import com.qweather.sdk.view.QWeather;
import java.util.ArrayList;
import java.util.List;

/**
 * Station detail screen. It shows a three-day weather lookup for the station's coordinates and two
 * ring charts splitting energy by source and by use. The activity is itself the date-set callback
 * for its pickers.
 */
public class PowerStationDetailActivity extends RxMvpBaseActivity<PowerStationDetailContact.PowerStationDetailPresenter> implements PowerStationDetailContact.PowerFlowDetailView, OnDateSetListener {
    @BindView(R.id.tv_power_weather_num)
    TextView tvPowerWeatherNum;
    @BindView(R.id.tv_power_weather_type)
    TextView tvPowerWeatherType;
    @BindView(R.id.iv_power_weather_icon)
    ImageView ivPowerWeatherIcon;

    /**
     * Three pickers at different granularities: year-month-day, year-month and year only.
     */
    private TimePickerDialog timePickersDialog;
    private TimePickerDialog timePickersDialog1;
    private TimePickerDialog timePickersDialog2;

    @BindView(R.id.rv_load_power)
    PieChart rvLoadPower;
    @BindView(R.id.rv_photovoltaic_output)
    PieChart rvPhotovoltaicOutput;

    /**
     * Weather
     *
     * @param powerStationDetailEntity station whose coordinates are used for the forecast
     */
    private void initWeather(PowerStationDetailEntity powerStationDetailEntity) {
        // The forecast is requested only when both the entity and its data are present; otherwise
        // the weather views keep whatever they showed before. The location string is built as
        // "longitude,latitude", in that order.
        if (powerStationDetailEntity != null && powerStationDetailEntity.getData() != null) {
            //Weather-daily
            QWeather.getWeather3D(this, powerStationDetailEntity.getData().getLongitude() + "," + powerStationDetailEntity.getData().getLatitude(), Lang.EN, Unit.METRIC, new QWeather.OnResultWeatherDailyListener() {
                @Override
                public void onError(Throwable throwable) {
                    // Errors are only logged, and the weather views stay unchanged.
                    HexLog.e("getWeather onError: " + throwable);
                }

                @Override
                public void onSuccess(WeatherDailyBean weatherDailyBean) {
                    // The whole response is written to the log as JSON on every success.
                    HexLog.e("getWeather  onSuccess " + new Gson().toJson(weatherDailyBean));
                    // Any failure while filling the views is caught and only printed: an empty
                    // daily list, a null field, or a non-numeric icon code. Views set before the
                    // failure keep their new values.
                    try {
                        // Text and temperature are set before the icon code is parsed, so an
                        // unparsable code still leaves them shown.
                        tvPowerWeatherType.setText(weatherDailyBean.getDaily().get(0).getTextDay());
                        // The first daily entry supplies the range. For example, a minimum of "18"
                        // and a maximum of "26" gives "18~26℃". The suffix is fixed because the
                        // request asks for Unit.METRIC.
                        tvPowerWeatherNum.setText(weatherDailyBean.getDaily().get(0).getTempMin()+"~"+weatherDailyBean.getDaily().get(0).getTempMax()+"℃");

                        // Each listed icon code maps to the drawable named weather_<code>. Any
                        // other code leaves the previous icon in place. Showing a new icon needs
                        // both a drawable and a branch here.
                        String iconDay = weatherDailyBean.getDaily().get(0).getIconDay();
                        if (Integer.parseInt(iconDay) == 100) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_100);
                        } else if (Integer.parseInt(iconDay) == 101) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_101);
                        } else if (Integer.parseInt(iconDay) == 102) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_102);
                        } else if (Integer.parseInt(iconDay) == 103) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_103);
                        } else if (Integer.parseInt(iconDay) == 104) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_104);
                        } else if (Integer.parseInt(iconDay) == 150) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_150);
                        } else if (Integer.parseInt(iconDay) == 154) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_154);
                        } else if (Integer.parseInt(iconDay) == 153) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_153);
                        } else if (Integer.parseInt(iconDay) == 300) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_300);
                        } else if (Integer.parseInt(iconDay) == 301) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_301);
                        } else if (Integer.parseInt(iconDay) == 302) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_302);
                        } else if (Integer.parseInt(iconDay) == 303) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_303);
                        } else if (Integer.parseInt(iconDay) == 304) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_304);
                        } else if (Integer.parseInt(iconDay) == 305) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_305);
                        } else if (Integer.parseInt(iconDay) == 306) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_306);
                        } else if (Integer.parseInt(iconDay) == 307) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_307);
                        } else if (Integer.parseInt(iconDay) == 308) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_308);
                        } else if (Integer.parseInt(iconDay) == 309) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_309);
                        } else if (Integer.parseInt(iconDay) == 310) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_310);
                        } else if (Integer.parseInt(iconDay) == 311) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_311);
                        } else if (Integer.parseInt(iconDay) == 312) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_312);
                        } else if (Integer.parseInt(iconDay) == 313) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_313);
                        } else if (Integer.parseInt(iconDay) == 314) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_314);
                        } else if (Integer.parseInt(iconDay) == 315) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_315);
                        } else if (Integer.parseInt(iconDay) == 316) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_316);
                        } else if (Integer.parseInt(iconDay) == 317) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_317);
                        } else if (Integer.parseInt(iconDay) == 318) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_318);
                        } else if (Integer.parseInt(iconDay) == 350) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_350);
                        } else if (Integer.parseInt(iconDay) == 351) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_351);
                        } else if (Integer.parseInt(iconDay) == 399) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_399);
                        } else if (Integer.parseInt(iconDay) == 400) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_400);
                        } else if (Integer.parseInt(iconDay) == 401) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_401);
                        } else if (Integer.parseInt(iconDay) == 402) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_402);
                        } else if (Integer.parseInt(iconDay) == 403) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_403);
                        } else if (Integer.parseInt(iconDay) == 404) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_404);
                        } else if (Integer.parseInt(iconDay) == 405) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_405);
                        } else if (Integer.parseInt(iconDay) == 406) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_406);
                        } else if (Integer.parseInt(iconDay) == 407) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_407);
                        } else if (Integer.parseInt(iconDay) == 408) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_408);
                        } else if (Integer.parseInt(iconDay) == 409) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_409);
                        } else if (Integer.parseInt(iconDay) == 410) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_410);
                        } else if (Integer.parseInt(iconDay) == 456) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_456);
                        } else if (Integer.parseInt(iconDay) == 457) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_457);
                        } else if (Integer.parseInt(iconDay) == 499) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_499);
                        } else if (Integer.parseInt(iconDay) == 500) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_500);
                        } else if (Integer.parseInt(iconDay) == 501) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_501);
                        } else if (Integer.parseInt(iconDay) == 502) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_502);
                        } else if (Integer.parseInt(iconDay) == 503) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_503);
                        } else if (Integer.parseInt(iconDay) == 504) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_504);
                        } else if (Integer.parseInt(iconDay) == 507) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_507);
                        } else if (Integer.parseInt(iconDay) == 508) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_508);
                        } else if (Integer.parseInt(iconDay) == 509) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_509);
                        } else if (Integer.parseInt(iconDay) == 510) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_510);
                        } else if (Integer.parseInt(iconDay) == 511) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_511);
                        } else if (Integer.parseInt(iconDay) == 512) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_512);
                        } else if (Integer.parseInt(iconDay) == 513) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_513);
                        } else if (Integer.parseInt(iconDay) == 514) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_514);
                        } else if (Integer.parseInt(iconDay) == 515) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_515);
                        } else if (Integer.parseInt(iconDay) == 900) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_900);
                        } else if (Integer.parseInt(iconDay) == 901) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_901);
                        } else if (Integer.parseInt(iconDay) == 999) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_999);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * All three pickers share the same labels, theme colour and callback (this activity), and
     * differ only in their Type. The year-only picker sets no month or day text because it shows
     * neither.
     */
    private void initTimePick() {
        timePickersDialog = new TimePickerDialog
                .Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setYearText(getResources().getString(R.string.time_year))
                .setMonthText(getResources().getString(R.string.time_month))
                .setDayText(getResources().getString(R.string.time_day))
                .setCancelStringId(getResources().getString(R.string.cancel))
                .setSureStringId(getResources().getString(R.string.confirm))
                .setTitleStringId(getResources().getString(R.string.time_picker))
                .setCallBack(PowerStationDetailActivity.this)
                .setThemeColor(ContextCompat.getColor(HexApplication.getInstance(), R.color.color_051728))
                .build();
        timePickersDialog1 = new TimePickerDialog
                .Builder()
                .setType(Type.YEAR_MONTH)
                .setYearText(getResources().getString(R.string.time_year))
                .setMonthText(getResources().getString(R.string.time_month))
                .setDayText(getResources().getString(R.string.time_day))
                .setCancelStringId(getResources().getString(R.string.cancel))
                .setSureStringId(getResources().getString(R.string.confirm))
                .setTitleStringId(getResources().getString(R.string.time_picker))
                .setCallBack(PowerStationDetailActivity.this)
                .setThemeColor(ContextCompat.getColor(HexApplication.getInstance(), R.color.color_051728))
                .build();
        timePickersDialog2 = new TimePickerDialog
                .Builder()
                .setType(Type.YEAR)
                .setYearText(getResources().getString(R.string.time_year))
                .setCancelStringId(getResources().getString(R.string.cancel))
                .setSureStringId(getResources().getString(R.string.confirm))
                .setTitleStringId(getResources().getString(R.string.time_picker))
                .setCallBack(PowerStationDetailActivity.this)
                .setThemeColor(ContextCompat.getColor(HexApplication.getInstance(), R.color.color_051728))
                .build();
    }

    /**
     * 统计-环图2
     */
    private void statistics_round2(PhotoVoltaicEntity entity) {
        List<PieEntry> yVals1 = new ArrayList();
        List<Integer> mColors = new ArrayList();
        // The entity itself must not be null, because getData() is called on it without a check.
        // Only its data may be missing.
        if (entity.getData() != null) {
            HexLog.d("entity 不为空");
            // The all-zero check uses exact equality. When all three values are zero, the ring
            // shows three equal slices instead of an empty chart. Any value that is not exactly
            // 0.0 takes the other branch.
            if (entity.getData().getSelfE() == 0.0 && entity.getData().getBatteryEOut() == 0.0 && entity.getData().getPositiveE() == 0.0) {
                yVals1.add(new PieEntry(1.0f, "自发自用"));
                yVals1.add(new PieEntry(1.0f, "电池放电"));
                yVals1.add(new PieEntry(1.0f, "电网购电"));
            } else {
                // A negative value is shown as a slice of 1.0, and zero or positive values are
                // drawn as they are. For example, selfE 3, batteryEOut 0 and positiveE -2 give
                // slices 3, 0 and 1.
                if (entity.getData().getSelfE() < 0) {
                    yVals1.add(new PieEntry(1.0f, "自发自用"));
                } else {
                    yVals1.add(new PieEntry((float) entity.getData().getSelfE(), "自发自用"));
                }
                if (entity.getData().getBatteryEOut() < 0) {
                    yVals1.add(new PieEntry(1.0f, "电池放电"));
                } else {
                    yVals1.add(new PieEntry((float) entity.getData().getBatteryEOut(), "电池放电"));
                }
                if (entity.getData().getPositiveE() < 0) {
                    yVals1.add(new PieEntry(1.0f, "电网购电"));
                } else {
                    yVals1.add(new PieEntry((float) entity.getData().getPositiveE(), "电网购电"));
                }
            }
        } else {
            // Without data, the ring is filled entirely by the first slice (self-use), and the
            // other two are zero.
            HexLog.d("entity 为空");
            yVals1.add(new PieEntry(1.0f, "自发自用"));
            yVals1.add(new PieEntry(0.0f, "电池放电"));
            yVals1.add(new PieEntry(0.0f, "电网购电"));
        }

        // Colours are matched to slices by position: self-use, battery discharge, grid purchase.
        // Reordering the slices above requires reordering these colours as well.
        mColors.add(Color.parseColor("#009fe8"));
        mColors.add(Color.parseColor("#fdc32c"));
        mColors.add(Color.parseColor("#fd5252"));

        // A new manager wrapping the same chart is created on every call, and each call redraws
        // the chart with the given entries.
        PieChartManagger pieChartManagger = new PieChartManagger(rvLoadPower);
        pieChartManagger.showRingPieChart(yVals1, mColors);
    }

    /**
     * 统计-环图1
     */
    private void statistics_round1(PhotoVoltaicEntity entity) {
        List<PieEntry> yVals1 = new ArrayList();
        List<Integer> mColors = new ArrayList();
        if (entity.getData() != null) {
            HexLog.d("entity 不为空");
            // The order here (grid feed-in, battery charge, self-use) differs from
            // statistics_round2. The self-use slice comes last in this ring, and its colour is
            // given last to match.
            if (entity.getData().getNegetiveE() == 0.0 && entity.getData().getBatteryEIn() == 0.0 && entity.getData().getSelfE() == 0.0) {

                yVals1.add(new PieEntry(1.0f, "并网电网"));
                yVals1.add(new PieEntry(1.0f, "电池充电量"));
                yVals1.add(new PieEntry(1.0f, "自发自用"));
            } else {
                // A negative value is shown as a slice of 1.0, and zero or positive values are
                // drawn as they are. For example, negetiveE -5, batteryEIn 2 and selfE 4 give
                // slices 1, 2 and 4.
                if (entity.getData().getNegetiveE() < 0) {
                    yVals1.add(new PieEntry(1.0f, "并网电网"));
                } else {
                    yVals1.add(new PieEntry((float) entity.getData().getNegetiveE(), "并网电网"));
                }
                if (entity.getData().getBatteryEIn() < 0) {
                    yVals1.add(new PieEntry(1.0f, "电池充电量"));
                } else {
                    yVals1.add(new PieEntry((float) entity.getData().getBatteryEIn(), "电池充电量"));
                }
                if (entity.getData().getSelfE() < 0) {
                    yVals1.add(new PieEntry(1.0f, "自发自用"));
                } else {
                    yVals1.add(new PieEntry((float) entity.getData().getSelfE(), "自发自用"));
                }
            }
        } else {
            // Without data, the ring is filled entirely by the grid feed-in slice.
            HexLog.d("entity 为空");
            yVals1.add(new PieEntry(1.0f, "并网电网"));
            yVals1.add(new PieEntry(0.0f, "电池充电量"));
            yVals1.add(new PieEntry(0.0f, "自发自用"));
        }

        // Colours are matched to slices by position. Self-use uses #009fe8 here, the same colour
        // it has in the load ring, so the two charts agree on it.
        mColors.add(Color.parseColor("#5438dc"));
        mColors.add(Color.parseColor("#08f5c4"));
        mColors.add(Color.parseColor("#009fe8"));

        PieChartManagger pieChartManagger = new PieChartManagger(rvPhotovoltaicOutput);
        pieChartManagger.showRingPieChart(yVals1, mColors);
    }
}
