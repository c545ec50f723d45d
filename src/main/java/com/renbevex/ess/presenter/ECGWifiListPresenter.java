/*
 * Supplies the Wi-Fi picker with nearby networks from a scan, either as the full deduplicated list
 * or filtered by the text typed so far.
 */
package com.renbevex.ess.presenter;

import android.net.wifi.ScanResult;

import com.cbl.base.inter.RxBasePresenterImpl;
import com.renbevex.ess.app.App;
import com.renbevex.ess.contact.ECGWifiListContract;
import com.renbevex.ess.utils.WifiTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ECGWifiListPresenter  extends RxBasePresenterImpl<ECGWifiListContract.View> implements  ECGWifiListContract.Presenter{


    public ECGWifiListPresenter(ECGWifiListContract.View view) {
        super(view);
    }

    @Override
    public void getWifiList() {
        List<ScanResult> scanResults = getScanWifiList();
        // An empty scan sends nothing to the view, so any list it already shows stays as it was.
        if(scanResults.size() > 0) {
            getView().showWifiList(scanResults);
        }
    }

    @Override
    public void getWifiList(String nextInput, List<ScanResult> results) {
        List<ScanResult> results1 = new ArrayList<>();
        if(nextInput.length() == 0) {
            results1 = getScanWifiList();
        }else {
            for (ScanResult item: results) {

                if( item.SSID.contains(nextInput)) {
                    results1.add(item);
                }
            }
        }

        // Unlike getWifiList(), this passes an empty list to the view as well.
        getView().showWifiList(results1);
    }

    /*获取可用wifi列表*/
    public  List<ScanResult> getScanWifiList(){
       List<ScanResult> scanResults = WifiTool.scanWifi(App.getInstance().getContext());
      List<ScanResult>  wifiList=new ArrayList<>();
        if (scanResults != null && scanResults.size() > 0) {
            HashMap<String, Integer> signalStrength = new HashMap<String, Integer>();
            for (int i = 0; i < scanResults.size(); i++) {
                ScanResult scanResult = scanResults.get(i);
                // Networks with an empty SSID are left out.
                if (!scanResult.SSID.isEmpty()) {
                    // 按SSID和加密方式去重
                    String key = scanResult.SSID + " " + scanResult.capabilities;
                    // The first scan result for each key wins. For example, two "Home" entries
                    // with the same capabilities collapse to the first, while an open "Home" stays
                    // a separate entry.
                    if (!signalStrength.containsKey(key)) {
                        signalStrength.put(key, i);
                        wifiList.add(scanResult);
                    }
                }
            }

            return  wifiList;
        }
        return  wifiList;
    }
}
