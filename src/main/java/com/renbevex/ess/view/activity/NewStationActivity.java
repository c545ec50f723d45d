/*
 * Collects a station's basic details (installer, name, time zone, country, address and
 * coordinates) and passes them in a Bundle to BatterySettingActivity. It serves both a new station
 * (action_type 0) and an edit of an existing one (action_type 1, prefilled from intent extras).
 * initData asks the presenter for the choice lists, and getBasicDataResult turns them into
 * DialogChooseItemEntity lists and prefills the edit form. The location button runs
 * presenter.getLocation, then getInfoByPosition, then MapActivity; the results from MapActivity
 * and from ChooseOwnerActivity come back through onActivityResult. These callbacks write shared
 * fields such as choose_installer_id, choose_time_zone_id, local_country and the coordinates,
 * which the Next button checks and forwards.
 */
package com.renbevex.ess.view.activity;

import android.Manifest;
import android.content.Intent;
import android.database.ContentObserver;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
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
import com.cbl.base.view.HexProgressButton;
import com.cblong.xrecyclerview.XRecyclerView;
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.constants.EventBusTag;
import com.renbevex.ess.constants.GloableConstant;
import com.renbevex.ess.contact.NewStationContact;
import com.renbevex.ess.entity.AddNewStationBasicData;
import com.renbevex.ess.entity.DialogChooseItemEntity;
import com.renbevex.ess.entity.GoogleGeocoderMainBean;
import com.renbevex.ess.entity.NewDeviceListDataBean;
import com.renbevex.ess.presenter.NewStationPresenter;
import com.renbevex.ess.utils.HexEasyPermissionsEx;
import com.renbevex.ess.utils.HexLocationUtil;
import com.renbevex.ess.view.base.RxMvpBaseActivity;
import com.renbevex.ess.widget.AutoLinefeedLayout;
import com.renbevex.ess.widget.HeaderLayout;
import com.renbevex.ess.widget.UtilAlertDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The presenter calls back into this view through getBasicDataResult, getLocationResult and
 * getInfoByPositionResult. EasyPermissions reports permission outcomes through
 * onPermissionsGranted and onPermissionsDenied.
 */
