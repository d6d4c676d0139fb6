/*
 * Wraps an osmdroid GPS provider to pass location fixes to one listener, either continuously or
 * just once. The constructor creates the provider and a consumer. startLocation registers that
 * consumer, which saves each non-null fix in curLocation and forwards it to the listener. In ONCE
 * mode, the consumer stops the provider after its first callback. The provider and the last
 * location are static, so building a new instance replaces the provider that every instance uses.
 */
package com.valdevan.common.utils.map;

import android.content.Context;
import android.location.Location;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider;
import org.osmdroid.views.overlay.mylocation.IMyLocationConsumer;
import org.osmdroid.views.overlay.mylocation.IMyLocationProvider;

public class MyLocationUtils {

    /**
     * Shared by all instances: each constructor overwrites it and destroyLocation sets it to null,
     * so start and stop must not be called on any instance after that.
     */
    public static GpsMyLocationProvider mGpsMyLocationProvider;
    public static Location curLocation;

    /**
     * 总是定位
     */
    public static final int LOCATION_METHOD_ALWAYS = 0x1;
    /**
     * 一次定位
     */
    public static final int LOCATION_METHOD_ONE = 0x2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface MODE {
        int ONCE = LOCATION_METHOD_ONE;
        int ALWAYS = LOCATION_METHOD_ALWAYS;
    }

    private int mCurLocationMethod = MODE.ALWAYS;
    private CallBackListener mCallBackListener;

    private IMyLocationConsumer myLocationConsumer;

    public MyLocationUtils(Context context, int modeLocation) {
        this.mCurLocationMethod = modeLocation;
        mGpsMyLocationProvider = new GpsMyLocationProvider(context);
        myLocationConsumer = getLocationListener();
    }


    private IMyLocationConsumer getLocationListener() {
        return new IMyLocationConsumer() {
            @Override
            public void onLocationChanged(Location location, IMyLocationProvider source) {
                if (location != null) {
                    if (mCallBackListener != null) {
                        // The fix is saved only when a listener is set, so fixes that arrive with
                        // no listener never reach curLocation.
                        curLocation = location;
                        mCallBackListener.onCallBack(location, source);
                    }
                }
                // This runs even when the location was null or no listener was set, so ONCE mode
                // always stops after the first callback.
                if (mCurLocationMethod == MODE.ONCE) {
                    mGpsMyLocationProvider.stopLocationProvider();
                }
            }
        };
    }

    /**
     * 切换定位方式
     *
     * @param modeLocation
     */
    public void switchLocationMethod(int modeLocation) {
        // The new mode applies from the next callback on; switching back to ALWAYS after a
        // one-shot stop does not restart updates, so startLocation must be called again.
        this.mCurLocationMethod = modeLocation;
    }

    public void startLocation() {
        mGpsMyLocationProvider.startLocationProvider(myLocationConsumer);
    }

    public void stopLocation() {
        mGpsMyLocationProvider.stopLocationProvider();
    }

    public void destroyLocation() {
        mGpsMyLocationProvider.destroy();
        mGpsMyLocationProvider = null;
    }


    public boolean isOnceLocation() {
        return mCurLocationMethod == MODE.ONCE;
    }

    public void setCallBackListener(CallBackListener mCallBackListener) {
        this.mCallBackListener = mCallBackListener;
    }

    public interface CallBackListener {
        void onCallBack(Location location, IMyLocationProvider source);
    }

}
