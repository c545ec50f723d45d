/*
 * On each broadcast it receives, recomputes the connected Wi-Fi name into the shared static
 * Constant.LOCAL_CONNECT_WIFI_NAME. The intent's extras are not read, so every action just
 * triggers a fresh query.
 */
package com.renbevex.ess.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import com.renbevex.ess.constants.Constant;

/**
 * 监听网络 / Wi-Fi 变化，把手机当前连接的 Wi-Fi 名称记到 Constant.LOCAL_CONNECT_WIFI_NAME
 * （未连接 Wi-Fi 时为 ""）。注册的 action：NETWORK_STATE_CHANGED、WIFI_STATE_CHANGED、
 * CONNECTIVITY_ACTION、SUPPLICANT_STATE_CHANGED。
 */
public class NetworkReceiver extends BroadcastReceiver {

    @Override
    @SuppressWarnings("deprecation")
    public void onReceive(Context context, Intent intent) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi switched off clears the name without asking for connection info.
        if (wifiManager == null || !wifiManager.isWifiEnabled()) {
            Constant.LOCAL_CONNECT_WIFI_NAME = "";
            return;
        }
        // 当前连接的 SSID；没有连接或没有定位权限时为 ""
        Constant.LOCAL_CONNECT_WIFI_NAME = WifiTool.getSsid(wifiManager.getConnectionInfo());
    }
}