public class NewStationActivity extends RxMvpBaseActivity<NewStationContact.NewStationPresenter> implements NewStationContact.NewStationView,EasyPermissions.PermissionCallbacks {
    //请求码是每个权限请求的唯一标识。每个请求都应该有自己独一无二的请求码。
    private final static int num=123;
    @BindView(R.id.headLayout)
    HeaderLayout headLayout;
    @BindView(R.id.tv_associated_installer_label)
    TextView tvAssociatedInstallerLabel;
    @BindView(R.id.ll_associated_installer)
    LinearLayout llAssociatedInstaller;
    @BindView(R.id.tv_associated_choose)
    TextView tvAssociatedChoose;
    @BindView(R.id.rl_associated_choose)
    RelativeLayout rlAssociatedChoose;
    @BindView(R.id.tv_name_label)
    TextView tvNameLabel;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_time_zone_label)
    TextView tvTimeZoneLabel;
    @BindView(R.id.ll_time_zone)
    LinearLayout llTimeZone;
    @BindView(R.id.tv_time_zone_choose)
    TextView tvTimeZoneChoose;
    @BindView(R.id.rl_time_zone_choose)
    RelativeLayout rlTimeZoneChoose;
    @BindView(R.id.tv_country_label)
    TextView tvCountryLabel;
    @BindView(R.id.ll_country)
    LinearLayout llCountry;
    @BindView(R.id.tv_country_choose)
    TextView tvCountryChoose;
    @BindView(R.id.rl_country_choose)
    RelativeLayout rlCountryChoose;
    @BindView(R.id.tv_location_label)
    TextView tvLocationLabel;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.et_location)
    EditText etLocation;
    @BindView(R.id.btnLocation)
    HexProgressButton btnLocation;
    @BindView(R.id.ll_regist_warning)
    AutoLinefeedLayout llRegistWarning;
    /**
     * The checkbox icon that shows is_choose. clickDesc and getBasicDataResult keep it in step
     * with local_isShown.
     */
    @BindView(R.id.iv_choose)
    ImageView ivChoose;
    @BindView(R.id.tv_warning_desc)
    TextView tvWarningDesc;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Only mGpsMonitor reads this, to log whether the GPS provider is on.
     */
    private LocationManager mLocationManager;
    /**
     * The "route" short name taken from geocoding. It is passed to MapActivity as "name".
     */
    private String local_location_name;
    /**
     * Latitude and longitude come from the intent in edit mode, from getLocationResult after a
     * location fix, or from MapActivity's result. Next always forwards whichever values are
     * current; double fields start at 0.0.
     */
    private double local_latitude;
    private double local_longitude;
    private String local_address;
    /**
     * A country id. It comes from the "country" extra in edit mode, and geocoding replaces it with
     * the country component's short_name. Next refuses to continue while it is empty.
     */
    private String local_country;
    private String local_key;
    private String local_country_name;
    private String local_name;
    /**
     * 0 builds a new station and 1 edits one. It picks the title, which extras are read and
     * forwarded, and whether the time zone row can be tapped.
     */
    private int action_type;
    /**
     * The price lists and currency are read in edit mode and sent on to BatterySettingActivity
     * without change.
     */
    private List<NewDeviceListDataBean.DataBean.UpPriceBean> up_price;
    private List<NewDeviceListDataBean.DataBean.DownPriceBean> down_price;
    private String currency_unit;
    private String local_value;
    private String local_pv_value;
    private String local_battery_value;
    private String local_choose_product_series_id;
    private String local_choose_system_type_id;
    /**
     * Holds 1 or 0 and starts at 1. clickDesc toggles it and Next forwards it as
     * "choose_is_shown". getBasicDataResult uses it to decide which agent id preselects the
     * installer.
     */
    private int local_isShown=1;
    private String pvType;
    private String pvArrange;
    /**
     * locationAction needs all five permissions before it starts a location lookup, not just the
     * two location ones.
     */
    private String[] mNeedPermissionsList= new String[] {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Set to false while a location lookup is pending, so repeated presses are ignored.
     * getLocationResult sets it back to true on success and on failure.
     */
    private boolean locationBtnEnable=true;
    private String station_id;
    /**
     * Stays null until the basic data comes back with "operate.success". Until then, tapping the
     * installer and time zone rows does nothing.
     */
    private AddNewStationBasicData local_result_data;
    /**
     * The list behind the selection dialog's adapter. showReportChooseDialog clears it and refills
     * it from one of the three lists below.
     */
    private List<DialogChooseItemEntity> data_list=new ArrayList<>();
    /**
     * The installer, time zone and country lists are filled by getBasicDataResult, which appends
     * without clearing them first.
     */
    private List<DialogChooseItemEntity> installer_data_list=new ArrayList<>();
    private List<DialogChooseItemEntity> time_zone_data_list=new ArrayList<>();
    private List<DialogChooseItemEntity> country_data_list=new ArrayList<>();
    private AlertDialog dialog;
    private HexRVBaseAdapter<DialogChooseItemEntity> adapter;
    /**
     * The row last tapped in the selection dialog. The dialog's confirm button reads it.
     */
    private int local_choose_position;
    private TextView tv_dialog_top_left_label;
    private TextView tv_dialog_top_right_label;
    private TextView tv_dialog_top_center_label;
    private ImageView iv_report_choose;
    private XRecyclerView recyclerView;
    /**
     * The installer id from edit mode. It is matched only when local_isShown is 0.
     */
    private String oldAgent="";
    /**
     * An empty value means no installer is chosen, and Next shows a toast and stops.
     */
    private String choose_installer_id="";
    private String choose_time_zone_id="";
    /**
     * Only the country dialog (type 2) sets this field. Next forwards local_country under
     * "choose_country_id", not this field.
     */
    private String choose_country_id="";
    /**
     * The boolean form of local_isShown, where true means 1. clickDesc flips it.
     */
    private boolean is_choose=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_station);
        // getExtras() must not be null. If "action_type" is missing, getInt returns 0 and the
        // screen opens in new-station mode.
        action_type=getIntent().getExtras().getInt("action_type");
        HexLog.e("接收到的action_type="+action_type);
        mLocationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Edit mode reads the whole existing station. "agent" becomes the current installer
        // choice, while "oldAgent" is kept apart for matching when local_isShown is 0.
        if(action_type==1)
        {
            station_id=getIntent().getExtras().getString("station_id");
            local_latitude=getIntent().getExtras().getDouble("latitude");
            local_longitude=getIntent().getExtras().getDouble("longitude");
            oldAgent=getIntent().getExtras().getString("oldAgent");
            choose_installer_id=getIntent().getExtras().getString("agent");
            local_address=getIntent().getExtras().getString("address");
            local_name=getIntent().getExtras().getString("name");
            local_country=getIntent().getExtras().getString("country");
            local_country_name=getIntent().getExtras().getString("country_name");
            up_price= (List<NewDeviceListDataBean.DataBean.UpPriceBean>) getIntent().getExtras().getSerializable("up_price");
            down_price= (List<NewDeviceListDataBean.DataBean.DownPriceBean>) getIntent().getExtras().getSerializable("down_price");
            currency_unit= getIntent().getExtras().getString("currency_unit");
            choose_time_zone_id= getIntent().getExtras().getString("timezone");
            local_pv_value= getIntent().getExtras().getString("pv_value");
            local_battery_value= getIntent().getExtras().getString("battery_value");
            local_choose_product_series_id= getIntent().getExtras().getString("choose_product_series_id");
            local_choose_system_type_id= getIntent().getExtras().getString("choose_system_type_id");
            // If "choose_is_shown" is missing, getInt returns 0, which starts the checkbox
            // unticked and switches installer matching to oldAgent.
            local_isShown= getIntent().getExtras().getInt("choose_is_shown");
            pvType= getIntent().getExtras().getString("choose_pv_type");
            pvArrange= getIntent().getExtras().getString("choose_pv_arrange");
            HexLog.e("修改电站情况下接收到pvType="+pvType);
            HexLog.e("修改电站情况下接收到pvArrange="+pvArrange);
            HexLog.e("修改电站情况下接收到oldAgent="+oldAgent);
            HexLog.e("修改电站情况下接收到local_pv_value="+local_pv_value);
            HexLog.e("修改电站情况下接收到local_battery_value="+local_battery_value);
            HexLog.e("修改电站情况下接收到locals_choose_system_type_id="+local_choose_system_type_id);
            HexLog.e("修改电站情况下接收到local_isShown ="+local_isShown );
            HexLog.e("修改电站情况下接收到choose_time_zone_id="+choose_time_zone_id);
            HexLog.e("修改电站情况下接收到up_price="+up_price);
            HexLog.e("修改电站情况下接收到down_price="+down_price);
            HexLog.e("修改电站情况下接收到currency_unit="+currency_unit);
            HexLog.e("修改电站情况下接收到local_country_name="+local_country_name);
            HexLog.e("修改电站情况下接收到local_country="+local_country);
            HexLog.e("修改电站情况下接收到station_id="+station_id);
            HexLog.e("修改电站情况下接收到local_latitude="+local_latitude);
            HexLog.e("修改电站情况下接收到local_longitude="+local_longitude);
            HexLog.e("修改电站情况下接收到choose_installer_id="+choose_installer_id);
            HexLog.e("修改电站情况下接收到local_address="+local_address);
            HexLog.e("修改电站情况下接收到local_name="+local_name);
            // The form's views are not filled yet. getBasicDataResult writes the name, address,
            // country and matched names once the lists arrive.
            fillUpdateView();
        }
        // The subscriber is sticky, so a String event that is already sticky is delivered during
        // this call. A leftover STATION_LIST_FRESH_SUCCESS would therefore close the screen at
        // once; onDestroy removes all sticky events.
        EventBus.getDefault().register(this);
        if(action_type==0)
        {
            headLayout.showTitle(R.string.new_station_label);
        }else if(action_type==1)
        {
            headLayout.showTitle(R.string.update_station_label);
        }
        headLayout.showLeftBackButton(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        // Opens ChooseOwnerActivity with type 1 and request code 10001, passing the full agent
        // list and the current label. Nothing happens until basic data with at least one agent has
        // arrived. The choice comes back through onActivityResult.
        rlAssociatedChoose.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if(local_result_data!=null&&local_result_data.getData()!=null&&local_result_data.getData().getAgentModels()!=null&&local_result_data.getData().getAgentModels().size()>0)
                {
                    Bundle bundle=new Bundle();
                    bundle.putString("country_id","");
                    bundle.putString("local_owner_account",tvAssociatedChoose.getText().toString());
                    bundle.putInt("type",1);
                    bundle.putSerializable("installer_list",(Serializable)local_result_data.getData().getAgentModels());
                    toActivityForResult(ChooseOwnerActivity.class,10001,bundle);
                }
            }
        });
        // The time zone row gets a listener only when creating, so in edit mode the time zone
        // stays the value passed in "timezone".
        if(action_type!=1)
        {
            // This uses the same request code 10001 as the installer picker, but with type 2.
            // onActivityResult tells the two apart by the "type" the result returns.
            rlTimeZoneChoose.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if(local_result_data!=null&&local_result_data.getData()!=null&&local_result_data.getData().getTimeZoneList()!=null&&local_result_data.getData().getTimeZoneList().size()>0)
                    {
                        Bundle bundle=new Bundle();
                        bundle.putString("country_id","");
                        bundle.putString("local_owner_account",tvTimeZoneChoose.getText().toString());
                        bundle.putInt("type",2);
                        bundle.putSerializable("timezone_list",(Serializable)local_result_data.getData().getTimeZoneList());
                        toActivityForResult(ChooseOwnerActivity.class,10001,bundle);
                    }
                }
            });
        }
        rlCountryChoose.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

            }
        });
        // Starts the permission check, location fix and geocoding chain described in
        // locationAction.
        btnLocation.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                locationAction();
            }
        });
        // Checks run in a fixed order: installer, name present, name length, time zone, country.
        // The first one that fails shows its toast and returns, so at most one message appears per
        // tap.
        tvNext.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if(TextUtils.isEmpty(choose_installer_id))
                {
                    ToastUtils.showToast(App.getInstance(),R.string.no_installer_selected_label);
                    return;
                }
                if(TextUtils.isEmpty(etName.getText().toString()))
                {
                    ToastUtils.showToast(App.getInstance(),R.string.station_name_cannot_be_empty_label);
                    return;
                }
                // String.length counts UTF-16 units, so a 64-character name passes and a
                // 65-character name is rejected.
                if(etName.getText().toString().length()>64)
                {
                    ToastUtils.showToast(App.getInstance(),R.string.station_name_length_limit_desc);
                    return;
                }
                if(TextUtils.isEmpty(choose_time_zone_id))
                {
                    ToastUtils.showToast(App.getInstance(),R.string.no_time_zone_selected_label);
                    return;
                }
                if(TextUtils.isEmpty(local_country))
                {
                    ToastUtils.showToast(App.getInstance(),R.string.no_country_selected_label);
                    return;
                }
                // The address is read from etLocation, not local_address, so an edited text or a
                // MapActivity result is what gets forwarded. The country name is likewise taken
                // from the label.
                Bundle bundle=new Bundle();
                bundle.putString("choose_installer_id",choose_installer_id);
                bundle.putString("choose_time_zone_id",choose_time_zone_id);
                bundle.putString("choose_country_id",local_country);
                bundle.putString("choose_name",etName.getText().toString());
                bundle.putString("choose_country",tvCountryChoose.getText().toString());
                bundle.putDouble("choose_latitude",local_latitude);
                bundle.putDouble("choose_longitude",local_longitude);
                bundle.putString("choose_address",etLocation.getText().toString());
                bundle.putInt("action_type",action_type);
                // Edit-only values are passed through unchanged. The PV extras arrive as
                // "choose_pv_type" and "choose_pv_arrange" but leave as "pvType" and "pvArrange".
                if(action_type==1)
                {
                    bundle.putString("station_id",station_id);
                    bundle.putSerializable("up_price", (Serializable) up_price);
                    bundle.putSerializable("down_price", (Serializable) down_price);
                    bundle.putString("currency_unit", currency_unit);
                    bundle.putString("pv_value",local_pv_value);
                    bundle.putString("battery_value",local_battery_value);
                    bundle.putString("choose_product_series_id",local_choose_product_series_id);
                    bundle.putString("choose_system_type_id",local_choose_system_type_id);
                    bundle.putString("pvType",pvType);
                    bundle.putString("pvArrange",pvArrange);
                }
                // This is sent in both modes, so BatterySettingActivity always receives the
                // checkbox state.
                bundle.putInt("choose_is_shown",local_isShown);
                HexLog.e("local_isShown = "+local_isShown);
                toActivity(BatterySettingActivity.class,bundle);
            }
        });
        // Runtime permission prompts apply from Android 6.0 on. Older versions grant manifest
        // permissions at install.
        if(Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.M)
        {
            requireSomePermission();
        }
        // GloableConstant.USER_ID picks which agreement text is shown. Any value other than 1 gets
        // the second text.
        if(GloableConstant.USER_ID==1)
        {
            tvWarningDesc.setText(getResources().getString(R.string.have_read_and_agree_available_toc));
        }else
        {
            tvWarningDesc.setText(getResources().getString(R.string.have_read_and_agree_available_tob));
        }
    }

    /**
     * Checks only the coarse and fine location permissions and asks for them with a rationale if
     * either is missing. After a grant, the annotation makes EasyPermissions call this again, and
     * it then finds both held and does nothing.
     */
    @AfterPermissionGranted(num)
    private void requireSomePermission() {
        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};//数组形式可以申请多个权限
        boolean b = EasyPermissions.hasPermissions(this, perms);
        if (!b) {
            // 第二个参数是被拒绝后再次申请该权限的解释
            // 第三个参数是请求码
            // 第四个参数是要申请的权限
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_phone), num, perms);
        }
    }

    /**
     * Each tap flips the state. For example, is_choose true with local_isShown 1 becomes the
     * not-chosen icon, local_isShown 0 and is_choose false. The installer list is not rebuilt, so
     * the oldAgent-versus-agent matching in getBasicDataResult uses only the value present when
     * the data arrived.
     */
    @OnClick(R.id.tv_big_desc)
    public void clickDesc()
    {
        if(is_choose)
        {
            ivChoose.setImageResource(R.drawable.not_choose_icon);
            local_isShown=0;
        }else
        {
            ivChoose.setImageResource(R.drawable.choose_icon);
            local_isShown=1;
        }
        is_choose=!is_choose;
    }

    /**
     * 权限被授予,该方法的第一个参数代表当前的请求码，第二个参数是被授予的权限集合
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms)
    {
       // Only logs. For the request from requireSomePermission, the follow-up happens through
       // @AfterPermissionGranted rather than here.
       HexLog.e("onPermissionsGranted方法被调用");

    }

    /**
     * 表明权限被拒绝了，该方法的第一个参数代表当前的请求码，第二个参数是被拒绝的权限集合
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms)
    {
        // Only logs. The next press on the location button checks and asks for permissions again
        // through locationAction.
        HexLog.e("onPermissionsDenied方法被调用");
    }
    /**
     * Reads the edit-mode extras for the id, coordinates, installer, address, name, country and
     * prices into fields. It does not change any views.
     */
    private void fillUpdateView()
    {
        //站点ID
        station_id=getIntent().getExtras().getString("station_id");
        //纬度
        local_latitude=getIntent().getExtras().getDouble("latitude");
        //经度
        local_longitude=getIntent().getExtras().getDouble("longitude");
        //所属安装商控股id
        choose_installer_id=getIntent().getExtras().getString("agent");
        //地址
        local_address=getIntent().getExtras().getString("address");
        //站点名
        local_name=getIntent().getExtras().getString("name");
        //国家id
        local_country=getIntent().getExtras().getString("country");
        //国家名
        local_country_name=getIntent().getExtras().getString("country_name");
        //卖电金额
        up_price= (List<NewDeviceListDataBean.DataBean.UpPriceBean>) getIntent().getExtras().getSerializable("up_price");
        //买电金额
        down_price= (List<NewDeviceListDataBean.DataBean.DownPriceBean>) getIntent().getExtras().getSerializable("down_price");
        //币种
        currency_unit= getIntent().getExtras().getString("currency_unit");
    }

    /**
     * This runs three gates in order: a lookup is not already pending, all permissions in
     * mNeedPermissionsList are held, and location services are on. Failing any gate starts a fix
     * (a permission request or the settings screen) and returns, so the user has to press the
     * button again.
     */
    public void locationAction() {
        if (!locationBtnEnable) {
            return;
        }
        if (!HexEasyPermissionsEx.hasPermissions(this, mNeedPermissionsList)) {
            HexEasyPermissionsEx.requestPermissions(this, getString(com.renbevex.ess.R.string.need_permissions_location), 1, mNeedPermissionsList);
            return;
        }
        // If location is off, the user is sent to the location settings screen and no lookup
        // starts.
        if (!HexLocationUtil.getInstance(this).isLocationEnabled()) {
            HexLocationUtil.getInstance(this).openGpsSettings();
            return;
        } else {
            // Disables the button and starts its spinner before the asynchronous request.
            // getLocationResult reverses this when the presenter reports back.
            btnLocation.setEnabled(false);
            locationBtnEnable = false;
            btnLocation.startRotate();
            mvpPresenter.getLocation();
        }
    }

    /**
     * Reacts to changes in the secure location-providers setting by logging whether the GPS
     * provider is enabled. It changes no state in this screen.
     */
    private final ContentObserver mGpsMonitor = new ContentObserver(null) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            boolean enabled = mLocationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);
            HexLog.e("gps enabled? " + enabled);
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart and removed in onStop, so it only observes while the screen is
        // visible.
        getContentResolver().registerContentObserver(
                Settings.Secure.getUriFor(Settings.Secure.LOCATION_PROVIDERS_ALLOWED), false, mGpsMonitor);
    }

    @Override
    protected void onStop() {
        super.onStop();
        getContentResolver().unregisterContentObserver(mGpsMonitor);
    }

    @Override
    public void getInfoByPositionResult(GoogleGeocoderMainBean data) {
        HexLog.e("当前location_data="+data);
        // Requires a non-null response, a status equal to "ok" ignoring case, and at least one
        // result. Anything else falls through to the failure toast at the end.
        if(data!=null&&data.getStatus().equalsIgnoreCase("ok")&&data.getResults()!=null&&data.getResults().size()>0)
        {
            String long_name="";
            String short_name="";
            String location_name="";
            for(int i = 0; i< data.getResults().get(0).getAddress_components().size(); i++)
            {
                // A component counts as the country only if its types include both "country" and
                // "political". Its long_name goes on the label and its short_name becomes
                // local_country. A later matching component overwrites an earlier one.
                if(data.getResults().get(0).getAddress_components().get(i).getTypes().contains("country")&&data.getResults().get(0).getAddress_components().get(i).getTypes().contains("political"))
                {
                    //获取国家/long_name/short_name
                    long_name=data.getResults().get(0).getAddress_components().get(i).getLong_name();
                    short_name=data.getResults().get(0).getAddress_components().get(i).getShort_name();
                }else if(data.getResults().get(0).getAddress_components().get(i).getTypes().contains("route"))
                {
                    //获取地址名字
                    location_name=data.getResults().get(0).getAddress_components().get(i).getShort_name();
                }
            }
            // If no country component was found, long_name and short_name stay empty. The label is
            // then cleared and local_country emptied, so Next stops with "no country selected".
            HexLog.e("当前获取到的long_name="+long_name);
            HexLog.e("当前获取到的short_name="+short_name);
            HexLog.e("当前获取到的location_name="+location_name);
            // The text field changes only for a non-empty formatted address, but local_address
            // below is assigned whatever value the response holds.
            if(!TextUtils.isEmpty(data.getResults().get(0).getFormatted_address()))
                etLocation.setText(data.getResults().get(0).getFormatted_address());
            tvCountryChoose.setText(long_name);
            local_country=short_name;
            local_location_name=location_name;
            local_address=data.getResults().get(0).getFormatted_address();
            HexLog.e("根据经纬度获取地址和国家信息得到的local_country="+local_country);
            HexLog.e("根据经纬度获取地址和国家信息得到的local_address="+local_address);
            // Opens MapActivity with the coordinates stored by getLocationResult and the geocoded
            // names, using request code 291. Its result is handled in onActivityResult.
            Bundle bundle=new Bundle();
            bundle.putDouble("latitude",local_latitude);
            bundle.putDouble("longitude",local_longitude);
            bundle.putString("name",local_location_name);
            bundle.putString("address",local_address);
            toActivityForResult(MapActivity.class,291,bundle);
        }else
        {
            // The coordinates already stored by getLocationResult stay in place even though
            // geocoding failed.
            ToastUtils.showToast(App.getInstance(), R.string.failure);
        }
    }

    /**
     * The result is routed by request code: 291 from MapActivity and 10001 from
     * ChooseOwnerActivity. Any other result code leaves every field unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode==291)
        {
            if(resultCode==4660)
            {
                // When the result code is 4660, data and its extras must be present. The address
                // updates only the text field, which is where Next reads it from.
                String back_address=data.getExtras().getString("back_address");
                double back_latitude=data.getExtras().getDouble("latitude");
                double back_longitude=data.getExtras().getDouble("longitude");
                HexLog.e("返回时返回的back_address="+back_address);
                HexLog.e("返回时返回的back_latitude="+back_latitude);
                HexLog.e("返回时返回的back_longitude="+back_longitude);
                etLocation.setText(back_address);
                local_longitude=back_longitude;
                local_latitude=back_latitude;
            }
        }else if(requestCode==10001)
        {
            // Only result code 20001 is applied. The returned "type" decides whether the id and
            // name fill the installer or the time zone, and any other type is ignored.
            if(resultCode==20001)
            {
                //1代表所属安装商，2代表时区
                int type=data.getExtras().getInt("type");
                //当接收到类型是1，返回的就是用户的ID
                String choose_id=data.getExtras().getString("id");
                String choose_name=data.getExtras().getString("name");
                HexLog.e("返回时返回的choose_id="+choose_id);
                HexLog.e("返回时返回的choose_name="+choose_name);
                if(type==1)
                {
                    choose_installer_id=choose_id;
                    tvAssociatedChoose.setText(choose_name);
                }else if(type==2)
                {
                    choose_time_zone_id=choose_id;
                    tvTimeZoneChoose.setText(choose_name);
                }
            }
        }
    }

    /**
     * The work runs through uiHandler so the button and toast updates happen there, whatever
     * thread the presenter reports on.
     */
    @Override
    public void getLocationResult(final Location location) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                // With no fix, the button shows its error animation and the stored coordinates
                // stay as they were.
                if (null == location) {
                    btnLocation.animError();
                     ToastUtils.showToast(App.getInstance(),
                     R.string.position_failed_desc);
                } else {
                    HexLog.e("当前获取到的latitude="+location.getLatitude());
                    HexLog.e("当前获取到的longitude="+location.getLongitude());
                    local_latitude=location.getLatitude();
                    local_longitude=location.getLongitude();
                    btnLocation.animFinish();
                    // Coordinates go to the presenter as strings built by concatenation, so 31.25
                    // becomes "31.25". The answer arrives in getInfoByPositionResult.
                    mvpPresenter.getInfoByPosition(location.getLatitude()+"",location.getLongitude()+"");
                }
                // Runs on both branches, so the button can be used again after either success or
                // failure.
                locationBtnEnable = true;
                btnLocation.setEnabled(true);
            }
        });
    }

    /**
     * Receives every String posted to the default bus on the main thread, including a sticky one
     * during registration. Only STATION_LIST_FRESH_SUCCESS closes the screen.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void clearMeterInput(String tag) {
        if (tag.equals(EventBusTag.STATION_LIST_FRESH_SUCCESS)) {
            finish();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // This clears sticky events of every type on the default bus, not just this tag, before
        // unregistering.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData()
    {
        super.initData();
        mvpPresenter.getBasicData();
    }

    @Override
    public void getBasicDataResult(AddNewStationBasicData data)
    {
        if(data!=null&&!TextUtils.isEmpty(data.getMsg_code()))
        {
            // The dialog list is emptied here, but the three source lists are not.
            if(data_list!=null&&data_list.size()>0)
            {
                data_list.clear();
            }
            if(data.getMsg_code().equals("operate.success"))
            {
                local_result_data=data;
                // An index of -1 means no entry matched, so the matching label is left unchanged.
                int local_choose_time_zone_index=-1;
                int local_choose_installer_index=-1;
                if(data.getData()!=null)
                {
                    for(int i=0;i<data.getData().getTimeZoneList().size();i++)
                    {
                        DialogChooseItemEntity dialogChooseItemEntity=new DialogChooseItemEntity();
                        dialogChooseItemEntity.setId(data.getData().getTimeZoneList().get(i).getId());
                        dialogChooseItemEntity.setName(data.getData().getTimeZoneList().get(i).getName());
                        dialogChooseItemEntity.setValue(data.getData().getTimeZoneList().get(i).getValue());
                        // The match ignores case. Reassigning the id afterwards stores the
                        // server's own spelling of it.
                        if(data.getData().getTimeZoneList().get(i).getId().equalsIgnoreCase(choose_time_zone_id))
                        {
                            dialogChooseItemEntity.setIs_choose(true);
                            choose_time_zone_id=data.getData().getTimeZoneList().get(i).getId();
                            local_choose_time_zone_index=i;
                        }else
                        {
                            dialogChooseItemEntity.setIs_choose(false);
                        }
                        time_zone_data_list.add(dialogChooseItemEntity);
                    }
                    // Countries are never preselected.
                    for(int i=0;i<data.getData().getCountryList().size();i++)
                    {
                        DialogChooseItemEntity dialogChooseItemEntity=new DialogChooseItemEntity();
                        dialogChooseItemEntity.setId(data.getData().getCountryList().get(i).getId());
                        dialogChooseItemEntity.setName(data.getData().getCountryList().get(i).getName());
                        dialogChooseItemEntity.setIs_choose(false);
                        country_data_list.add(dialogChooseItemEntity);
                    }
                }else
                {
                    // A success code with no data shows a toast. The installer loops below check
                    // getData() before use.
                    ToastUtils.showToast(App.getInstance(),R.string.no_device_desc);
                }
                if(action_type==1)
                {
                    if(local_choose_time_zone_index>=0)
                    {
                        tvTimeZoneChoose.setText(data.getData().getTimeZoneList().get(local_choose_time_zone_index).getName());
                    }
                    etName.setText(local_name);
                    etLocation.setText(local_address);
                    tvCountryChoose.setText(local_country_name);
                }
                // Brings the checkbox icon and is_choose in line with local_isShown, which may
                // have come from the intent.
                if(local_isShown==0)
                {
                    ivChoose.setImageResource(R.drawable.not_choose_icon);
                    is_choose=false;
                }else
                {
                    ivChoose.setImageResource(R.drawable.choose_icon);
                    is_choose=true;
                }
                // When local_isShown is 1, an installer is matched against choose_installer_id
                // (the "agent" extra); when it is 0, against oldAgent. A match overwrites
                // choose_installer_id. For example, local_isShown 0, agent "b2" and oldAgent "a1",
                // with "a1" in the list, leaves choose_installer_id "a1". Without a match, "b2"
                // stays.
                if(data.getData()!=null&&local_isShown==1)
                {
                    for(int i=0;i<data.getData().getAgentModels().size();i++)
                    {
                        DialogChooseItemEntity dialogChooseItemEntity=new DialogChooseItemEntity();
                        dialogChooseItemEntity.setId(data.getData().getAgentModels().get(i).getId());
                        dialogChooseItemEntity.setName(data.getData().getAgentModels().get(i).getAgentName());
                        if(data.getData().getAgentModels().get(i).getId().equalsIgnoreCase(choose_installer_id))
                        {
                            dialogChooseItemEntity.setIs_choose(true);
                            choose_installer_id=data.getData().getAgentModels().get(i).getId();
                            local_choose_installer_index=i;
                        }else
                        {
                            dialogChooseItemEntity.setIs_choose(false);
                        }
                        installer_data_list.add(dialogChooseItemEntity);
                    }
                }else if(data.getData()!=null)
                {
                    for(int i=0;i<data.getData().getAgentModels().size();i++)
                    {
                        DialogChooseItemEntity dialogChooseItemEntity=new DialogChooseItemEntity();
                        dialogChooseItemEntity.setId(data.getData().getAgentModels().get(i).getId());
                        dialogChooseItemEntity.setName(data.getData().getAgentModels().get(i).getAgentName());
                        if(data.getData().getAgentModels().get(i).getId().equalsIgnoreCase(oldAgent))
                        {
                            dialogChooseItemEntity.setIs_choose(true);
                            choose_installer_id=data.getData().getAgentModels().get(i).getId();
                            local_choose_installer_index=i;
                        }else
                        {
                            dialogChooseItemEntity.setIs_choose(false);
                        }
                        installer_data_list.add(dialogChooseItemEntity);
                    }
                }
                // Only edit mode shows the matched installer's name on the label.
                if(action_type==1)
                {
                    if(local_choose_installer_index>=0)
                    {
                        tvAssociatedChoose.setText(data.getData().getAgentModels().get(local_choose_installer_index).getAgentName());
                    }
                }
            }else
            {
                // The server's code is turned into a message by getMessageByResponseCode.
                ToastUtils.showToast(App.getInstance(),getMessageByResponseCode(data.getMsg_code()));
            }
        }else
        {
            // Shown when the response is null or has no msg_code.
            ToastUtils.showToast(App.getInstance(),R.string.response_failed_desc);
        }
    }
    @Override
    public NewStationContact.NewStationPresenter createPresenter()
    {
        return new NewStationPresenter(this);
    }

    /**
     * Sets the dialog's window height from the item count. More than five items uses half the
     * display height, so a 1920-pixel display with 6 items gives 960. Five or fewer uses
     * WRAP_CONTENT.
     */
    private void setDialogHeight(List list,AlertDialog dialog)
    {
        //获取Window对应的宽高。
        Display d = getWindowManager().getDefaultDisplay();
        //得到WindowManage的属性：
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        if(list.size()>5)
        {
            attributes.height= (int) (d.getHeight()*0.5);
        }
        if(list.size() <= 5)
        {
            attributes.height=WindowManager.LayoutParams.WRAP_CONTENT;
        }
        dialog.getWindow().setAttributes(attributes);
    }
    /**
     * Shows a single-choice bottom dialog, where type 0 is installers, 1 is time zones and 2 is
     * countries. data_list receives the same entity objects, so row taps change is_choose in the
     * source list even if the dialog is then cancelled.
     */
    public void showReportChooseDialog(final int type)
    {
        if(data_list!=null&&data_list.size()>0)
        {
            data_list.clear();
        }
        if(type==0)
        {
            data_list.addAll(installer_data_list);
        }else if(type==1)
        {
            data_list.addAll(time_zone_data_list);
        }else if(type==2)
        {
            data_list.addAll(country_data_list);
        }
        // A new adapter is built for each dialog, bound to the shared data_list.
        adapter = new HexRVBaseAdapter<DialogChooseItemEntity>(this, data_list, R.layout.bottom_choose_report_type_list_item) {
            @Override
            protected void convert(HexRVBaseViewHolder holder, DialogChooseItemEntity item) {
                holder.setText(R.id.tv_report_type, item.getName());
                if (item.isIs_choose()) {
                    holder.getView(R.id.iv_report_choose).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_report_choose).setVisibility(View.INVISIBLE);
                }
            }
        };
        adapter.setOnItemClickListener(new HexRVBaseAdapter.onRecyclerViewItemClickListener() {
            @Override
            public void onItemClickListener(View mView, int postion) {
                local_choose_position=postion;
                // Keeps exactly one row marked as chosen: the tapped row is set and all the others
                // are cleared.
                for(int i=0;i<data_list.size();i++)
                {
                    if(i==postion)
                    {
                        data_list.get(i).setIs_choose(true);
                    }else
                    {
                        data_list.get(i).setIs_choose(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        // After showing the dialog, the instance is read from UtilAlertDialog's static field.
        UtilAlertDialog.ShowDialog(this, R.layout.bottom_choose_report_type_dialog, true);
        dialog = UtilAlertDialog.dialog;
        // Back presses and outside touches do not close the dialog. The left label dismisses it
        // without applying a choice, and the right label applies one.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        tv_dialog_top_left_label = (TextView) dialog.findViewById(R.id.tv_dialog_top_left_label);
        tv_dialog_top_left_label.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_dialog_top_right_label = (TextView) dialog.findViewById(R.id.tv_dialog_top_right_label);
        tv_dialog_top_right_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applies the row at local_choose_position to the field and label that match the
                // dialog type.
                if(type==0)
                {
                    choose_installer_id=data_list.get(local_choose_position).getId();
                    tvAssociatedChoose.setText(data_list.get(local_choose_position).getName());
                }else if(type==1)
                {
                    choose_time_zone_id=data_list.get(local_choose_position).getId();
                    tvTimeZoneChoose.setText(data_list.get(local_choose_position).getName());
                }else if(type==2)
                {
                    // This sets choose_country_id and the label only. local_country, which Next
                    // checks and forwards, is not changed.
                    choose_country_id=data_list.get(local_choose_position).getId();
                    tvCountryChoose.setText(data_list.get(local_choose_position).getName());
                }
                dialog.dismiss();
            }
        });
        tv_dialog_top_center_label = (TextView) dialog.findViewById(R.id.tv_dialog_top_center_label);
        iv_report_choose = (ImageView) dialog.findViewById(R.id.iv_report_choose);
        recyclerView = (XRecyclerView) dialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh and load-more are switched off, so the list works as a plain static
        // list.
        recyclerView.setDragRate(1.0f);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        // The height is set after the adapter is filled, so it uses this dialog's item count.
        setDialogHeight(data_list,dialog);
        //让弹出框可以获取焦点和输入法
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        //显示软键盘
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }
}
