package com.renbevex.ess.view.activity;

import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import com.cbl.base.log.HexLog;
import com.cbl.base.tools.ToastUtils;
import com.cbl.timepicker.listener.OnDateSetListener;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.constants.EventBusTag;
import com.renbevex.ess.contact.PowerStationDetailContact;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.NewDeviceListDataBean;
import com.renbevex.ess.entity.StatisticsEntity;
import com.renbevex.ess.presenter.PowerStationDetailPresenter;
import com.renbevex.ess.view.base.RxMvpBaseActivity;
import com.renbevex.ess.widget.CustomsMarkerView;
import com.renbevex.ess.widget.SlideRecyclerView;
import com.renbevex.ess.widget.UtilAlertDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//功率流详情界面
public class PowerStationDetailActivity extends RxMvpBaseActivity<PowerStationDetailContact.PowerStationDetailPresenter> implements PowerStationDetailContact.PowerFlowDetailView, OnDateSetListener {


    @BindView(R.id.rv_battery)
    LineChart rvBattery;
    @BindView(R.id.tv_power_real_time_power)
    TextView tvPowerRealTimePower;
    @BindView(R.id.tv_power_real_time_power_not_gt)
    TextView tvPowerRealTimePowerNotGt;

    private int mark = 0;

    /**
     * Index of the entry in the latest device list whose id equals station_id; when no entry
     * matches, it keeps the value from the previous call, starting at 0.
     */
    private void setSocLineChartData(StatisticsEntity uvo) {
        List<Entry> entries = new ArrayList<>();
        //数组post异常处理
        if (uvo == null || uvo.getData() == null || uvo.getData().size() == 0) {
        }
        else {
            // Only the first series of getData() is plotted, and every index yields exactly one
            // entry, so the x value always equals the position in that series.
            for (int i = 0; i < uvo.getData().get(0).size(); i++) {
                // A null item or empty value is plotted as 0 to keep later points on their own x.
                // A non-numeric value makes parseFloat throw NumberFormatException.
                if (uvo.getData().get(0).get(i) != null && !TextUtils.isEmpty(uvo.getData().get(0).get(i).getValue()))
                    entries.add(new Entry(i, Float.parseFloat(uvo.getData().get(0).get(i).getValue())));
                else {
                    entries.add(new Entry(i, (float) 0));
                }
            }
            // Reached with an empty first series; the else branch then clears the chart. When uvo
            // or its data is null or empty, nothing is touched and the previous chart stays.
            if (entries.size() > 0) {
                LineDataSet dataSet = new LineDataSet(entries, "");
                dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
                dataSet.setColor(Color.parseColor("#0084d0"));
                dataSet.setValueTextColor(Color.parseColor("#FFFFFF"));//折线点上文字的颜色
                //高亮线是否显示
                dataSet.setHighlightEnabled(true);
                //是否显示点
                dataSet.setDrawCircles(false);
                //是否显示文字
                dataSet.setDrawValues(false);
                //设置圆滑
                dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                boolean isAllZero = true;
                for (int i = 0; i < entries.size(); i++) {
                    if (entries.get(i).getY() != 0) {
                        isAllZero = false;
                        break;
                    }
                }
                // An all-zero line draws no gradient fill, so a flat line at 0 shows without a
                // shaded band.
                if (isAllZero) {
                    dataSet.setDrawFilled(false);
                } else {
                    dataSet.setDrawFilled(true);
                }
                dataSet.setFillDrawable(getResources().getDrawable(R.drawable.linechart_gradient_bg_blue));
                List<ILineDataSet> lineDataSets = new ArrayList<>();
                lineDataSets.add(dataSet);
                setChartAction(lineDataSets, rvBattery);
                LineData lineData = new LineData(lineDataSets);
                // Clear first so data, highlights and marker from an earlier call do not mix with
                // the new set.
                rvBattery.clear();
                rvBattery.setData(lineData);
                // Equal minimum and maximum fix the visible range to the point count, e.g. 24
                // points show all 24 with no zooming in or out.
                rvBattery.setVisibleXRangeMaximum(entries.size());
                rvBattery.setVisibleXRangeMinimum(entries.size());
                CustomsMarkerView mv = new CustomsMarkerView(this, R.layout.local_marker_view, uvo, rvBattery, "42", -2, -1);
                rvBattery.setMarker(mv);
                rvBattery.notifyDataSetChanged();
                rvBattery.invalidate();
            } else {
                rvBattery.clear();
                rvBattery.setData(null);
                rvBattery.setVisibleXRangeMaximum(300);
                rvBattery.setVisibleXRangeMinimum(300);
                rvBattery.notifyDataSetChanged();
                rvBattery.invalidate();
            }
        }
    }


    //确定退出
    private AlertDialog dialog;
    private TextView tv_dialog_bottom_submit;
    private TextView tv_dialog_bottom_cancel;
    private TextView tv_dialog_center_desc;
    private ImageView iv_dialog_top_close;

