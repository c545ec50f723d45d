/*
 * Static Wi-Fi helpers for reaching a device hotspot, plus state queries. On Android 10 and up,
 * wifiConnect asks the system for the network and binds this process to it, keeping the one live
 * request in sNetworkCallback. The older path saves a config with createWifiInfo and then joins it
 * with connect. Both steps find saved networks through findConfigured, which matches the quoted
 * SSID. getSsid is shared with NetworkReceiver.
 */
package com.renbevex.ess.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.support.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.List;

/**
 * Wi-Fi 扫描 / 连接工具（连接设备热点）
 */
@SuppressWarnings("deprecation")
@SuppressLint("MissingPermission")
public class WifiTool {

    /** createWifiInfo 的加密类型 */
    private static final int TYPE_NO_PASSWORD = 1;
    /**
     * The type values are private, so callers outside this class pass 1, 2 or 3 directly.
     */
    private static final int TYPE_WEP = 2;
    private static final int TYPE_WPA = 3;

    /** wifiConnect 当前登记的网络请求回调 */
    private static ConnectivityManager.NetworkCallback sNetworkCallback;

    private static WifiManager getWifiManager(Context context) {
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * 当前是否有可用的网络连接（任意类型）
     */
    public static boolean isConnectNet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Wi-Fi 开关状态，WifiManager.WIFI_STATE_*
     */
    public static int checkWifiState(Context context) {
        WifiManager wifiManager = getWifiManager(context);
        return wifiManager == null ? WifiManager.WIFI_STATE_UNKNOWN : wifiManager.getWifiState();
    }

    /**
     * 当前连接的 Wi-Fi 信息，形如 WifiInfo.toString："SSID: name, BSSID: ..., RSSI: ..., ..."。
     * 第一段是 "SSID: " 加不带引号的名称；未连接时名称为空。
     */
    public static String getWifiInfo(Context context) {
        WifiManager wifiManager = getWifiManager(context);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        if (info == null) {
            // Without connection info only the prefix is returned, so a parser reading the first
            // segment sees an empty name.
            return "SSID: ";
        }
        // E.g. "SSID: Plant, BSSID: ..., RSSI: -55, Link speed: 72Mbps, Net ID: 3".
        return "SSID: " + getSsid(info)
                + ", BSSID: " + info.getBSSID()
                + ", RSSI: " + info.getRssi()
                + ", Link speed: " + info.getLinkSpeed() + "Mbps"
                + ", Net ID: " + info.getNetworkId();
    }

    /**
     * 去掉引号的 SSID，未知时为 ""
     */
    static String getSsid(WifiInfo info) {
        if (info == null) {
            return "";
        }
        String ssid = info.getSSID();
        // The platform reports UNKNOWN_SSID when not connected or when location access is missing.
        if (ssid == null || WifiManager.UNKNOWN_SSID.equals(ssid)) {
            return "";
        }
        // Quotes are stripped only as a pair: the quoted form "Plant" gives Plant, while an SSID
        // the platform returns as bare hex digits is kept as is.
        if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /**
     * 扫描附近的 Wi-Fi，返回最近一次扫描结果（没有定位权限时为空列表）
     */
    public static List<ScanResult> scanWifi(Context context) {
        WifiManager wifiManager = getWifiManager(context);
        if (wifiManager == null) {
            return new ArrayList<>();
        }
        try {
            // startScan only asks for a scan and the results are read at once, so the list is
            // whatever the system last cached.
            wifiManager.startScan();
            List<ScanResult> results = wifiManager.getScanResults();
            // A null list becomes an empty one, so callers can always iterate.
            return results == null ? new ArrayList<ScanResult>() : results;
        } catch (SecurityException e) {
            return new ArrayList<>();
        }
    }

    /**
     * Android 10 及以上：通过 WifiNetworkSpecifier 请求连接指定 WPA2 热点，连上后本进程的
     * 网络请求走该热点。
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static void wifiConnect(Context context, String ssid, String password) {
        final ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return;
        }
        WifiNetworkSpecifier.Builder builder = new WifiNetworkSpecifier.Builder().setSsid(ssid);
        // A null or empty password leaves the specifier for an open network.
        if (password != null && password.length() > 0) {
            builder.setWpa2Passphrase(password);
        }
        // NetworkRequest.Builder asks for internet by default; removing it lets a hotspot with no
        // internet satisfy the request.
        NetworkRequest request = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .setNetworkSpecifier(builder.build())
                .build();
        // Dropping the previous request and binding first keeps at most one request registered in
        // sNetworkCallback.
        if (sNetworkCallback != null) {
            cm.unregisterNetworkCallback(sNetworkCallback);
            cm.bindProcessToNetwork(null);
        }
        sNetworkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                // From here, new sockets of this process go through the hotspot.
                cm.bindProcessToNetwork(network);
            }

            @Override
            public void onLost(Network network) {
                // Losing the hotspot returns the process to the default network.
                cm.bindProcessToNetwork(null);
            }
        };
        // The system asks the user to approve the network; onAvailable fires only after approval
        // and connection.
        cm.requestNetwork(request, sNetworkCallback);
    }

    /**
     * 打开 Wi-Fi（若关闭）并重新连接
     */
    public static void reconnectWifi(Context context) {
        WifiManager wifiManager = getWifiManager(context);
        if (wifiManager == null) {
            return;
        }
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
        wifiManager.reconnect();
    }

    /**
     * 生成热点配置并加入已保存网络（先删掉同名的旧配置）。
     *
     * @param type TYPE_NO_PASSWORD、TYPE_WEP 或 TYPE_WPA
     * @return 配置；加入失败时 networkId 为 -1
     */
    public static WifiConfiguration createWifiInfo(Context context, String ssid, String password, int type) {
        WifiConfiguration config = new WifiConfiguration();
        // WifiConfiguration expects a quoted SSID; findConfigured matches on the same quoted form.
        config.SSID = "\"" + ssid + "\"";
        // Any other type value leaves key management unset, with only the SSID filled in.
        if (type == TYPE_NO_PASSWORD) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else if (type == TYPE_WEP) {
            config.hiddenSSID = true;
            // Quoted, so the key is taken as ASCII text rather than hex.
            config.wepKeys[0] = "\"" + password + "\"";
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.wepTxKeyIndex = 0;
        } else if (type == TYPE_WPA) {
            config.preSharedKey = "\"" + password + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            config.status = WifiConfiguration.Status.ENABLED;
        }
        WifiManager wifiManager = getWifiManager(context);
        if (wifiManager != null) {
            // An older config with the same SSID is removed first, so the new one does not sit
            // beside it.
            WifiConfiguration old = findConfigured(wifiManager, ssid);
            if (old != null) {
                wifiManager.removeNetwork(old.networkId);
            }
            config.networkId = wifiManager.addNetwork(config);
            wifiManager.saveConfiguration();
        }
        return config;
    }

    /**
     * 连接已保存的热点（由 createWifiInfo 加入）
     *
     * @return 是否发起了连接
     */
    public static boolean connect(Context context, String ssid) {
        WifiManager wifiManager = getWifiManager(context);
        if (wifiManager == null) {
            return false;
        }
        WifiConfiguration config = findConfigured(wifiManager, ssid);
        if (config == null) {
            return false;
        }
        // Disconnect, enable, then reconnect, in that order; with true, enableNetwork also
        // disables every other saved network, so the device joins only this one.
        wifiManager.disconnect();
        boolean enabled = wifiManager.enableNetwork(config.networkId, true);
        wifiManager.reconnect();
        // The result says only whether enableNetwork succeeded, not whether the device joined.
        return enabled;
    }

    private static WifiConfiguration findConfigured(WifiManager wifiManager, String ssid) {
        List<WifiConfiguration> configs;
        try {
            // Reading saved networks can throw SecurityException without the needed permission;
            // that is treated as not found.
            configs = wifiManager.getConfiguredNetworks();
        } catch (SecurityException e) {
            return null;
        }
        if (configs == null) {
            return null;
        }
        String quoted = "\"" + ssid + "\"";
        for (WifiConfiguration config : configs) {
            // Exact, case-sensitive match; the first config with the SSID wins.
            if (quoted.equals(config.SSID)) {
                return config;
            }
        }
        return null;
    }
}
