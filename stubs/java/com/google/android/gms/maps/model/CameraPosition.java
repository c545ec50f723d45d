/* Stand-in for Google Maps (com.google.android.gms.maps; play-services-maps is AndroidX-only and cannot take the app's support-library fragment, so not served by a reachable registry): where the map camera looks: its target and zoom. */
package com.google.android.gms.maps.model;

public final class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    @Override
    public String toString() {
        return "CameraPosition{target=" + target + ", zoom=" + zoom + "}";
    }
}
