/*
 * Process-wide singleton, created on first use, that reads the newest last-known fix among the
 * enabled providers. It never asks for live updates, so it returns only what the system already
 * has cached.
 */
package com.renbevex.ess.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.content.ContextCompat;

import java.util.List;

/**
 * 取手机最近一次的位置（天气用）
 */
public class LocationUtils {

    /**
     * volatile makes the double-checked creation in getInstance publish a fully built instance.
     */
    private static volatile LocationUtils instance;
    private final Context mContext;
    private final LocationManager mLocationManager;

    private LocationUtils(Context context) {
        // The application context keeps the singleton from holding on to an Activity.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    public static LocationUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (LocationUtils.class) {
                if (instance == null) {
                    // Only the first caller's context is used; later contexts are ignored.
                    instance = new LocationUtils(context);
                }
            }
        }
        return instance;
    }

    /**
     * 各定位源中最新的最后已知位置；没有定位权限或没有位置时返回 null。
     */
    @SuppressLint("MissingPermission")
    public Location showLocation() {
        if (mLocationManager == null) {
            return null;
        }
        // Either fine or coarse location is enough.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        Location best = null;
        try {
            List<String> providers = mLocationManager.getProviders(true);
            for (String provider : providers) {
                Location location = mLocationManager.getLastKnownLocation(provider);
                // The newest fix by time wins, not the most accurate: a network fix from 10:05
                // beats a GPS fix from 10:00.
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return best;
    }
}
