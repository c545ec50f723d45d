/*
 * Shows a map centred on a point passed in by the caller, lets the user move it by dragging, by
 * geocoding typed text or by picking a nearby place, and returns the chosen point to the caller.
 * The fields latitude, longitude and address hold the current choice and are shared by the map
 * callbacks, the presenter result callbacks and the list row clicks. A search goes to
 * geocodeAction, whose result lands in geocodeActionResult; that in turn asks for
 * nearbySearchAction, whose result fills the list in nearbySearchActionResult. The camera listener
 * keeps the coordinates equal to the map centre, and tvChooseAddress hands them back with
 * setResult.
 */
package com.renbevex.ess.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cbl.base.log.HexLog;
import com.cbl.base.tools.ToastUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.contact.MapContact;
import com.renbevex.ess.entity.GeoCodeSearchDataBean;
import com.renbevex.ess.entity.NearBySearchDataBean;
import com.renbevex.ess.presenter.MapPresenter;
import com.renbevex.ess.view.base.RxMvpBaseActivity;
import com.renbevex.ess.widget.HeaderLayout;

public class MapActivity extends RxMvpBaseActivity<MapContact.MapPresenter> implements OnMapReadyCallback, MapContact.MapView {

    @BindView(R.id.headLayout)
    HeaderLayout headLayout;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_local_position_label)
    TextView tvLocalPositionLabel;
    @BindView(R.id.tv_location_name)
    TextView tvLocationName;
    @BindView(R.id.tv_location_address)
    TextView tvLocationAddress;
    @BindView(R.id.tv_choose_address)
    TextView tvChooseAddress;
    @BindView(R.id.tv_near_address_label)
    TextView tvNearAddressLabel;
    @BindView(R.id.ll_nearby_address_content)
    LinearLayout llNearbyAddressContent;
    @BindView(R.id.ll_near_address)
    LinearLayout llNearAddress;

    /**
     * Null until onMapReady runs; every other camera move checks it first.
     */
    private GoogleMap mMap;
    /**
     * Holds the point being chosen. It starts from the intent extras and is then overwritten by
     * geocode results, list picks and every camera change.
     */
    private double latitude;
    private double longitude;
    private String name;
    private String city_name;
    /**
     * Text returned as back_address. It is set from the intent, from a geocode formatted address
     * or from a picked row's vicinity, and set to null when the map centre moves away from the
     * stored point.
     */
    private String address;
    private LayoutInflater mInflater;

    private ImageView iv_mark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        // Reads the caller's extras; the name extra is only logged here.
        latitude=getIntent().getExtras().getDouble("latitude");
        longitude=getIntent().getExtras().getDouble("longitude");
        name=getIntent().getExtras().getString("name");
        address=getIntent().getExtras().getString("address");
        HexLog.e("当前接收到的name="+name);
        HexLog.e("当前接收到的address="+address);
        HexLog.e("当前接收到的latitude="+latitude);
        HexLog.e("当前接收到的longitude="+longitude);
        mInflater=LayoutInflater.from(MapActivity.this);
        headLayout.showTitle(R.string.your_region_label);
        headLayout.showLeftBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvLocationAddress.setText(address);
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String enteredAddress=etAddress.getText().toString();
                // Blank input is ignored, so no request is made and nothing on screen changes.
                if (!TextUtils.isEmpty(enteredAddress))
                {
                    mvpPresenter.geocodeAction(enteredAddress);
                }
            }
        });
        tvChooseAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Latitude and longitude follow the map centre. The address comes from a geocode
                // result or a list pick, and is empty after a plain drag.
                Intent intent=new Intent();
                intent.putExtra("back_address", address);
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                // The caller has to match this exact result code to read back_address, latitude
                // and longitude; no other code is set here.
                setResult(4660, intent);
                finish();
            }
        });
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // mMap stays null until onMapReady runs. The result callbacks below move its camera only
        // once it is set; onMapReady then moves it to the point they picked.
        mapFragment.getMapAsync(this);
    }

    /**
     * Each call replaces all list rows with one row per place, only when the status is OK and the
     * list is not empty. A null result does nothing. A failed or empty result shows a toast and
     * leaves the rows from the last search on screen.
     */
    @Override
    public void nearbySearchActionResult(final NearBySearchDataBean result) {
        if (result != null)
        {
            if (result.getStatus().equalsIgnoreCase("OK"))
            {
                if (result.getResults() != null && result.getResults().size() > 0)
                {
                    llNearbyAddressContent.removeAllViews();
                    for (int i = 0; i < result.getResults().size(); i++) {
                        View itemView = mInflater.inflate(R.layout.single_nearby_address_item, null);
                        RelativeLayout rl_nearby= itemView.findViewById(R.id.rl_nearby);
                        // The row keeps its own index in the tag, so the shared click listener
                        // knows which place was tapped. For example, the third row has tag 2 and
                        // reads result entry 2.
                        rl_nearby.setTag(i);
                        rl_nearby.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                int index= (int) view.getTag();
                                tvLocationName.setText(result.getResults().get(index).getName());
                                tvLocationName.setVisibility(View.VISIBLE);
                                tvLocationAddress.setText(result.getResults().get(index).getVicinity());
                                tvLocationAddress.setVisibility(View.VISIBLE);
                                // The coordinates are stored before the camera moves. The camera
                                // listener then sees the new centre equal to the stored point and
                                // keeps the address set on the next line instead of clearing it.
                                latitude=result.getResults().get(index).getGeometry().getLocation().getLat();
                                longitude=result.getResults().get(index).getGeometry().getLocation().getLng();
                                address=result.getResults().get(index).getVicinity();
                                HexLog.e("当前选中的latitude="+latitude+";"+"longitude="+longitude+";"+"address="+address);
                                LatLng locationLatlng= new LatLng(latitude, longitude);
                                if (mMap != null) {
                                    mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(locationLatlng, 17));
                                }
                            }
                        });
                        TextView tv_nearby_name=itemView.findViewById(R.id.tv_nearby_name);
                        TextView tv_nearby_address=itemView.findViewById(R.id.tv_nearby_address);
                        tv_nearby_name.setText(result.getResults().get(i).getName());
                        tv_nearby_address.setText(result.getResults().get(i).getVicinity());
                        llNearbyAddressContent.addView(itemView);
                    }
                }else {
                    ToastUtils.showToast(App.getInstance(), R.string.no_data_found_desc);
                }
            }else {
                ToastUtils.showToast(App.getInstance(), R.string.failure);
            }
        }
    }

    /**
     * Uses only the first geocode result. It stores its coordinates and formatted address and then
     * starts a nearby search around that point. A null result, a status other than OK and an empty
     * list each end in a toast, with the stored point left as it was.
     */
    @Override
    public void geocodeActionResult(GeoCodeSearchDataBean result) {
        if (result != null) {
            if (result.getStatus().equalsIgnoreCase("OK"))
            {
                if (result.getResults() != null && result.getResults().size() > 0)
                {
                    // Set before moveCamera for the same reason as in a list pick, so the camera
                    // listener does not treat this move as a drag.
                    latitude=result.getResults().get(0).getGeometry().getLocation().getLat();
                    longitude=result.getResults().get(0).getGeometry().getLocation().getLng();
                    LatLng locationLatlng= new LatLng(latitude, longitude);
                    if (mMap != null) {
                        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(locationLatlng, 17));
                    }
                    // The name line shows the user's own typed text, not a name taken from the
                    // result.
                    tvLocationName.setText(etAddress.getText().toString());
                    tvLocationAddress.setText(result.getResults().get(0).getFormatted_address());
                    address=result.getResults().get(0).getFormatted_address();
                    // Chains the second request, whose response arrives in
                    // nearbySearchActionResult.
                    mvpPresenter.nearbySearchAction(latitude,longitude,result.getResults().get(0).getFormatted_address());
                }else {
                    ToastUtils.showToast(App.getInstance(), R.string.no_data_found_desc);
                }
            }else {
                ToastUtils.showToast(App.getInstance(), R.string.failure);
            }
        }else {
            ToastUtils.showToast(App.getInstance(), R.string.failure);
        }
    }

    @Override
    public MapContact.MapPresenter createPresenter() {
        // The presenter receives this activity as its view and reports back through the two result
        // methods above.
        return new MapPresenter(MapActivity.this);
    }

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        LatLng currentLatLng=new LatLng(latitude,longitude);
        // Centres at zoom level 17 on the extras' point, or on a point already picked by a result
        // that arrived before the map was ready.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 17));

        // Keeps latitude and longitude equal to the map centre on every camera change, including
        // the moveCamera calls this class makes. A move away from the point (a drag) clears the
        // address, which described that point.
        mMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                LatLng centerLatlng= cameraPosition.target;
                // Example: the stored point is (10.0, 20.0) and a drag ends at (10.001, 20.0). The
                // address and its label are cleared, and the stored point becomes (10.001, 20.0).
                if (centerLatlng.latitude != latitude || centerLatlng.longitude != longitude) {
                    address = null;
                    tvLocationAddress.setText(null);
                }
                latitude=centerLatlng.latitude;
                longitude=centerLatlng.longitude;
                HexLog.e("地图发生移动后latitude="+latitude);
                HexLog.e("地图发生移动后longitude="+longitude);
            }
        });
        mMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
            }
        });
        LatLng locationLatlng= new LatLng(latitude, longitude);
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(locationLatlng, 17));
    }
}
