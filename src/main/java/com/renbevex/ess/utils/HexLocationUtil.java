/*
 * Wraps the system LocationManager as a process-wide singleton that feeds location fixes to one
 * caller-supplied LocationHelper. register stores the helper, hands it the last cached fix and
 * subscribes an inner listener to the network provider, or to GPS only when network is off. The
 * listener forwards live fixes and status changes to whichever helper is stored at callback time.
 * Reverse geocoding helpers turn coordinates into country, locality or street text. unregister
 * stops updates and clears the singleton, so the next getInstance builds a fresh object.
 */
package com.renbevex.ess.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;

import com.cbl.base.log.HexLog;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class HexLocationUtil {
	private final String TAG=HexLocationUtil.class.getSimpleName();
	/**
	 * volatile makes the double-checked locking in getInstance publish a fully constructed object
	 * to other threads.
	 */
	private static volatile HexLocationUtil uniqueInstance;
	private HexLocationUtil(Context context){
		// The Context from the first getInstance call is kept for the object's life; contexts
		// passed to later calls are ignored.
		mContext=context;
		mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
	}
	private LocationManager mLocationManager;
	private LocationHelper mLocationHelper;
	private Context mContext;
	/**
	 * Created lazily by register and set to null by unregister; removeLocationUpdatesListener
	 * keeps it, so a later register reuses it.
	 */
	private HexLocationListener listener;
	public static HexLocationUtil getInstance(Context context){
		if(uniqueInstance==null){
			synchronized(HexLocationUtil.class){
				if(uniqueInstance == null){
					uniqueInstance = new HexLocationUtil(context);
				}
			}
		}
		return uniqueInstance;
	}


	public void register(LocationHelper mLocationHelper) {
		this.mLocationHelper = mLocationHelper;
		if(listener==null) listener=new HexLocationListener();
		// Without fine or coarse permission on API 23 and above, register does nothing more: no
		// cached fix is delivered and no updates are requested, though the helper is already
		// stored.
		if (Build.VERSION.SDK_INT >= 23 && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) !=
				PackageManager.PERMISSION_GRANTED) {//>23
			return;
		}
		if(isLocationEnabled() && mLocationManager!=null)
		{
			     Location loca;
			     // Ensures only one provider is subscribed per call; GPS is a fallback, not a
			     // second source.
			     boolean isLocation=false;
					// 判断网络是否可用  
					if(mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)){
						loca = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
						HexLog.e(TAG, "HexLocationManager.NETWORK_PROVIDER");
						if(loca!=null) mLocationHelper.UpdateLastLocation(loca);
						// Network updates arrive at most every 500 ms with no minimum distance.
						mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 500, 0, listener);
						isLocation=true;
												}  
					if(!isLocation&&mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
						HexLog.e(TAG, "HexLocationManager.GPS_PROVIDER");
						loca = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
						if(loca!=null) mLocationHelper.UpdateLastLocation(loca);
						// GPS updates need both 200 ms and 50 m of movement between fixes.
						mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 200, (float)50, listener);
											}
		}	
		else HexLog.e(TAG,"isLocationEnabled=false");
	   
	}

	/**
	 * 描述： 获取国家名称
	 */
	public String getCountryName(Context context, double latitude, double longitude) {
		Address address = getAddress(context, latitude, longitude);
		// "unknown" covers both an empty geocoder result and an IOException in getAddress; a found
		// address can still yield null here.
		return address == null ? "unknown" : address.getCountryName();
	}

	/**
	 * 描述： 获取地点
	 */
	public String getLocality(Context context, double latitude, double longitude) {
		Address address = getAddress(context, latitude, longitude);
		return address == null ? "unknown" : address.getLocality();
	}

	/**
	 * 描述： 反向地址查询
	 */
	public Address getAddress(Context context, double latitude, double longitude) {
		Geocoder geocoder = new Geocoder(context, Locale.getDefault());
		try {
			// Only the single best match is requested.
			List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
			if (addresses != null && addresses.size() > 0) {
				Address address = addresses.get(0);
				return address;
			}
		} catch (IOException e) {
			// An I/O failure, such as the geocoding service being unreachable, is printed and
			// turned into a null result.
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 描述： 反向地址查询
	 */
	public String getStreet(Context context, double latitude, double longitude) {
		Address address = getAddress(context, latitude, longitude);
		// Index 0 is the first formatted address line.
		return address == null ? "unknown" : address.getAddressLine(0);
	}
	
	
	private static Criteria getCriteria() {
        Criteria criteria = new Criteria();
        // 设置定位精确度 Criteria.ACCURACY_COARSE比较粗略，Criteria.ACCURACY_FINE则比较精细
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        // 设置是否要求速度
        criteria.setSpeedRequired(false);
        // 设置是否允许运营商收费
        criteria.setCostAllowed(false);
        // 设置是否需要方位信息
        criteria.setBearingRequired(false);
        // 设置是否需要海拔信息
        criteria.setAltitudeRequired(false);
        // 设置对电源的需求
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        return criteria;
    }
	
	 public void unregister() { 
		 // A repeated call, after the manager was already cleared, returns here.
		 if(mLocationManager==null) return;
		 if(listener!=null) {
			 mLocationManager.removeUpdates(listener);
			 listener=null;
		 }
		 // Clearing the singleton and manager leaves this object able only to log
		 // "isLocationEnabled=false" from register; callers get a new instance through
		 // getInstance.
		 uniqueInstance=null;
		 mLocationManager=null;
	}

	public boolean isGpsEnabled(){
		// A fresh manager is fetched each time, so this still works after unregister has nulled
		// the field.
		LocationManager locationManager = (LocationManager) mContext .getSystemService(Context.LOCATION_SERVICE);
		return locationManager .isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
	 }

	public boolean isLocationEnabled(){
		LocationManager locationManager = (LocationManager) mContext .getSystemService(Context.LOCATION_SERVICE);
		return locationManager .isProviderEnabled(LocationManager.NETWORK_PROVIDER)||locationManager .isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
	}

	public void openGpsSettings(){
		Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);  
		// Needed because mContext may not be an Activity, and starting an activity from a
		// non-Activity context requires a new task.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}
	
	/**
     * 停止请求位置更新
     */
    public void removeLocationUpdatesListener() {
    	// Same permission gate as register; without permission nothing is removed.
    	if (Build.VERSION.SDK_INT >= 23 && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {//>23
              return;
              }
    	// Unlike unregister, this keeps the listener and the singleton, so register can resume
    	// updates on the same object.
    	if(mLocationManager!=null && listener!=null) mLocationManager.removeUpdates(listener);
    }
	
	
	 /**
	  * Non-static inner class: it reads mLocationHelper at each callback, so a later register with
	  * a new helper redirects updates already subscribed.
	  */
	 private class HexLocationListener implements LocationListener{

		
		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
			  HexLog.v(TAG,"onStatusChanged!");
			  if(mLocationHelper!=null) mLocationHelper.UpdateStatus(provider, status, extras);
		}

		@Override
		public void onProviderEnabled(String provider) {
			 HexLog.v(TAG,"onProviderEnabled!"+provider);
		}

		@Override
		public void onProviderDisabled(String provider) {
			 HexLog.v(TAG,"onProviderDisabled!"+provider);
		}

		@Override
		public void onLocationChanged(Location location) {
			// 更新位置信息
			 HexLog.v(TAG,"onLocationChanged!");
			 if(mLocationHelper!=null) mLocationHelper.UpdateLocation(location);
		}
		 
	 }
	 /**
	  * Callback contract for register's caller: UpdateLastLocation gets the cached fix once per
	  * register, UpdateLocation gets each live fix, and UpdateStatus gets provider status changes.
	  */
	 public interface LocationHelper{
	    	public void UpdateLastLocation(Location location);
	    	public void UpdateLocation(Location location);
	    	public void UpdateStatus(String provider, int status, Bundle extras);
	    	
	    }
}