    /**
     * type 0 deletes a station, type 1 a device; type 2 only sets the texts. srv is used only for
     * type 1, so other types may pass null.
     */
    public void showSureDialog(final int type, final String id_code, final SlideRecyclerView srv) {
        UtilAlertDialog.ShowDialog(this, R.layout.picking_sure_dialog, false);
        // Kept in a field because the delete result callbacks dismiss it, so one of these dialogs
        // must be shown before those callbacks run.
        dialog = UtilAlertDialog.dialog;
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        TextView centerDesc = (TextView) dialog.findViewById(R.id.tv_dialog_center_desc);
        TextView tv_dialog_top_label = (TextView) dialog.findViewById(R.id.tv_dialog_top_label);
        if (type == 0) {
            centerDesc.setText(getString(R.string.delete_station_desc));
            tv_dialog_top_label.setText(getString(R.string.sign_out_tips_label));
            tv_dialog_top_label.setVisibility(View.VISIBLE);
        } else if (type == 1) {
            centerDesc.setText(getString(R.string.delete_device_desc));
            tv_dialog_top_label.setText(getString(R.string.sign_out_tips_label));
            tv_dialog_top_label.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            centerDesc.setText(getString(R.string.delete_device_desc));
            tv_dialog_top_label.setText(getString(R.string.sign_out_tips_label));
            tv_dialog_top_label.setVisibility(View.VISIBLE);
        }

        tv_dialog_bottom_submit = (TextView) dialog.findViewById(R.id.tv_dialog_bottom_submit);
        tv_dialog_bottom_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submit leaves the dialog open; deleteDeviceResult or deleteStationResult
                // dismisses it once the request returns.
                if (type == 1) {
                    mvpPresenter.deleteDevice(id_code);
                } else if (type == 0) {
                    mvpPresenter.deleteStation(id_code);
                }
            }
        });

        tv_dialog_bottom_cancel = (TextView) dialog.findViewById(R.id.tv_dialog_bottom_cancel);
        tv_dialog_bottom_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (type == 1) {
                    srv.closeMenu();
                }
            }
        });
        iv_dialog_top_close = (ImageView) dialog.findViewById(R.id.iv_dialog_top_close);
        iv_dialog_top_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (type == 1) {
                    srv.closeMenu();
                }
            }
        });
        // Android dialogs without a text field are not focusable for input; clearing these flags
        // lets the soft input state below take effect.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }
    private String station_id;

    @Override
    public void getListDataResult(NewDeviceListDataBean deviceListDataBean) {
        if (deviceListDataBean != null && deviceListDataBean.getData() != null && deviceListDataBean.getData().size() > 0) {
            for (int i = 0; i < deviceListDataBean.getData().size(); i++) {
                if (deviceListDataBean.getData().get(i).getId().equals(station_id)) {
                    mark = i;
                }
            }
            // With an empty or null list this block is skipped and the texts keep their old
            // values, but station data is still requested below.
            String powerNow = deviceListDataBean.getData().get(mark).getGridActivePower();
            tvPowerRealTimePower.setText(powerNow + deviceListDataBean.getData().get(mark).getGridActivePowerUnit());
            tvPowerRealTimePowerNotGt.setText(powerNow + deviceListDataBean.getData().get(mark).getGridActivePowerUnit());
        }
        mvpPresenter.getStationData(station_id);

    }

    @Override
    public void deleteDeviceResult(BaseResponse baseResponse) {
        dialog.dismiss();
        // A null response or empty code counts as failure; only "operate.success" counts as
        // success.
        if (baseResponse == null || TextUtils.isEmpty(baseResponse.getMsg_code())) {
            ToastUtils.showToast(App.getInstance(), R.string.failure);
        } else if (baseResponse.getMsg_code().equals("operate.success")) {
            ToastUtils.showToast(App.getInstance(), R.string.success);
            // Posted sticky so a list screen that registers after this event still receives it and
            // refreshes.
            EventBus.getDefault().postSticky(EventBusTag.STATION_LIST_FRESH_SUCCESS);
        } else {
            String message = getMessageByResponseCode(baseResponse.getMsg_code());
            ToastUtils.showToast(App.getInstance(), message);
        }
    }

    @Override
    public void deleteStationResult(BaseResponse baseResponse) {
        dialog.dismiss();
        if (baseResponse == null || TextUtils.isEmpty(baseResponse.getMsg_code())) {
            ToastUtils.showToast(App.getInstance(), R.string.failure);
        } else if (baseResponse.getMsg_code().equals("operate.success")) {
            ToastUtils.showToast(App.getInstance(), R.string.success);
            EventBus.getDefault().postSticky(EventBusTag.STATION_LIST_FRESH_SUCCESS);
        } else {
            String message = getMessageByResponseCode(baseResponse.getMsg_code());
            ToastUtils.showToast(App.getInstance(), message);
        }
    }

    public class XAxisValueFormatter implements IAxisValueFormatter {
        private String[] xStrs = new String[]{"春", "夏", "秋", "冬"};

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            HexLog.e("当前value=" + value);
            // The cast truncates toward zero, so 2.9 gives index 2; any index of 4 or more falls
            // back to the first label.
            int index = (int) value;
            if (index >= 4) {
                index = 0;
            }
            return xStrs[index];
        }
    }

    public class MyAxisValueFormatter implements IAxisValueFormatter {

        private DecimalFormat mFormat;

        public MyAxisValueFormatter() {
            // Groups thousands and always shows one decimal, e.g. 1234567.89 gives "1,234,567.9"
            // and 0.04 gives "0.0".
            mFormat = new DecimalFormat("###,###,###,##0.0");
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // "value" represents the position of the label on the axis (x or y)
            return mFormat.format(value);
        }
    }

    @Override
    public PowerStationDetailContact.PowerStationDetailPresenter createPresenter() {
        return new PowerStationDetailPresenter(this);
    }


}
