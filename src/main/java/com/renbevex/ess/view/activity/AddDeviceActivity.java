/*
 * Screen for adding a device to the station whose id arrives in the launching intent. On creation
 * it asks the presenter for product types, and the reply fills product_type_data_list with the
 * first entry preselected. Tapping the product-type row opens a bottom dialog that works on a copy
 * of that list and, on confirm, sets choose_product_type_id. The confirm button checks the
 * inverter SN and sends it with the station and type ids, and a success reply posts a sticky
 * refresh event and closes the screen. The scan icon opens SecondActivity once camera permission
 * is held, and the scanned SN comes back through GloableConstant.LOCAL_SN_NUMBER, which onResume
 * copies into the SN field.
 */
package com.renbevex.ess.view.activity;

import android.Manifest;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cbl.base.adapter.HexRVBaseAdapter;
import com.cbl.base.adapter.HexRVBaseViewHolder;
import com.cbl.base.log.HexLog;
import com.cbl.base.tools.ToastUtils;
import com.cblong.xrecyclerview.XRecyclerView;
import com.gyf.barlibrary.ImmersionBar;
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.constants.EventBusTag;
import com.renbevex.ess.constants.GloableConstant;
import com.renbevex.ess.contact.AddDeviceContact;
import com.renbevex.ess.entity.AddDeviceProductTypeEntity;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.CheckAdviceParameterEntity;
import com.renbevex.ess.entity.DialogChooseItemEntity;
import com.renbevex.ess.presenter.AddDevicePresenter;
import com.renbevex.ess.utils.CheckPermissionUtils;
import com.renbevex.ess.view.base.RxMvpBaseActivity;
import com.renbevex.ess.widget.UtilAlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class AddDeviceActivity extends RxMvpBaseActivity<AddDeviceContact.AddDevicePresenter>
        implements AddDeviceContact.AddDeviceView, EasyPermissions.PermissionCallbacks {
    public static final int REQUEST_CODE = 111;
    public static final int REQUEST_CAMERA_PERM = 101;
    /**
     * r_inverter_sn and r_name are refilled from the edit fields by clickNext, and
     * checkParameterIsOkResult forwards all three values with station_id.
     */
    private String r_collector_sn = "";
    private String r_inverter_sn = "";
    private String r_name = "";
    private String station_id;
    /**
     * Working copy shown by the product-type dialog, rebuilt from product_type_data_list on each
     * opening. It holds the same entity objects, so selection flags set here also change the
     * master list and survive a cancelled dialog.
     */
    private List<DialogChooseItemEntity> data_list = new ArrayList<>();

    private AlertDialog dialog;
    private XRecyclerView recyclerView;
    private TextView tv_dialog_top_left_label, tv_dialog_top_center_label,
            tv_dialog_top_right_label;
    private ImageView iv_report_choose;
    private HexRVBaseAdapter<DialogChooseItemEntity> adapter;
    /**
     * Index of the last tapped dialog row, read by the confirm label. It is not reset when the
     * dialog reopens, which matches the highlight because the flags are shared too.
     */
    private int local_choose_position;

    private AlertDialog sure_dialog;
    private ImageView iv_sure_dialog_top_close;
    private TextView tv_sure_dialog_center_desc,tv_sure_dialog_bottom_cancel,tv_sure_dialog_bottom_submit;
    private static final int num=123;

    private List<DialogChooseItemEntity> product_type_data_list = new ArrayList<>();
    /**
     * Stays "" until the product-type reply arrives with at least one entry, and is sent as-is by
     * clickNext.
     */
    private String choose_product_type_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_device);
        // Requires the launching intent to carry extras; getString yields null when the key is
        // missing.
        station_id = this.getIntent().getExtras().getString("station_id");
        HexLog.e("接收到的station_id=" + station_id);
        tvCenter.setText(R.string.add_device_label);
        ImmersionBar.with(this).titleBar(R.id.ll_top).init();
        // Starts on the first step, with the inverter section visible and the logger section
        // hidden.
        changeStep(0);

        rlProductTypeChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens only after a non-empty product-type list has loaded, so the
                // confirm label always has a row to read.
                if (product_type_data_list != null && product_type_data_list.size() > 0) {
                    showReportChooseDialog();
                }
            }
        });


        // The call is asynchronous, and its reply is delivered to getProductTypeListResult.
        mvpPresenter.getProductTypeList(station_id);

    }

    /**
     * 授权
     */
    private void initPermission() {
        // Requests only the permissions CheckPermissionUtils reports as missing, with request code
        // 100, and does nothing when that array is empty.
        String[] args = CheckPermissionUtils.checkPermission(this);
        if (args.length != 0) {
            ActivityCompat.requestPermissions(this, args, 100);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the result to EasyPermissions so that onPermissionsGranted/onPermissionsDenied
        // and the @AfterPermissionGranted method on cameraTask are triggered.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }


    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Acts only when a permission is permanently denied, since the system will no longer
        // prompt. It sends the user to app settings, and an ordinary denial is left silent.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this, getResources().getString(R.string.need_to_open_setting_label))
                    .setTitle(getResources().getString(R.string.access_request_label))
                    .setPositiveButton(getResources().getString(R.string.confirm))
                    .setNegativeButton(getResources().getString(R.string.cancel_label), null)
                    .setRequestCode(REQUEST_CAMERA_PERM)
                    .build()
                    .show();
        }
    }

    @BindView(R.id.tv_center)
    TextView tvCenter;

    @BindView(R.id.iv_left)
    ImageView ivLeft;

    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.ll_step_one)
    LinearLayout llStepOne;

    @BindView(R.id.iv_step_one)
    ImageView ivStepOne;

    @BindView(R.id.iv_line_one)
    ImageView ivLineOne;

    @BindView(R.id.tv_step_one)
    TextView tvStepOne;

    @BindView(R.id.ll_step_two)
    LinearLayout llStepTwo;

    @BindView(R.id.iv_step_two)
    ImageView ivStepTwo;

    @BindView(R.id.iv_line_two)
    ImageView ivLineTwo;

    @BindView(R.id.tv_step_two)
    TextView tvStepTwo;

    @BindView(R.id.iv_line_three)
    ImageView ivLineThree;

    @BindView(R.id.tv_device_type)
    TextView tvDeviceType;

    @BindView(R.id.ll_inverter_main)
    LinearLayout llInverterMain;

    @BindView(R.id.et_inverter_sn)
    EditText etInverterSn;

    @BindView(R.id.iv_saoma)
    ImageView ivSaoma;

    @BindView(R.id.ll_device_name)
    LinearLayout llDeviceName;

    @BindView(R.id.et_device_name)
    EditText etDeviceName;

    @BindView(R.id.ll_logger_main)
    LinearLayout llLoggerMain;

    @BindView(R.id.et_logger_sb)
    EditText etLoggerSb;

    @BindView(R.id.iv_logger_saoma)
    ImageView ivLoggerSaoma;

    @BindView(R.id.tv_next_step)
    TextView tvNextStep;

    @BindView(R.id.ll_top)
    LinearLayout llTop;

    @BindView(R.id.ll_product_type)
    LinearLayout llProductType;
    @BindView(R.id.rl_product_type_choose)
    RelativeLayout rlProductTypeChoose;

    @BindView(R.id.tv_product_type_label)
    TextView tvProductTypeLabel;

    @BindView(R.id.tv_product_type_choose)
    TextView tvProductTypeChoose;

    @Override
    public void initData() {
        super.initData();

    }

    @OnClick(R.id.iv_left)
    public void clickFinish() {

        finish();
    }

    /**
     * 跳转到扫码页面
     */
    @OnClick(R.id.iv_saoma)
    public void clickGotoSaoMa() {
        cameraTask();

    }


    /**
     * Opens the scanner directly if camera access is held; otherwise it asks with a rationale.
     * After a grant under REQUEST_CAMERA_PERM, EasyPermissions calls this method again, which then
     * opens the scanner.
     */
    @AfterPermissionGranted(REQUEST_CAMERA_PERM)
    public void cameraTask() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            toActivity(SecondActivity.class);
        } else {
            EasyPermissions.requestPermissions(this,
                    getResources().getString(R.string.need_to_request_take_photo_label),
                    REQUEST_CAMERA_PERM, Manifest.permission.CAMERA);
        }
    }

    @Override
    protected void onResume() {
        // Runs on every resume, including the return from the scanner. Any non-empty shared SN
        // overwrites whatever the user typed into the field.
        if (!TextUtils.isEmpty(GloableConstant.LOCAL_SN_NUMBER))
            etInverterSn.setText(GloableConstant.LOCAL_SN_NUMBER);
        super.onResume();

    }


    @Override
    public void addDeviceResult(BaseResponse baseResponse) {
        // "operate.success" is the only success code. Other codes are turned into text by
        // getMessageByResponseCode, and a null reply or blank code shows the generic failure.
        if (baseResponse != null && !TextUtils.isEmpty(baseResponse.getMsg_code())) {
            if (baseResponse.getMsg_code().equals("operate.success")) {
                ToastUtils.showToast(App.getInstance(), R.string.success);
                // The event is posted sticky so a subscriber that registers after this screen
                // closes still receives the station-list refresh.
                EventBus.getDefault().postSticky(EventBusTag.STATION_LIST_FRESH_SUCCESS);
                finish();

            } else {
                ToastUtils.showToast(App.getInstance(), getMessageByResponseCode(baseResponse.getMsg_code()));
            }
        } else {
            ToastUtils.showToast(App.getInstance(), R.string.failure);

        }

    }

    @Override
    public AddDeviceContact.AddDevicePresenter createPresenter() {
        return new AddDevicePresenter(this);
    }


    @Override
    protected void onDestroy() {
        ImmersionBar.with(this).destroy();
        // Clears the shared scan result so the next opening of this screen does not prefill a
        // stale SN.
        GloableConstant.LOCAL_SN_NUMBER = "";

        super.onDestroy();
    }

    /**
     * Only 0 and 1 are handled; any other value leaves the indicators, the sections and local_step
     * unchanged. Step 1 turns both step icons and all three lines blue and swaps the inverter
     * section for the logger section.
     */
    public void changeStep(int step) {
        if (step == 0) {
            ivStepOne.setImageResource(R.drawable.blue_first_step_icon);
            ivStepTwo.setImageResource(R.drawable.grey_second_step_icon);

            tvStepOne.setTextColor(getResources().getColor(R.color.color_0084d0));
            tvStepTwo.setTextColor(getResources().getColor(R.color.color_93acc3));

            ivLineOne.setImageResource(R.drawable.blue_left_line);
            ivLineTwo.setImageResource(R.drawable.grey_center_line);
            ivLineThree.setImageResource(R.drawable.grey_right_line);
            llInverterMain.setVisibility(View.VISIBLE);
            llLoggerMain.setVisibility(View.GONE);
            local_step = 0;
            tvNextStep.setText(getString(R.string.confirm));

        } else if (step == 1) {
            ivStepOne.setImageResource(R.drawable.blue_first_step_icon);
            ivStepTwo.setImageResource(R.drawable.blue_second_step_icon);

            tvStepOne.setTextColor(getResources().getColor(R.color.color_93acc3));
            tvStepTwo.setTextColor(getResources().getColor(R.color.color_0084d0));

            ivLineOne.setImageResource(R.drawable.blue_left_line);
            ivLineTwo.setImageResource(R.drawable.blue_center_line);
            ivLineThree.setImageResource(R.drawable.blue_right_line);
            llInverterMain.setVisibility(View.GONE);
            llLoggerMain.setVisibility(View.VISIBLE);
            local_step = 1;
            tvNextStep.setText(getString(R.string.confirm));
        }
    }

    private int local_step;

    @OnClick(R.id.tv_next_step)
    public void clickNext() {
        r_inverter_sn = etInverterSn.getText().toString();
        r_name = etDeviceName.getText().toString();
        // The inverter SN is the only field checked. For example, an empty field shows a toast and
        // no request is sent, while the product-type id may still be "" if the types never loaded.
        if (TextUtils.isEmpty(r_inverter_sn)) {
            ToastUtils.showToast(App.getInstance(), R.string.inverter_sn_cannot_be_empty_label);
            return;
        }
        mvpPresenter.addDevice2(r_inverter_sn, station_id, choose_product_type_id);
    }

    @Override
    public void addDeviceResult2(BaseResponse baseResponse) {
        // Unlike addDeviceResult, a failed reply shows the server's message text directly and
        // falls back to the generic failure only when that text is empty.
        if (baseResponse != null && !TextUtils.isEmpty(baseResponse.getMsg_code())) {
            if (baseResponse.getMsg_code().equals("operate.success")) {
                ToastUtils.showToast(App.getInstance(), R.string.success);
                EventBus.getDefault().postSticky(EventBusTag.STATION_LIST_FRESH_SUCCESS);
                finish();
            } else if (!TextUtils.isEmpty(baseResponse.getMessage())) {
                ToastUtils.showToast(App.getInstance(), baseResponse.getMessage());
            } else {
                ToastUtils.showToast(App.getInstance(), R.string.failure);

            }
        } else {
            ToastUtils.showToast(App.getInstance(), R.string.failure);

        }

    }

    /**
     * Builds a new adapter on each opening, bound to data_list, with rows showing their tick only
     * when the entity's flag is set.
     */
    public void showReportChooseDialog() {
        if (data_list != null && data_list.size() > 0) {
            // Clearing before addAll keeps repeated openings from stacking duplicate rows.
            data_list.clear();
        }
        data_list.addAll(product_type_data_list);
        adapter = new HexRVBaseAdapter<DialogChooseItemEntity>(AddDeviceActivity.this, data_list,
                R.layout.bottom_choose_report_type_list_item) {
            @Override
            protected void convert(HexRVBaseViewHolder holder, DialogChooseItemEntity entity) {
                holder.setText(R.id.tv_report_type, entity.getName());
                if (entity.isIs_choose()) {
                    holder.getView(R.id.iv_report_choose).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_report_choose).setVisibility(View.INVISIBLE);
                }
            }
        };
        adapter.setOnItemClickListener(new HexRVBaseAdapter.onRecyclerViewItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                local_choose_position = position;
                // Keeps exactly one row selected. For example, tapping position 2 of four rows
                // leaves the flags false, false, true, false, and notifyDataSetChanged then
                // redraws every tick.
                for (int i = 0; i < data_list.size(); i++) {
                    if (i == position) {
                        data_list.get(i).setIs_choose(true);
                    } else {
                        data_list.get(i).setIs_choose(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

        // The new dialog is read back through UtilAlertDialog's static field, so this assignment
        // must come straight after ShowDialog.
        UtilAlertDialog.ShowDialog(this, R.layout.bottom_choose_report_type_dialog, true);
        dialog = UtilAlertDialog.dialog;
        // With cancelling disabled, neither the back key nor an outside touch closes the dialog.
        // Only the left label (close without applying) or the right label (apply and close) can.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        tv_dialog_top_left_label = (TextView) dialog.findViewById(R.id.tv_dialog_top_left_label);
        tv_dialog_top_left_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_dialog_top_right_label = (TextView) dialog.findViewById(R.id.tv_dialog_top_right_label);
        tv_dialog_top_right_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applies whichever row local_choose_position points at, so confirming without
                // tapping keeps the previous choice, which is row 0 right after loading.
                choose_product_type_id = data_list.get(local_choose_position).getId();
                tvProductTypeChoose.setText(data_list.get(local_choose_position).getName());
                dialog.dismiss();
            }
        });
        tv_dialog_top_center_label = (TextView) dialog.findViewById(R.id.tv_dialog_top_center_label);
        iv_report_choose = (ImageView) dialog.findViewById(R.id.iv_report_choose);
        recyclerView = (XRecyclerView) dialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(AddDeviceActivity.this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.setDragRate(1);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        // The height is set after the adapter is attached, based on how many rows data_list holds.
        setDialogHeight(data_list, dialog);
        // Clearing these flags lets the dialog window take focus and use the input method, and the
        // next line asks for the soft keyboard to be shown.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * More than five rows caps the window at half the display height so the list scrolls; for
     * example, eight rows on a 1920-pixel display give 960. Five or fewer rows wrap their content.
     */
    private void setDialogHeight(List list, AlertDialog dialog) {
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        if (list.size() > 5) {
            p.height = (int) (d.getHeight() * 0.5);//调节高度
        }
        if (list.size() <= 5) {
            p.height = ViewGroup.LayoutParams.WRAP_CONTENT;//调节高度
        }
        dialog.getWindow().setAttributes(p);    //设置生效
    }


    @Override
    public void checkParameterIsOkResult(CheckAdviceParameterEntity checkAdviceParameterEntity) {
        if (checkAdviceParameterEntity != null && !TextUtils.isEmpty(checkAdviceParameterEntity.getMsg_code())) {
            if (checkAdviceParameterEntity.getMsg_code().equals("operate.success")) {
                mvpPresenter.addDevice(r_collector_sn, r_inverter_sn, r_name, station_id);

            } else {
                ToastUtils.showToast(App.getInstance(), getMessageByResponseCode(checkAdviceParameterEntity.getMsg_code()));
            }
        } else {
            ToastUtils.showToast(App.getInstance(), R.string.failure);

        }
    }

    /**
     * Turns each returned item into a dialog entity, stringifying the id with + "". The first
     * entity is preselected and applied as the default type, so a request carries a type even if
     * the dialog is never opened.
     */
    @Override
    public void getProductTypeListResult(AddDeviceProductTypeEntity addDeviceProductTypeEntity) {
        if (addDeviceProductTypeEntity != null) {
            if (addDeviceProductTypeEntity.getData() != null && addDeviceProductTypeEntity.getData().size() > 0) {

                // Clearing first means a repeated reply replaces the list rather than appending to
                // it. An empty or null reply reaches the else branch and leaves any earlier list
                // untouched.
                if (product_type_data_list != null && product_type_data_list.size() > 0) {
                    product_type_data_list.clear();
                }
                for (int i = 0; i < addDeviceProductTypeEntity.getData().size(); i++) {
                    DialogChooseItemEntity dialogChooseItemEntity = new DialogChooseItemEntity();
                    dialogChooseItemEntity.setId(addDeviceProductTypeEntity.getData().get(i).getId() + "");
                    dialogChooseItemEntity.setName(addDeviceProductTypeEntity.getData().get(i).getName());
                    if (i == 0) {
                        dialogChooseItemEntity.setIs_choose(true);
                    } else {
                        dialogChooseItemEntity.setIs_choose(false);
                    }
                    product_type_data_list.add(dialogChooseItemEntity);
                }
                choose_product_type_id = product_type_data_list.get(0).getId();
                tvProductTypeChoose.setText(product_type_data_list.get(0).getName());
            } else {
                if (!TextUtils.isEmpty(addDeviceProductTypeEntity.getMessage())) {
                    ToastUtils.showToast(App.getInstance(), addDeviceProductTypeEntity.getMessage());
                } else {
                    ToastUtils.showToast(App.getInstance(), R.string.failure);
                }
            }
        } else {
            ToastUtils.showToast(App.getInstance(), R.string.failure);

        }
    }

    /**
     * Builds a one-button notice in which the submit button, the hidden cancel button and the
     * close icon all only dismiss it. The back key can dismiss it, but an outside touch cannot.
     */
    public void showSureDialog() {
        UtilAlertDialog.ShowDialog(this, R.layout.picking_sure_dialog, false);
        sure_dialog = UtilAlertDialog.dialog;
        sure_dialog.setCancelable(true);
        sure_dialog.setCanceledOnTouchOutside(false);
        tv_sure_dialog_center_desc=sure_dialog.findViewById(R.id.tv_dialog_center_desc);
        TextView tv_dialog_top_label = sure_dialog.findViewById(R.id.tv_dialog_top_label);
        tv_sure_dialog_center_desc.setText(getResources().getString(R.string.saoma_permissions_label));
        tv_dialog_top_label.setText(getString(R.string.sign_out_tips_label));
        tv_dialog_top_label.setVisibility(View.VISIBLE);
        tv_sure_dialog_bottom_submit = sure_dialog.findViewById(R.id.tv_dialog_bottom_submit);
        tv_sure_dialog_bottom_submit.setText(getResources().getString(R.string.confirm));
        tv_sure_dialog_bottom_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sure_dialog.dismiss();
            }
        });

        tv_sure_dialog_bottom_cancel = sure_dialog.findViewById(R.id.tv_dialog_bottom_cancel);
        tv_sure_dialog_bottom_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sure_dialog.dismiss();
            }
        });
        tv_sure_dialog_bottom_cancel.setVisibility(View.GONE);


        iv_sure_dialog_top_close = sure_dialog.findViewById(R.id.iv_dialog_top_close);
        iv_sure_dialog_top_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sure_dialog.dismiss();
            }
        });
        sure_dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        sure_dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen at once and consumes the event, so the key is not passed on to
        // the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
