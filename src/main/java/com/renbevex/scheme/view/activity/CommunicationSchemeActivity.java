/*
 * Edits one communication scheme and saves, updates or deletes it through SchemeManager. A scheme
 * has a serial-port part, a protocol part, a communication medium, a name and a list of tag rows.
 * initView wires the views and reads an existing ProgramBean from the launch bundle. initData then
 * fills the form either with each option array's first entry or with the stored bean's values.
 * Fixed-choice fields open a shared chooser dialog whose list is rebuilt into data_list from the
 * resource array picked by a type code, and a tap writes the chosen string into that field's
 * TextView. On submit every on-screen value is copied back into the bean as text, and a positive
 * result from SchemeManager ends the activity with GlobalConstant.CODE_COMM.
 */
package com.renbevex.scheme.view.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cbl.base.activity.RxMvpBaseActivity;
import com.cbl.base.adapter.HexRVBaseAdapter;
import com.cbl.base.adapter.HexRVBaseViewHolder;
import com.cbl.base.inter.RxBasePresenter;
import com.cbl.base.tools.ToastUtils;
import com.cbl.base.view.HeaderLayout;
import com.cbl.xrecyclerview.XRecyclerView;
import com.renbevex.scheme.constants.GlobalConstant;
import com.renbevex.scheme.model.ItemChooseBean;
import com.renbevex.scheme.model.ProgramBean;
import com.renbevex.scheme.model.ProtocolBean;
import com.renbevex.scheme.model.SerialPortBean;
import com.renbevex.scheme.utils.SchemeManager;
import com.renbevex.scheme.widget.UtilAlertDialog;
import com.renbevex.settingparam.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Overrides the initView and initData hooks of RxMvpBaseActivity. initData reads nowScheme and the
 * value views that initView assigns, so initView must have run before it.
 */
public class CommunicationSchemeActivity extends RxMvpBaseActivity {

    private HeaderLayout headerLayout;
    private LinearLayout ll_click_brate_value;
    private LinearLayout ll_click_dbate_value;
    private LinearLayout ll_click_parity_value;
    private LinearLayout ll_click_stop_bit_value;
    private LinearLayout ll_click_wait_time_value;//请求间延时时间
    private LinearLayout ll_click_parity_two_value;

    private LayoutInflater mInflater;
    private RelativeLayout rl_brate, rl_dbate, rl_parity, rl_stop_bit, rl_wait_time, rl_parity_two;
    private HexRVBaseAdapter<ItemChooseBean> adapter;
    /**
     * The one item list shared by every chooser dialog. Each loader clears and refills it before a
     * dialog is shown, so it only ever holds the options of the most recently opened chooser.
     */
    private List<ItemChooseBean> data_list = new ArrayList<>();
    /**
     * The chooser dialog currently shown. Both the item-click listener and the close icon dismiss
     * whatever this field holds at that moment, and showItemChooseDialog replaces it on each call.
     */
    private AlertDialog dialog;
    private TextView tv_dialog_top_label;
    private ImageView iv_dialog_top_close;
    private TextView tvDel;
    /**
     * Display views for fixed-choice fields. Submit saves their displayed text as is, so whatever
     * a chooser wrote here, or initData preset, is what ends up in the bean.
     */
    private TextView tv_brate_value, tv_dbate_value, tv_parity_value, tv_stop_bit_value, tv_medium_value, tv_parity_two_value, tv_encryption_value, tv_mode_value, tv_authentication_value, tv_protocol_value, tv_encryption_level_value, tv_isexternal_device_value, tv_meter_type_value;

    //bottom
    private XRecyclerView recyclerView;
    /**
     * Value of the last tapped chooser item; it is written into the target TextView in the same
     * step.
     */
    private String local_choose_data;
    private TextView local_action_textview;
    //choice options
    private String[] brate_array = null;
    private String[] databit_array = null;
    private String[] parity_array = null;
    private String[] stopbit_array = null;
    private String[] parity_two_array = null;
    private String[] encryptionWay_array = null;
    private String[] encryptionLevel_array = null;
    private String[] mode_array = null;
    private String[] authMethod_array = null;
    private String[] isExternalDevices_array = null;
    private String[] meterTypeArray = null;
    private String[] auKey_array = null;
    private String[] enKey_array = null;
    private String[] hlsKey_array = null;
    private String[] protocol_array = null;
    private String[] communication_array = null;

    /**
     * Null while creating a new scheme; otherwise the bean deserialized from the launch bundle.
     * Submit writes the form into this object, so bean fields that have no view keep their loaded
     * values.
     */
    private ProgramBean nowScheme;
    //close&open

    private RelativeLayout rl_click_serial_slide, rl_click_protocol_slide, rl_click_communication_slide;
    private ImageView iv_serial_slide, iv_protocol_slide, iv_communication_slide;
    private LinearLayout ll_serial_content, ll_protocol_content, ll_communication_content;
    /**
     * Open flags for the three collapsible sections. They start false, and each header click flips
     * one of them after swapping that section's visibility, arrow icon and header border.
     */
    private boolean serial_is_open, protocol_is_open, communication_is_open;

