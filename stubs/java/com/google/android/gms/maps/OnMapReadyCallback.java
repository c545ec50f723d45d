/* Stand-in for Google Maps (com.google.android.gms.maps; play-services-maps is AndroidX-only and cannot take the app's support-library fragment, so not served by a reachable registry): told when the map of a SupportMapFragment can be used. */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
