/*
 * Collects a Wi-Fi name and password and hands them to the presenter for writing, one after the
 * other, then closes once both writes are acknowledged. A confirm tap validates the inputs, stores
 * them and starts the name write. Replies arrive as hex strings on a listener registered with the
 * shared HexClientAPI instance. onReceive joins those chunks into one frame and passes each
 * complete frame to fillDataView. fillDataView uses local_action_type to tell which write the
 * frame answers, then either sends the password or ends the screen. is_continue, data_frame_str
 * and local_action_type are the state shared by the click handler, the listener and fillDataView.
 */
package com.renbevex.ess.view.activity.odm_part;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cbl.base.log.HexLog;
import com.cbl.base.tools.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.bluetooth.serial.IHexListener;
import com.renbevex.ess.bluetooth.smartDeviceReader.HexClientAPI;
import com.renbevex.ess.constants.GloableConstant;
import com.renbevex.ess.contact.NetworkSettingcontact;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.presenter.NetworkSettingPresenter;
import com.renbevex.ess.utils.Hex;
import com.renbevex.ess.utils.Modbus;
import com.renbevex.ess.view.base.RxMvpBaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The view callback setWifiForKsdResult is empty here. The outcome of each write is read from the
 * Bluetooth listener's replies instead.
 */
public class ODMNetworkSettingActivity extends RxMvpBaseActivity<NetworkSettingcontact.NetworkSettingPresenter> implements NetworkSettingcontact.NetworkSettingView {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.et_wifi_name)
    EditText etWifiName;
    @BindView(R.id.iv_saoma)
    ImageView ivSaoma;
    @BindView(R.id.tv_wifi_password)
    TextView tvWifiPassword;
    @BindView(R.id.et_wifi_password)
    EditText etWifiPassword;
    @BindView(R.id.ll_wifi_password)
    LinearLayout llWifiPassword;
    @BindView(R.id.ll_wifi_name_main)
    LinearLayout llWifiNameMain;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Holds the hex text of the reply being assembled. A chunk with a legal Modbus RTU header
     * replaces its contents. Later chunks without a header are appended until
     * Modbus.checkRecvModbusLegal returns 0.
     */
    private StringBuffer data_frame_str = new StringBuffer();

    /**
     * Goes true once a complete frame has been handled, and onReceive ignores every later chunk
     * while it stays true. fillDataView clears it before sending the password and after a failed
     * write, so after the final success no further frames are processed.
     */
    private boolean is_continue;

    private int[] data_integers;

    private boolean single_write_result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_odm_network_setting);

        tvCenter.setText(R.string.network_configuration_label);
        ImmersionBar.with(this).titleBar(R.id.ll_top).init();
        tvNext.setText(getResources().getString(R.string.confirm));

        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The values are captured at tap time, so later edits to the fields do not change
                // the password sent after the name is acknowledged.
                submit_wifi_name = etWifiName.getText().toString();
                submit_wifi_password = etWifiPassword.getText().toString();
                if(TextUtils.isEmpty(submit_wifi_name)){
                    ToastUtils.showToast(App.getInstance(), R.string.wifi_name_hint_label);
                    return;
                }
                if(TextUtils.isEmpty(submit_wifi_password)){
                    ToastUtils.showToast(App.getInstance(), R.string.wifi_password_hint_label);
                    return;
                }
                // Both limits count the string's chars; getIntArrayByString later works on the
                // UTF-8 bytes of the same strings.
                if(submit_wifi_name.length() > 32){
                    ToastUtils.showToast(App.getInstance(), R.string.wifi_name_length_label);
                    return;
                }
                if(submit_wifi_password.length() > 32){
                    ToastUtils.showToast(App.getInstance(), R.string.wifi_password_length_label);
                    return;
                }

                // Step 0 marks the name write as pending, so fillDataView sends the password on
                // its acknowledgement instead of finishing. The loading indicator stays up until
                // fillDataView, onError, connectFail or the receive catch block hides it.
                local_action_type = 0;
                showLoading();
                sendWifiNameAction();
            }
        });


        initBlueToothReceiveUtil();
    }

    @Override
    protected void onDestroy() {
        // The listener is registered on the HexClientAPI singleton, so it is removed here to stop
        // replies reaching this activity after it is destroyed.
        HexClientAPI.getInstance().removeListener(hexListener);
        super.onDestroy();
    }

    private IHexListener hexListener;

    public void initBlueToothReceiveUtil() {
        // The service UUID and the notify and write characteristic UUIDs are set on HexClientAPI
        // before init and before the listener is added.
        HexClientAPI.setUuidService(UUID.fromString("0000FF10-0000-1000-8000-00805F9B34FB"));
        HexClientAPI.setMeterNotifyCharacteristic("0000FF12-0000-1000-8000-00805F9B34FB");
        HexClientAPI.setMeterWriteCharacteristic("0000FF11-0000-1000-8000-00805F9B34FB");
        HexClientAPI.getInstance().init(this);
        HexClientAPI.getInstance().addListener(hexListener = new IHexListener() {
            @Override
            public void onConnectSuccess() {
                super.onConnectSuccess();
            }

            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);
                hideLoading();
                HexLog.e("蓝牙连接失败");
                hideLoading();
                ToastUtils.showToast(App.getInstance(), R.string.connect_is_failed_label);
            }

            @Override
            public void onReceive(String result) {
                try{
                    HexLog.e("onReceiver data=" + result);
                    // While is_continue is true, every incoming chunk is ignored. Replies are
                    // dropped until fillDataView clears the flag.
                    if(!is_continue){
                        // A chunk that passes the header check starts a new frame and discards any
                        // partial frame buffered before it.
                        if(Modbus.checkRecvModbusRtuHeaderLegal(Hex.decodeHex(result.toCharArray()),1)) {
                            data_frame_str.setLength(0);
                            data_frame_str.append(result);
                            // A nonzero result leaves the frame unfinished but keeps it buffered,
                            // so the following chunks can be appended to it.
                            if (Modbus.checkRecvModbusLegal(Hex.decodeHex(data_frame_str.toString().toCharArray()),true) != 0) is_continue = false;
                            else {
                                HexLog.e("首帧就是完整帧=" + data_frame_str.toString());
                                HexLog.e("打印完整帧=" + data_frame_str.toString());
                                is_continue = true;
                                fillDataView();
                            }
                        }else{
                            // A chunk without a header is dropped when nothing is buffered, since
                            // there is no frame to attach it to.
                            if(data_frame_str.length() > 0){
                                data_frame_str.append(result);
                                if(Modbus.checkRecvModbusLegal(Hex.decodeHex(data_frame_str.toString().toCharArray()),true) != 0){
                                    is_continue = false;
                                }else{
                                    hideLoading();
                                    HexLog.e("打印完整帧=" + data_frame_str.toString());
                                    is_continue = true;
                                    fillDataView();
                                }
                            }
                        }

                    }

                }catch (Exception e){
                    // Any exception while decoding or checking a chunk hides the loading indicator
                    // and shows the frame-error toast. The buffer and is_continue are left
                    // unchanged.
                    hideLoading();
                    ToastUtils.showToast(App.getInstance(), getResources().getString(R.string.data_frame_error_desc));
                    e.printStackTrace();
                }
            }

            @Override
            public void onSendResult(String result) {
                super.onSendResult(result);
                HexLog.e("result=" + result);
            }

            @Override
            public void onScanResult(BluetoothDevice device) {
                super.onScanResult(device);
                HexLog.e("当前搜索到的设备名称=" + device.getName());
            }

            @Override
            public void connectFail() {
                super.connectFail();
                HexLog.e("蓝牙连接失败");
                hideLoading();
                ToastUtils.showToast(App.getInstance(), R.string.connect_is_failed_label);
            }
        });
    }

    private void fillDataView(){
        // The write counts as accepted when Modbus.dealTeleRecv returns true for the buffered
        // frame together with the bytes of GloableConstant.LOCAL_UPDATE_TRANS in upper case.
        boolean single_write_result = Modbus.dealTeleRecv(Hex.decodeHex(data_frame_str.toString().toCharArray()),Modbus.hex2Bytes(GloableConstant.LOCAL_UPDATE_TRANS.toUpperCase()));
        HexLog.e("当前single_write_result=" + single_write_result);
        if(single_write_result){
            // Step 1 means this frame answers the password write, so both writes are done and the
            // screen closes.
            if(local_action_type == 1){

                hideLoading();
                ToastUtils.showToast(App.getInstance(),R.string.success);

                finish();
            }else{
                // Switching to step 1 and clearing is_continue before the send lets the next reply
                // be read and routed to the finishing branch.
                local_action_type = 1;
                is_continue = false;
                sendWifiPasswordAction();
            }

        }else{
            // A failure at either step stops the sequence. Tapping confirm again restarts from the
            // name write at step 0.
            hideLoading();
            is_continue = false;
            ToastUtils.showToast(App.getInstance(),R.string.failure);
        }
    }

    @Override
    public void setWifiForKsdResult(BaseResponse model) {

    }

    private String submit_wifi_name;
    private String submit_wifi_password;
    /**
     * Set to 0 while the name write awaits its reply and to 1 while the password write does.
     */
    private int local_action_type;


    public void sendWifiNameAction(){
        // The name becomes a 32-value array. The value and type lists get one entry per array
        // element, each value as a decimal string with type "2", and the addresses run from 12384
        // to 12393.
        int[] i = getIntArrayByString(submit_wifi_name);
        List<String> address = new ArrayList<>();
        List<String> list = new ArrayList<>();
        List<String> type = new ArrayList<>();
        address.add("12384");
        address.add("12385");
        address.add("12386");
        address.add("12387");
        address.add("12388");
        address.add("12389");
        address.add("12390");
        address.add("12391");
        address.add("12392");
        address.add("12393");
        for(int y = 0;y< i.length;y++){
            list.add(i[y] + "");
            type.add("2");
        }

        mvpPresenter.sendDataMulti(0,address,list,type);
    }

    public void sendWifiPasswordAction(){
        // Built the same way as sendWifiNameAction, but from the stored password and the addresses
        // 12400 to 12409.
        int[] i = getIntArrayByString(submit_wifi_password);
        List<String> address = new ArrayList<>();
        List<String> list = new ArrayList<>();
        List<String> type = new ArrayList<>();
        address.add("12400");
        address.add("12401");
        address.add("12402");
        address.add("12403");
        address.add("12404");
        address.add("12405");
        address.add("12406");
        address.add("12407");
        address.add("12408");
        address.add("12409");
        for(int y = 0;y< i.length;y++){
            list.add(i[y] + "");
            type.add("2");
        }

        // The reply to this write reaches fillDataView with local_action_type already set to 1.
        mvpPresenter.sendDataMulti(0,address,list,type);

    }

    // Packs two bytes of the string into each of the 32 register values (high byte first).
    public int[] getIntArrayByString(String str){
        int[] data = new int[32];
        byte[] bytes = null;
        try {
            // With UTF-8, a non-ASCII character takes several bytes. For example, "é" encodes as
            // 0xC3 0xA9, giving data[0] = 195*256 + 169 = 50089.
            bytes = str.getBytes("UTF-8");
        } catch (Exception e) {
            HexLog.e("字符串转字节数组出问题e=" + e.getMessage());
        }
        for(int i = 0; i < 32;i++){
            // Bounds are checked against the UTF-8 byte count, and each byte is read unsigned.
            // Example: "ab" gives data[0] = 97*256 +
            // 98 = 24930, and "abc" adds data[1] = 99*256 = 25344; every slot past the string
            // stays 0.
            if(bytes.length > (2 * i)){
                int tmp_value_single = 0;
                if((2 * i) < bytes.length){
                    tmp_value_single += (bytes[(2 * i)] & 0xFF) * 256;
                }

                if((2 * i + 1) < bytes.length){
                    tmp_value_single += bytes[(2 * i + 1)] & 0xFF;
                }

                data[i] = tmp_value_single;
            }else{
                data[i] = 0;
            }
        }
        return data;
    }

    /**
     * The back icon closes the screen without sending anything. Its click reaches this method
     * through the view binding.
     */
    @OnClick(R.id.iv_left)
    public void clickFinish() {
        finish();
    }

    @Override
    public NetworkSettingcontact.NetworkSettingPresenter createPresenter() {
        // Passes this activity to the presenter as the view it reports back to.
        return new NetworkSettingPresenter(this);
    }
}
