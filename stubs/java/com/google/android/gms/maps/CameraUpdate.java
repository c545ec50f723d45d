/* Stand-in for Google Maps (com.google.android.gms.maps; play-services-maps is AndroidX-only and cannot take the app's support-library fragment, so not served by a reachable registry): a camera move, made by CameraUpdateFactory and applied by GoogleMap.moveCamera. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {

    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
