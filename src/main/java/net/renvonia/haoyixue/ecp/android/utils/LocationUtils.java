/*
 * A process-wide singleton that reports the device position, then its street address, to one
 * registered callback. setAddressCallback picks a provider, delivers the last known fix at once
 * and registers one listener on the main looper. Each fix goes through deliver, which calls
 * onGetLocation directly and starts a thread for the Geocoder. That thread posts the address back
 * to the main thread only if the same callback is still registered. Passing null removes the
 * listener.
 */
package net.renvonia.haoyixue.ecp.android.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * The device's position from the system LocationManager (GPS or network, whichever is enabled),
 * with its street address looked up by the Geocoder. The caller must hold the location
 * permission. Callbacks arrive on the main thread.
 */
public class LocationUtils {

    private static final String TAG = "LocationUtils";
    /**
     * With these two values, requestLocationUpdates reports at most every 2 s and only after a
     * move of 10 m.
     */
    private static final long MIN_TIME_MS = 2000;
    private static final float MIN_DISTANCE_M = 10;

    /**
     * volatile so that the double-checked locking in getInstance never hands out a half-built
     * instance.
     */
    private static volatile LocationUtils instance;

    private final Context context;
    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The single receiver of positions; replacing it redirects later fixes, and addresses still
     * pending for the old callback are dropped.
     */
    private AddressCallback addressCallback;
    /**
     * Whether locationListener is registered; it keeps requestLocationUpdates to one call and
     * guards removeUpdates.
     */
    private boolean listening;

    /**
     * Receives the position and then its address; the address is skipped when none is found.
     */
    public interface AddressCallback {
        void onGetAddress(Address address);

        void onGetLocation(double lat, double lng);
    }

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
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
    };

    private LocationUtils(Context context) {
        // The application context keeps the singleton from holding on to an activity; the given
        // context is used when it has none.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Only the first caller's context is used; later contexts are ignored.
     */
    public static LocationUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (LocationUtils.class) {
                if (instance == null) {
                    instance = new LocationUtils(context);
                }
            }
        }
        return instance;
    }

    /**
     * Replaces the callback and reports the last known position at once (if any), then each new
     * one. null stops the updates; a screen passes it when it stops.
     */
    @SuppressLint("MissingPermission")
    public void setAddressCallback(AddressCallback callback) {
        this.addressCallback = callback;
        if (locationManager == null) {
            return;
        }
        if (callback == null) {
            if (listening) {
                locationManager.removeUpdates(locationListener);
                listening = false;
            }
            return;
        }
        // The provider is chosen again on each non-null call, but an existing registration keeps
        // the provider it was made with.
        String provider = getProvider();
        if (provider == null) {
            Log.w(TAG, "no location provider enabled");
            return;
        }
        try {
            Location last = locationManager.getLastKnownLocation(provider);
            if (last != null) {
                deliver(last);
            }
            // When already listening, a new callback only gets the last known fix here; later
            // fixes come from the existing registration.
            if (!listening) {
                locationManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, locationListener, Looper.getMainLooper());
                listening = true;
            }
        } catch (SecurityException e) {
            Log.w(TAG, "location permission missing", e);
        }
    }

    private String getProvider() {
        List<String> providers = locationManager.getProviders(true);
        // GPS is preferred when both providers are enabled.
        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            return LocationManager.GPS_PROVIDER;
        }
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            return LocationManager.NETWORK_PROVIDER;
        }
        return null;
    }

    private void deliver(final Location location) {
        // The callback current at delivery is captured so the address thread can tell whether it
        // was replaced in the meantime.
        final AddressCallback callback = addressCallback;
        if (callback == null || location == null) {
            return;
        }
        // Runs on the calling thread: the main thread for listener updates, the caller's thread
        // for the last-known fix.
        callback.onGetLocation(location.getLatitude(), location.getLongitude());
        if (!Geocoder.isPresent()) {
            return;
        }
        // The Geocoder blocks on the network, so it runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                    // At most one address is asked for, and only the first result is used.
                    List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (addresses != null && !addresses.isEmpty()) {
                        final Address address = addresses.get(0);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The address is dropped if the callback was cleared or replaced
                                // while the lookup ran.
                                if (addressCallback == callback) {
                                    callback.onGetAddress(address);
                                }
                            }
                        });
                    }
                } catch (IOException | IllegalArgumentException e) {
                    // IOException comes from a failed network or service lookup;
                    // IllegalArgumentException comes from a latitude or longitude out of range.
                    Log.w(TAG, "no address for the position", e);
                }
            }
        }, TAG).start();
    }
}
