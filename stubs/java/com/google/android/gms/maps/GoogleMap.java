/* Stand-in for Google Maps (com.google.android.gms.maps; play-services-maps is AndroidX-only and cannot take the app's support-library fragment, so not served by a reachable registry): the map's state: the camera position, changed by moveCamera, which then tells the camera listeners (on the main thread, after the move, as the real map does). Nothing is rendered. */
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class GoogleMap {

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private CameraPosition mCameraPosition = new CameraPosition(new LatLng(0, 0), 2f);
    private OnCameraChangeListener mCameraChangeListener;
    private OnCameraIdleListener mCameraIdleListener;

    GoogleMap() {
    }

    /** Moves the camera at once; the listeners hear of it just after. */
    public void moveCamera(CameraUpdate update) {
        mCameraPosition = update.position;
        final CameraPosition position = mCameraPosition;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCameraChangeListener != null) {
                    mCameraChangeListener.onCameraChange(position);
                }
                if (mCameraIdleListener != null) {
                    mCameraIdleListener.onCameraIdle();
                }
            }
        });
    }

    public CameraPosition getCameraPosition() {
        return mCameraPosition;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        mCameraChangeListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        mCameraIdleListener = listener;
    }
}