    //protocol
    private RelativeLayout rl_encryption;
    /**
     * Free-text fields. Unlike the chooser-backed TextViews, their content is typed by the user
     * and saved without any format check.
     */
    private EditText tv_maxsendvalue_value, tv_factory_value;
    private RelativeLayout rl_maxsendvalue, rl_factory;
    private RelativeLayout rl_encryption_level;
    private EditText tv_meter_password_value;
    private RelativeLayout rl_meter_password;
    private RelativeLayout rl_protocol;
    private RelativeLayout rl_mode;
    private RelativeLayout rl_authentication;
    private EditText tv_wait_time_value;
    private EditText tv_sleep_send_time_value;
    private EditText tv_sleep_receive_time_value;

    private EditText tv_hlskey_value, tv_enkey_value, tv_aukey_value;//秘钥

    private LinearLayout ll_et_project_name, ll_et_project_group, ll_add;
    private EditText et_project_name;
    private TextView tv_submit;

    private RelativeLayout rl_isexternal_device;
    private RelativeLayout rl_meter_type;//meter type

    private RelativeLayout rl_enkey, rl_hlskey, rl_aukey;//密钥
    private LinearLayout ll_enkey_slide_slide, ll_hlskey_slide_slide, ll_aukey_slide_slide;

    private RelativeLayout rl_medium;//通信方式

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scheme_activity_communication_scheme);
    }

    @Override
    public RxBasePresenter createPresenter() {
        // No presenter is created; this screen calls SchemeManager directly from its click
        // handlers.
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        mInflater = LayoutInflater.from(this);
        headerLayout = (HeaderLayout) findViewById(R.id.headerLayout);
        headerLayout.showTitle(getString(R.string.communication_scheme_label));
        // Back closes the screen without calling setResult and without saving anything.
        headerLayout.showLeftBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rl_click_serial_slide = (RelativeLayout) findViewById(R.id.rl_click_serial_slide);
        // The listener uses iv_serial_slide and ll_serial_content, which are looked up only after
        // it is registered. This works because the lookups finish before any click can arrive.
        // Opening shows the content, the up arrow and a top-only border; closing hides the content
        // and restores the down arrow and full border.
        rl_click_serial_slide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (serial_is_open) {
                    ll_serial_content.setVisibility(View.GONE);
                    iv_serial_slide.setImageResource(R.drawable.scheme_icon_down);
                    rl_click_serial_slide.setBackgroundResource(R.drawable.scheme_edittext_all_white_border_shape);
                } else {
                    ll_serial_content.setVisibility(View.VISIBLE);
                    iv_serial_slide.setImageResource(R.drawable.scheme_icon_up);
                    rl_click_serial_slide.setBackgroundResource(R.drawable.scheme_edittext_top_white_border_shape);
                }
                serial_is_open = !serial_is_open;
            }
        });
        iv_serial_slide = (ImageView) findViewById(R.id.iv_serial_slide);
        ll_serial_content = (LinearLayout) findViewById(R.id.ll_serial_content);

        tvDel = (TextView) findViewById(R.id.tv_del);

        rl_click_protocol_slide = (RelativeLayout) findViewById(R.id.rl_click_protocol_slide);
        // Same open/close toggle as the serial header, applied to the protocol section and its
        // protocol_is_open flag.
        rl_click_protocol_slide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (protocol_is_open) {
                    ll_protocol_content.setVisibility(View.GONE);
                    iv_protocol_slide.setImageResource(R.drawable.scheme_icon_down);
                    rl_click_protocol_slide.setBackgroundResource(R.drawable.scheme_edittext_all_white_border_shape);
                } else {
                    ll_protocol_content.setVisibility(View.VISIBLE);
                    iv_protocol_slide.setImageResource(R.drawable.scheme_icon_up);
                    rl_click_protocol_slide.setBackgroundResource(R.drawable.scheme_edittext_top_white_border_shape);
                }
                protocol_is_open = !protocol_is_open;
            }
        });
        iv_protocol_slide = (ImageView) findViewById(R.id.iv_protocol_slide);
        ll_protocol_content = (LinearLayout) findViewById(R.id.ll_protocol_content);

        rl_click_communication_slide = (RelativeLayout) findViewById(R.id.rl_click_communication_slide);
        // Same toggle again, for the communication section and communication_is_open.
        rl_click_communication_slide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (communication_is_open) {
                    ll_communication_content.setVisibility(View.GONE);
                    iv_communication_slide.setImageResource(R.drawable.scheme_icon_down);
                    rl_click_communication_slide.setBackgroundResource(R.drawable.scheme_edittext_all_white_border_shape);
                } else {
                    ll_communication_content.setVisibility(View.VISIBLE);
                    iv_communication_slide.setImageResource(R.drawable.scheme_icon_up);
                    rl_click_communication_slide.setBackgroundResource(R.drawable.scheme_edittext_top_white_border_shape);
                }
                communication_is_open = !communication_is_open;
            }
        });
        iv_communication_slide = (ImageView) findViewById(R.id.iv_communication_slide);
        ll_communication_content = (LinearLayout) findViewById(R.id.ll_communication_content);

        tv_submit = (TextView) findViewById(R.id.tv_submit);
        // Save handler: only the scheme name is required, and every other field may be saved
        // empty.
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name shows a toast and returns without touching nowScheme or calling
                // SchemeManager.
                if (TextUtils.isEmpty(et_project_name.getText().toString())) {
                    ToastUtils.showToast(getApplicationContext(), getString(R.string.toast_scheme_name));
                } else {
                    // A new scheme gets empty serial and protocol beans first, so the copy steps
                    // below always have targets to write into.
                    if (nowScheme == null) {
                        nowScheme = new ProgramBean();
                        nowScheme.setSerialPortBean(new SerialPortBean());
                        nowScheme.setProtocolBean(new ProtocolBean());
                    }
                    nowScheme.setName(et_project_name.getText().toString());
                    // Tags are saved as one string built from the tag rows; see getTagList for the
                    // format.
                    nowScheme.setTag(getTagList());

                    // Every protocol value is taken from the view text at this moment, including
                    // the three key fields, which may hold typed text or a chooser pick.
                    ProtocolBean protocolBean = nowScheme.getProtocolBean();
                    protocolBean.setMode(tv_mode_value.getText().toString());
                    protocolBean.setEncryptionLevel(tv_encryption_level_value.getText().toString());
                    protocolBean.setEncryption(tv_encryption_value.getText().toString());
                    protocolBean.setAuthMethod(tv_authentication_value.getText().toString());
                    protocolBean.setAuthenticationCode(tv_meter_password_value.getText().toString());
                    protocolBean.setFactory(tv_factory_value.getText().toString());
                    protocolBean.setEnKey(tv_enkey_value.getText().toString());//加密密钥
                    protocolBean.setAuKey(tv_aukey_value.getText().toString());
                    protocolBean.setHlsKey(tv_hlskey_value.getText().toString());
                    protocolBean.setMaxBytesSent(tv_maxsendvalue_value.getText().toString());
                    protocolBean.setProtocol(tv_protocol_value.getText().toString());
                    protocolBean.setMeterType(tv_meter_type_value.getText().toString());
                    SerialPortBean serialPortBean = nowScheme.getSerialPortBean();
                    serialPortBean.setCommMethod(tv_medium_value.getText().toString());
                    serialPortBean.setDataBit(tv_dbate_value.getText().toString());
                    serialPortBean.setCheckBit(tv_parity_value.getText().toString());
                    serialPortBean.setStopBit(tv_stop_bit_value.getText().toString());
                    serialPortBean.setFrameTimeout(tv_wait_time_value.getText().toString());
                    serialPortBean.setSleepSendTime(tv_sleep_send_time_value.getText().toString());
                    serialPortBean.setSleepReceiveTime(tv_sleep_receive_time_value.getText().toString());
                    serialPortBean.setBaudRate(tv_brate_value.getText().toString());
                    // The external-device option is edited in the protocol section, but its value
                    // is stored on the serial-port bean, and initData reads it back from there.
                    serialPortBean.setIsExternalDevice(tv_isexternal_device_value.getText().toString());
                    serialPortBean.setParity(tv_parity_two_value.getText().toString());

                    int resultCode;
                    // A positive number marks a scheme that already exists and is updated. A new
                    // bean, or one with number zero or below, is added instead.
                    if (nowScheme.getNumber() > 0) {
                        resultCode = SchemeManager.getInstance().updateScheme(nowScheme, "0");
                    } else {
                        resultCode = SchemeManager.getInstance().addScheme(nowScheme);
                    }

                    // SchemeManager's return code decides whether the screen closes or stays open
                    // with a failure toast.
                    result(resultCode);
                }
            }
        });

        ll_et_project_name = (LinearLayout) findViewById(R.id.ll_et_project_name);
        et_project_name = (EditText) findViewById(R.id.et_project_name);

        ll_et_project_group = (LinearLayout) findViewById(R.id.ll_et_project_group);
        ll_add = (LinearLayout) findViewById(R.id.ll_add);
        // Each tap appends one more tag row. addSingleTag hides this button once the group reaches
        // ten rows.
        ll_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addSingleTag();
            }
        });

        // Swaps the name box's border between its focused and unfocused drawables.
        et_project_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ll_et_project_name.setBackgroundResource(R.drawable.scheme_edittext_border_shape);
                } else {
                    ll_et_project_name.setBackgroundResource(R.drawable.scheme_edittext_not_focus_border_shape);
                }
            }
        });
        // A bundle means an existing scheme is being edited; without one, nowScheme stays null and
        // initData fills in defaults.
        Bundle bundle = getBundle();
        if (bundle != null) {
            nowScheme = (ProgramBean) bundle.getSerializable(ProgramBean.class.getSimpleName());
            // The delete action is only made visible when a scheme was passed in.
            tvDel.setVisibility(View.VISIBLE);
        }
        tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // a scheme with status 1 may not be deleted
                if (nowScheme.getStatus() == 1) {
                    ToastUtils.showToast(getApplicationContext(), getString(R.string.scheme_not_del));
                    return;
                }
                // The delete result goes through result(), so a positive value closes the screen
                // with CODE_COMM, the same way as a save.
                int result = SchemeManager.getInstance().delScheme(nowScheme);
                result(result);

            }
        });
        // Each data loader fills the arrays that its chooser reads when clicked. The choose-view
        // setups assign the value views that initData and the submit handler use later.
        initSerialData();
        initSerialChooseView();
        initProtocolData();
        initProtocolChooseView();
        initCommunicationData();
        initCommunicationChooseView();

        // The screen starts with one tag row per stored tag (joined with "|"), or one empty row
        // for a new scheme. A lone row shows no delete icon.
        String[] tags = nowScheme != null && nowScheme.getTag() != null ? nowScheme.getTag().split("\\|", -1) : new String[]{""};
        // Splitting with limit -1 keeps empty pieces, so the rows match what getTagList wrote. For
        // example, "a||b" gives three rows with an empty middle one, and "a|" gives two rows.
        for (String tag : tags) {
            addSingleTag().setText(tag);
        }
    }

    /**
     * Any positive code counts as success. Zero or a negative value shows the failure toast and
     * leaves the form open so it can be corrected.
     */
    private void result(int result) {
        if (result > 0) {
            // Drops the reference to the last chooser dialog before the activity finishes.
            dialog = null;
            ToastUtils.showToast(getApplicationContext(), getString(R.string.save_success));
            // CODE_COMM is returned as the result code and tells the caller a scheme was saved or
            // deleted.
            setResult(GlobalConstant.CODE_COMM);
            finish();
        } else {
            ToastUtils.showToast(getApplicationContext(), getString(R.string.save_failed));
        }
    }

    /**
     * Appends one tag row to ll_et_project_group and returns its EditText so the caller can preset
     * the text. It also keeps the add button and the delete icons in step with the row count.
     */
    public EditText addSingleTag() {
        // The row is inflated without a parent; it only joins the layout through addView below.
        final View single_tag_view = mInflater.inflate(R.layout.scheme_single_tag_edit_layout, null);
        final LinearLayout ll_et_project_label = (LinearLayout) single_tag_view.findViewById(R.id.ll_et_project_label);
        final EditText et_project_label = (EditText) single_tag_view.findViewById(R.id.et_project_label);


        et_project_label.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ll_et_project_label.setBackgroundResource(R.drawable.scheme_edittext_border_shape);
                } else {
                    ll_et_project_label.setBackgroundResource(R.drawable.scheme_edittext_not_focus_border_shape);
                }
            }
        });

        final ImageView iv_delete = (ImageView) single_tag_view.findViewById(R.id.iv_delete);
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes this row's own view. The listener captured single_tag_view, so it
                // deletes the right row whatever its position.
                ll_et_project_group.removeView(single_tag_view);
                // When only one row is left, its delete icon is hidden so the group never drops to
                // zero rows from the UI.
                if (ll_et_project_group.getChildCount() == 1) {
                    View childAt = ll_et_project_group.getChildAt(0);
                    ((ImageView) childAt.findViewById(R.id.iv_delete)).setVisibility(View.GONE);
                }

                // After any removal the count is below ten again, so the add button comes back.
                ll_add.setVisibility(View.VISIBLE);
            }
        });

        ll_et_project_group.addView(single_tag_view);
        // Ten rows is the cap: adding the tenth hides the add button. Any other count shows it.
        if (ll_et_project_group.getChildCount() == 10) {
            ll_add.setVisibility(View.GONE);
        } else {
            ll_add.setVisibility(View.VISIBLE);
        }

        // A lone first row gets no delete icon. From the second row on, both the new row and the
        // first row show one.
        if (ll_et_project_group.getChildCount() == 1) {
            iv_delete.setVisibility(View.GONE);
        } else {
            iv_delete.setVisibility(View.VISIBLE);
            // Child 0 may have had its icon hidden while it was alone, so it is switched back on
            // here.
            ll_et_project_group.getChildAt(0).findViewById(R.id.iv_delete).setVisibility(View.VISIBLE);
        }
        // initView uses this return value to preset stored tags; the add button ignores it.
        return et_project_label;
    }

    /**
     * Joins every tag row's text in layout order with "|" between rows and no trailing separator.
     * Rows "a", "" and "b" give "a||b", and a single empty row gives "". No piece is trimmed or
     * skipped.
     */
    public String getTagList() {
        StringBuilder sb = new StringBuilder();
        int childCount = ll_et_project_group.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = ll_et_project_group.getChildAt(i);
            EditText et = ((EditText) view.findViewById(R.id.et_project_label));
            sb.append(et.getText().toString());
            if (i != childCount - 1) {
                sb.append("|");
            }
        }
        // Writes the joined tag string to the verbose log under the tag "tag".
        Log.v("tag", sb.toString());
        return sb.toString();

    }

    /**
     * Wires the medium row to the chooser. Its type code falls into the last branch of
     * showItemChooseDialog's range routing.
     */
    private void initCommunicationChooseView() {
        rl_medium = (RelativeLayout) findViewById(R.id.rl_medium);
        rl_medium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showItemChooseDialog(GlobalConstant.COMMUNICATION_TYPE, getString(R.string.text_communication), tv_medium_value);
            }
        });
        tv_medium_value = (TextView) findViewById(R.id.tv_medium_value);
    }

    private void initCommunicationData() {
        // Options for the communication medium chooser; initData uses element 0 as the default for
        // a new scheme.
        communication_array = getResources().getStringArray(R.array.communicationArray);
    }

    /**
     * Binds the protocol rows. The chooser-backed ones get click handlers, while max bytes,
     * factory and password are plain EditTexts.
     */
    private void initProtocolChooseView() {
        rl_encryption = (RelativeLayout) findViewById(R.id.rl_encryption);
        rl_encryption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showItemChooseDialog(GlobalConstant.PROTOCOL_ENCRYPTION_TYPE, getString(R.string.text_encryption2), tv_encryption_value);
            }
        });
        tv_encryption_value = (TextView) findViewById(R.id.tv_encryption_value);

        rl_maxsendvalue = (RelativeLayout) findViewById(R.id.rl_maxsendvalue);
        tv_maxsendvalue_value = (EditText) findViewById(R.id.tv_maxsendvalue_value);
        rl_factory = (RelativeLayout) findViewById(R.id.rl_factory);
        tv_factory_value = (EditText) findViewById(R.id.tv_factory_value);

        rl_encryption_level = (RelativeLayout) findViewById(R.id.rl_encryption_level);
        rl_encryption_level.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showItemChooseDialog(GlobalConstant.PROTOCOL_ENCRYPTION_LEVEL_TYPE, getString(R.string.encryption_level2), tv_encryption_level_value);
            }
        });
        tv_encryption_level_value = (TextView) findViewById(R.id.tv_encryption_level_value);
        rl_meter_password = (RelativeLayout) findViewById(R.id.rl_meter_password);
        tv_meter_password_value = (EditText) findViewById(R.id.tv_meter_password_value);

        rl_protocol = (RelativeLayout) findViewById(R.id.rl_protocol);
        rl_protocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showItemChooseDialog(GlobalConstant.PROTOCOL_PROTOCOL_TYPE, getString(R.string.text_protocol), tv_protocol_value);
            }
        });
        tv_protocol_value = (TextView) findViewById(R.id.tv_protocol_value);

        rl_mode = (RelativeLayout) findViewById(R.id.rl_mode);
        rl_mode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showItemChooseDialog(GlobalConstant.PROTOCOL_MODE_TYPE, getString(R.string.text_mode), tv_mode_value);
            }
        });
        tv_mode_value = (TextView) findViewById(R.id.tv_mode_value);

        rl_authentication = (RelativeLayout) findViewById(R.id.rl_authentication);
        rl_authentication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showItemChooseDialog(GlobalConstant.PROTOCOL_AUTHENTICATION_MODE_TYPE, getString(R.string.auth_method2), tv_authentication_value);
            }
        });
        tv_authentication_value = (TextView) findViewById(R.id.tv_authentication_value);

        rl_isexternal_device = (RelativeLayout) findViewById(R.id.rl_isexternal_device);
        rl_isexternal_device.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showItemChooseDialog(GlobalConstant.PROTOCOL_ISEXTERNALDEVICE_TYPE, getString(R.string.text_externalDeviceMode), tv_isexternal_device_value);
            }
        });
        tv_isexternal_device_value = (TextView) findViewById(R.id.tv_isexternal_device_value);


        rl_meter_type = (RelativeLayout) findViewById(R.id.rl_meter_type);
        rl_meter_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showItemChooseDialog(GlobalConstant.PROTOCOL_METER_TYPE, getString(R.string.text_meter_type), tv_meter_type_value);
            }
        });
        tv_meter_type_value = (TextView) findViewById(R.id.tv_meter_type_value);

        // The three key fields are EditTexts that can be typed into. Their side picker opens a
        // chooser whose pick overwrites whatever was typed.
        rl_aukey = (RelativeLayout) findViewById(R.id.rl_aukey);
        tv_aukey_value = (EditText) findViewById(R.id.tv_aukey_value);
        ll_aukey_slide_slide = (LinearLayout) findViewById(R.id.ll_aukey_slide_slide);
        ll_aukey_slide_slide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showItemChooseDialog(GlobalConstant.PROTOCOL_AUKEY_TYPE, getString(R.string.text_aukey), tv_aukey_value);
            }
        });

        rl_enkey = (RelativeLayout) findViewById(R.id.rl_enkey);
        tv_enkey_value = (EditText) findViewById(R.id.tv_enkey_value);
        ll_enkey_slide_slide = (LinearLayout) findViewById(R.id.ll_enkey_slide_slide);
        ll_enkey_slide_slide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showItemChooseDialog(GlobalConstant.PROTOCOL_ENKEY_TYPE, getString(R.string.text_enkey), tv_enkey_value);
            }
        });
        rl_hlskey = (RelativeLayout) findViewById(R.id.rl_hlskey);
        tv_hlskey_value = (EditText) findViewById(R.id.tv_hlskey_value);
        ll_hlskey_slide_slide = (LinearLayout) findViewById(R.id.ll_hlskey_slide_slide);
        ll_hlskey_slide_slide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showItemChooseDialog(GlobalConstant.PROTOCOL_HLSKEY_TYPE, getString(R.string.text_hlskey), tv_hlskey_value);
            }
        });
    }

    /**
     * Loads the protocol option arrays from resources. Each chooser copies its array into
     * data_list again every time it opens.
     */
    private void initProtocolData() {
        encryptionWay_array = getResources().getStringArray(R.array.encryptionWay);
        encryptionLevel_array = getResources().getStringArray(R.array.encryptionLevel);
        mode_array = getResources().getStringArray(R.array.mode);
        authMethod_array = getResources().getStringArray(R.array.authMethodArray);
        isExternalDevices_array = getResources().getStringArray(R.array.isExternalDevices);
        meterTypeArray = getResources().getStringArray(R.array.meterType);

        auKey_array = getResources().getStringArray(R.array.auKeyArray);
        enKey_array = getResources().getStringArray(R.array.enKeyArray);
        hlsKey_array = getResources().getStringArray(R.array.hlsKeyArray);


        protocol_array = getResources().getStringArray(R.array.protocol);
    }

    /**
     * Loads the serial option arrays. The second parity field uses its own array, verify, which is
     * separate from checkBit.
     */
    private void initSerialData() {
        brate_array = getResources().getStringArray(R.array.baudArray);
        databit_array = getResources().getStringArray(R.array.dataBit);
        parity_array = getResources().getStringArray(R.array.checkBit);
        stopbit_array = getResources().getStringArray(R.array.stopBit);
        parity_two_array = getResources().getStringArray(R.array.verify);
    }

    /**
     * Binds the serial rows. Wait time and the two sleep times are free-text EditTexts with no
     * chooser.
     */
    private void initSerialChooseView() {

        rl_brate = (RelativeLayout) findViewById(R.id.rl_brate);
        ll_click_brate_value = (LinearLayout) findViewById(R.id.ll_click_brate_value);
        rl_brate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showItemChooseDialog(GlobalConstant.SERIAL_BRATE_TYPE, getString(R.string.baud_rate2), tv_brate_value);
            }
        });
        tv_brate_value = (TextView) findViewById(R.id.tv_brate_value);

        rl_dbate = (RelativeLayout) findViewById(R.id.rl_dbate);
        ll_click_dbate_value = (LinearLayout) findViewById(R.id.ll_click_dbate_value);
        rl_dbate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showItemChooseDialog(GlobalConstant.SERIAL_DBATE_TYPE, getString(R.string.data_bit2), tv_dbate_value);
            }
        });
        tv_dbate_value = (TextView) findViewById(R.id.tv_dbate_value);

        rl_parity = (RelativeLayout) findViewById(R.id.rl_parity);
        ll_click_parity_value = (LinearLayout) findViewById(R.id.ll_click_parity_value);
        rl_parity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showItemChooseDialog(GlobalConstant.SERIAL_PARITY_TYPE, getString(R.string.check_bit2), tv_parity_value);
            }
        });
        tv_parity_value = (TextView) findViewById(R.id.tv_parity_value);
        rl_stop_bit = (RelativeLayout) findViewById(R.id.rl_stop_bit);
        ll_click_stop_bit_value = (LinearLayout) findViewById(R.id.ll_click_stop_bit_value);
        rl_stop_bit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showItemChooseDialog(GlobalConstant.SERIAL_STOP_BIT_TYPE, getString(R.string.stop_bit2), tv_stop_bit_value);
            }
        });
        tv_stop_bit_value = (TextView) findViewById(R.id.tv_stop_bit_value);
        rl_wait_time = (RelativeLayout) findViewById(R.id.rl_wait_time);
        ll_click_wait_time_value = (LinearLayout) findViewById(R.id.ll_click_wait_time_value);
        tv_wait_time_value = (EditText) findViewById(R.id.tv_wait_time_value);

        // These two fields use layout ids whose names differ from their field names.
        tv_sleep_send_time_value = (EditText) findViewById(R.id.tv_send_time_value);
        tv_sleep_receive_time_value = (EditText) findViewById(R.id.tv_receive_time_value);
        rl_parity_two = (RelativeLayout) findViewById(R.id.rl_parity_two);
        ll_click_parity_two_value = (LinearLayout) findViewById(R.id.ll_click_parity_two_value);
        rl_parity_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same dialog title as the first parity picker but loads parity_two_array
                // through its own type code.
                showItemChooseDialog(GlobalConstant.SERIAL_PARITY_TWO_TYPE, getString(R.string.check_bit2), tv_parity_two_value);
            }
        });
        tv_parity_two_value = (TextView) findViewById(R.id.tv_parity_two_value);
    }

    /**
     * For a new scheme, each chooser field shows element 0 of its array, while the name, the
     * timing fields, max bytes, password and factory stay empty. For an existing scheme, every
     * field is copied from the stored beans.
     */
    @Override
    public void initData() {
        // Precondition: every option array has at least one element, otherwise the index 0 reads
        // fail.
        if (nowScheme == null) {
            tv_medium_value.setText(communication_array[0]);
            tv_mode_value.setText(mode_array[0]);
            tv_encryption_value.setText(encryptionWay_array[0]);

            tv_hlskey_value.setText(hlsKey_array[0]);
            tv_enkey_value.setText(enKey_array[0]);
            tv_aukey_value.setText(auKey_array[0]);

            tv_authentication_value.setText(authMethod_array[0]);
            tv_protocol_value.setText(protocol_array[0]);
            tv_encryption_level_value.setText(encryptionLevel_array[0]);
            tv_isexternal_device_value.setText(isExternalDevices_array[0]);
            tv_meter_type_value.setText(meterTypeArray[0]);

            tv_brate_value.setText(brate_array[0]);
            tv_dbate_value.setText(databit_array[0]);
            tv_parity_value.setText(parity_array[0]);
            tv_stop_bit_value.setText(stopbit_array[0]);
            tv_parity_two_value.setText(parity_two_array[0]);
        } else {
            // The stored strings are shown as is, even if a value is not in the matching option
            // array.
            tv_wait_time_value.setText(nowScheme.getSerialPortBean().getFrameTimeout());
            tv_sleep_send_time_value.setText(nowScheme.getSerialPortBean().getSleepSendTime());
            tv_sleep_receive_time_value.setText(nowScheme.getSerialPortBean().getSleepReceiveTime());
            tv_maxsendvalue_value.setText(nowScheme.getProtocolBean().getMaxBytesSent());
            tv_meter_password_value.setText(nowScheme.getProtocolBean().getAuthenticationCode());
            tv_factory_value.setText(nowScheme.getProtocolBean().getFactory());

            et_project_name.setText(nowScheme.getName());

            tv_medium_value.setText(nowScheme.getSerialPortBean().getCommMethod());

            tv_mode_value.setText(nowScheme.getProtocolBean().getMode());
            tv_encryption_value.setText(nowScheme.getProtocolBean().getEncryption());
            tv_hlskey_value.setText(nowScheme.getProtocolBean().getHlsKey());
            tv_enkey_value.setText(nowScheme.getProtocolBean().getEnKey());
            tv_aukey_value.setText(nowScheme.getProtocolBean().getAuKey());
            tv_authentication_value.setText(nowScheme.getProtocolBean().getAuthMethod());
            tv_protocol_value.setText(nowScheme.getProtocolBean().getProtocol());
            tv_encryption_level_value.setText(nowScheme.getProtocolBean().getEncryptionLevel());
            // Read from the serial-port bean, matching where submit stores it.
            tv_isexternal_device_value.setText(nowScheme.getSerialPortBean().getIsExternalDevice());
            tv_meter_type_value.setText(nowScheme.getProtocolBean().getMeterType());

            tv_brate_value.setText(nowScheme.getSerialPortBean().getBaudRate());
            tv_dbate_value.setText(nowScheme.getSerialPortBean().getDataBit());
            tv_parity_value.setText(nowScheme.getSerialPortBean().getCheckBit());
            tv_stop_bit_value.setText(nowScheme.getSerialPortBean().getStopBit());
            tv_parity_two_value.setText(nowScheme.getSerialPortBean().getParity());
        }
    }

    /**
     * Caps the chooser's height by item count. More than five items take half the display height,
     * for example 8 items on a 1920-pixel-high display give 960; five or fewer wrap their content.
     */
    private void setDialogHeight(List channel_type_list, AlertDialog dialog) {
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        if (channel_type_list.size() > 5) {
            p.height = (int) (defaultDisplay.getHeight() * 0.5);
        }
        if (channel_type_list.size() <= 5) {
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        dialog.getWindow().setAttributes(p);
    }

    /**
     * Opens a chooser for one field. It builds a fresh adapter, shows the dialog, fills data_list
     * by routing on type, then attaches the list and sizes the dialog. A tap writes the picked
     * string into action_textview and closes the dialog.
     */
    public void showItemChooseDialog(int type, String title, final TextView action_textview) {
        // A new adapter is made on each call, and the item listener below reads from this
        // adapter's data.
        adapter = new HexRVBaseAdapter<ItemChooseBean>(CommunicationSchemeActivity.this, data_list, R.layout.scheme_bottom_choose_report_type_list_item) {
            @Override
            protected void convert(HexRVBaseViewHolder holder, ItemChooseBean itemChooseBean) {
                holder.setText(R.id.tv_report_type, itemChooseBean.getValue());
                // Every item built by the loaders has is_choose set to false, so the check icon
                // stays hidden for every row.
                if (itemChooseBean.isIs_choose()) {
                    holder.getView(R.id.iv_report_choose).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_report_choose).setVisibility(View.GONE);
                }
            }
        };

        adapter.setOnItemClickListener(new HexRVBaseAdapter.onRecyclerViewItemClickListener() {
            @Override
            public void onItemClickListener(View item, int position) {
                // Uses the tapped row's stored value, not its id, and closes the dialog held in
                // the field.
                local_choose_data = ((ItemChooseBean) adapter.getData().get(position)).getValue();
                action_textview.setText(local_choose_data);
                dialog.dismiss();
            }
        });

        UtilAlertDialog alertDialog = new UtilAlertDialog();
        // UtilAlertDialog builds and shows the dialog from the given layout; its dialog field is
        // taken as the current chooser.
        alertDialog.ShowDialog(this, R.layout.scheme_bottom_choose_report_type_dialog, true);
        this.dialog = alertDialog.dialog;
        this.dialog.setCancelable(true);
        this.dialog.setCanceledOnTouchOutside(true);

        // Routes by numeric range: codes up to 6 go to the serial loader, 7 to 17 to the protocol
        // loader, and anything higher to the communication loader. A code inside a range with no
        // matching branch leaves data_list empty.
        if (type <= 6) {
            loadSerialDataList(type);
        } else if (type > 6 && type <= 17) {
            loadProtocolDataList(type);
        } else {
            loadCommunicationDataList();
        }
        tv_dialog_top_label = (TextView) this.dialog.findViewById(R.id.tv_dialog_top_label);
        recyclerView = (XRecyclerView) this.dialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        tv_dialog_top_label.setText(title);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        iv_dialog_top_close = (ImageView) this.dialog.findViewById(R.id.iv_dialog_top_close);
        iv_dialog_top_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Runs after the loader has filled data_list, so the height reflects the current option
        // count.
        this.setDialogHeight(data_list, this.dialog);
        // Clearing these window flags lets the dialog window take focus and work with the input
        // method, and the soft-input mode asks for the keyboard to be shown.
        this.dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        this.dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * Refills data_list from the medium options, giving each item its array index as id; every
     * item starts unchosen.
     */
    public void loadCommunicationDataList() {
        String[] datalist = communication_array;
        // Clears the previous chooser's items so options from different fields never mix.
        if ((data_list != null) && (data_list.size() > 0)) {
            data_list.clear();
        }

        if (datalist != null && datalist.length > 0) {
            for (int i = 0; i < datalist.length; i++) {
                ItemChooseBean itemChooseBean = new ItemChooseBean();
                itemChooseBean.setId(i);
                itemChooseBean.setIs_choose(false);
                itemChooseBean.setValue(datalist[i]);
                data_list.add(itemChooseBean);
            }
        }
    }

    /**
     * Picks the protocol array for the type code and rebuilds data_list from it. An unmatched code
     * leaves datalist null, which yields an empty list.
     */
    public void loadProtocolDataList(int type) {
        String[] datalist = null;
        if (type == GlobalConstant.PROTOCOL_ENCRYPTION_TYPE) {
            datalist = encryptionWay_array;
        } else if (type == GlobalConstant.PROTOCOL_ENCRYPTION_LEVEL_TYPE) {
            datalist = encryptionLevel_array;
        } else if (type == GlobalConstant.PROTOCOL_PROTOCOL_TYPE) {
            datalist = protocol_array;
        } else if (type == GlobalConstant.PROTOCOL_MODE_TYPE) {
            datalist = mode_array;
        } else if (type == GlobalConstant.PROTOCOL_AUTHENTICATION_MODE_TYPE) {
            datalist = authMethod_array;
        } else if (type == GlobalConstant.PROTOCOL_ISEXTERNALDEVICE_TYPE) {
            datalist = isExternalDevices_array;
        } else if (type == GlobalConstant.PROTOCOL_METER_TYPE) {
            datalist = meterTypeArray;
        } else if (type == GlobalConstant.PROTOCOL_AUKEY_TYPE) {
            datalist = auKey_array;
        } else if (type == GlobalConstant.PROTOCOL_ENKEY_TYPE) {
            datalist = enKey_array;
        } else if (type == GlobalConstant.PROTOCOL_HLSKEY_TYPE) {
            datalist = hlsKey_array;
        }

        if ((data_list != null) && (data_list.size() > 0)) {
            data_list.clear();
        }

        if (datalist != null && datalist.length > 0) {
            for (int i = 0; i < datalist.length; i++) {
                ItemChooseBean itemChooseBean = new ItemChooseBean();
                // Ids follow array order, so a three-entry array gives ids 0, 1 and 2.
                itemChooseBean.setId(i);
                itemChooseBean.setIs_choose(false);
                itemChooseBean.setValue(datalist[i]);
                data_list.add(itemChooseBean);
            }
        }
    }

    /**
     * Same rebuild as the protocol loader, using the five serial arrays; an unmatched code leaves
     * the list empty.
     */
    public void loadSerialDataList(int type) {
        String[] datalist = null;
        if (type == GlobalConstant.SERIAL_BRATE_TYPE) {
            datalist = brate_array;
        } else if (type == GlobalConstant.SERIAL_DBATE_TYPE) {
            datalist = databit_array;
        } else if (type == GlobalConstant.SERIAL_PARITY_TYPE) {
            datalist = parity_array;
        } else if (type == GlobalConstant.SERIAL_STOP_BIT_TYPE) {
            datalist = stopbit_array;
        } else if (type == GlobalConstant.SERIAL_PARITY_TWO_TYPE) {
            datalist = parity_two_array;
        }

        if ((data_list != null) && (data_list.size() > 0)) {
            data_list.clear();
        }

        if (datalist != null && datalist.length > 0) {
            for (int i = 0; i < datalist.length; i++) {
                ItemChooseBean itemChooseBean = new ItemChooseBean();
                itemChooseBean.setId(i);
                itemChooseBean.setIs_choose(false);
                itemChooseBean.setValue(datalist[i]);
                data_list.add(itemChooseBean);
            }
        }
    }
}
