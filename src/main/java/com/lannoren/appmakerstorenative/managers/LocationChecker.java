/*
 * Registers itself with the system LocationManager for network and GPS updates that are delivered
 * on the main looper. It forwards each fix to one callback and, when asked, looks up one address
 * for it with Geocoder. connect stores the two flags that onLocationChanged reads later, so set
 * the callback before connect if start-up failures should be reported. disconnect, or the first
 * fix in single-update mode, ends the registration.
 */
package com.lannoren.appmakerstorenative.managers;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

/**
 * Passes the device's location updates from Android's LocationManager to its callback, and the
 * address of each location when asked to.
 */
public class LocationChecker implements LocationListener {

    /**
     * Location and address calls arrive on the main looper's thread, while an onError raised by
     * connect arrives on the thread that called connect.
     */
    public interface LocationCheckerCallback {
        /**
         * No location can be had: no provider, or no permission.
         */
        void onError();

        void onAddressReceived(Address address);

        void onLocationChanged(Location location);
    }

    private final Context mContext;
    private final LocationManager mLocationManager;
    private LocationCheckerCallback mCallback;
    private boolean mWithAddress;
    private boolean mSingleUpdate;

    public LocationChecker(Context context) {
        // Keeps the application context, so holding this object does not pin an activity; Geocoder
        // is built from this context later.
        mContext = context.getApplicationContext();
        mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setCallback(LocationCheckerCallback callback) {
        mCallback = callback;
    }

    /**
     * Starts listening on the network and GPS providers that are enabled.
     *
     * @param withAddress  also look up the address of each location
     * @param singleUpdate stop after the first location
     */
    public void connect(boolean withAddress, boolean singleUpdate) {
        mWithAddress = withAddress;
        mSingleUpdate = singleUpdate;
        // Becomes true once any provider is registered; if both providers are disabled it stays
        // false and onError is sent.
        boolean listening = false;
        try {
            for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
                if (mLocationManager.isProviderEnabled(provider)) {
                    // A minimum time and distance of zero ask for every update. The same listener
                    // serves both providers, so with both enabled their fixes arrive interleaved.
                    mLocationManager.requestLocationUpdates(provider, 0, 0, this, Looper.getMainLooper());
                    listening = true;
                }
            }
        } catch (SecurityException | IllegalArgumentException e) {
            // A missing permission or an unknown provider counts as not listening at all, so
            // onError is sent even if the network provider was registered before GPS threw.
            listening = false;
        }
        if (!listening && mCallback != null) {
            mCallback.onError();
        }
    }

    public void disconnect() {
        mLocationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        // Unregisters before the callback check, so single-update mode stops even when no callback
        // is set.
        if (mSingleUpdate) {
            disconnect();
        }
        if (mCallback == null) {
            return;
        }
        mCallback.onLocationChanged(location);
        // The lookup runs synchronously on the main looper's thread after the location is
        // delivered. At most one result is asked for, and an empty or null result sends nothing.
        if (mWithAddress && Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(mContext).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    mCallback.onAddressReceived(addresses.get(0));
                }
            } catch (IOException e) {
                // A failed lookup reports onError even though onLocationChanged has already been
                // sent for this fix.
                mCallback.onError();
            }
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
