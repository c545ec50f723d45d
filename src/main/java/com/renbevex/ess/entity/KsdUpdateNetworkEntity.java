package com.renbevex.ess.entity;

/**
 * Request body of OkHttpManager.postRequestKsd: the Wi-Fi name and password that
 * NetworkSettingPresenter.setWifiForKsd sends to a KSD device (JSON keys ssid, password).
 */
public class KsdUpdateNetworkEntity {

    private String ssid;
    private String password;

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
