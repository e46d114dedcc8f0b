package com.ixtetro.djx.health.biz.impl;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import com.ixtetro.djx.health.MyApplication;
import com.ixtetro.djx.health.biz.intf.ILocation;
import com.ixtetro.djx.health.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the system LocationManager, keeps the best fix seen so far and forwards every location
 * event to the listeners registered here. It registers itself with the system as the single
 * LocationListener.
 */
public class LocationMgmtImpl implements ILocation, LocationListener {
	private final static String TAG = "LocationMgmtImpl";
	/**
	 * System updates arrive at most every 10 s (10000 ms) and only after a move of 10 m or more.
	 */
	private final static long MIN_TIME_BW_UPDATES = 10000L;
	/**
	 * 5 s. A fix more than this much newer than the cached one replaces it whatever its accuracy.
	 */
	private final static long MIN_TIME_INTERVAL = 1000 * 5;

	private final static float MIN_DISTANCE_CHANGE_FOR_UPDATES = 10F;

	private LocationManager mLocationManager = null;
	private Location mLastLocation;
	List<LocationListener> locListenerList = new ArrayList<LocationListener>();
	/**
	 * 1 once updates were requested with location permission, 0 after stopLocationUpdate.
	 */
	int state = 0;
	float bearing = 0;

	public LocationMgmtImpl() {
		mLocationManager =
				(LocationManager) MyApplication.ct().getSystemService(Context.LOCATION_SERVICE);
	}

	/**
	 * A cached fix at exactly 0,0 counts as no fix. Without location permission the cached value,
	 * possibly null, is returned unchanged.
	 */
	public Location getLocation() {
		//check last cached location.
		if (mLastLocation == null
				|| (mLastLocation.getLongitude() == 0 && mLastLocation.getLatitude() == 0)) {
			if (!CommonUtils.isLocationPermissionEnabled()) {
				return mLastLocation;
			}

			// This may already store the most accurate cached fix. The loop below then replaces it
			// with the first provider, in list order, that has a cached fix.
			enableLocationAware();

			List<String> allProviders = CommonUtils.getLocProviders(mLocationManager);
			for (String provider : allProviders) {
				Location cachedlocation = mLocationManager.getLastKnownLocation(provider);
				if (cachedlocation != null) {
					mLastLocation = cachedlocation;
					break;
				}
			}
		}
		return mLastLocation;
	}

	@Override
	public void requestLocationUpdate(LocationListener listener) {
		// indexOf compares with equals, so a listener added twice is still notified once per
		// event. A null listener is not stored, but updates are still enabled.
		if (listener != null && locListenerList.indexOf(listener) == -1) {
			locListenerList.add((LocationListener) listener);
		}

		enableLocationAware();

	}

	private void enableLocationAware() {
		List<String> allProviders = CommonUtils.getLocProviders(mLocationManager, true);
		if (CommonUtils.isLocationPermissionEnabled()) {
			for (String provider : allProviders) {
				if (mLocationManager.isProviderEnabled(provider)) {
					//go real time 
					mLocationManager.requestLocationUpdates(provider, MIN_TIME_BW_UPDATES,
							MIN_DISTANCE_CHANGE_FOR_UPDATES, this);

					//also, get cached one. if possible.
					Location cached = mLocationManager.getLastKnownLocation(provider);
					if (cached == null) {
						continue;
					}

					//do check. if has better, use. else ignore.
					if (mLastLocation != null) {
						// Accuracy is an error radius in metres, so the smaller value wins.
						if (cached.getAccuracy() < mLastLocation.getAccuracy()) {
							mLastLocation = cached;
						}
					} else {
						mLastLocation = cached;
					}

				} else {
					Log.w(TAG, "GPS locator disabled:" + provider);
				}
			}
			// Set even when no provider was enabled and nothing was requested.
			state = 1;
		}
	}

	/**
	 * Stops system delivery and drops the registered listeners.
	 */
	public void stopLocationUpdate() {
		mLocationManager.removeUpdates(this);
		locListenerList.clear();
		state = 0;
	}

	public float getTravelDirection() {
		return bearing;
	}

	@Override
	public void cleanup() {
		// Clears the cached fix and the listeners; the system registration remains.
		mLastLocation = null;
		locListenerList.clear();
	}

	/**
	 * Above 1.5 m/s with a bearing, that bearing is adopted. At 1.5 m/s or below it resets to 0.
	 * Above 1.5 m/s without a bearing, the previous value is kept.
	 */
	private void judgeBearing(Location location) {
		if (location.getSpeed() > 1.5 && location.hasBearing()) {
			this.bearing = location.getBearing();
		} else if (location.getSpeed() <= 1.5) {
			this.bearing = 0;
		}
	}

	/**
	 * Determines whether one Location reading is better than the current Location fix
	 *
	 * @param location The new Location that you want to evaluate
	 */
	public boolean updateBetterLocation(Location location) {
		if (location == null) {
			return false;
		}
		if (mLastLocation == null) {
			// A new location is always better than no location
			mLastLocation = location;
			bearing = location.getBearing();
			return true;
		}

		// Check whether the new location fix is newer or older
		long timeDelta = location.getTime() - mLastLocation.getTime();
		// Example: a delta of 6000 ms is newer than 5000 and is taken; -6000 ms is rejected before
		// accuracy is looked at.
		boolean isSignificantlyNewer = timeDelta > MIN_TIME_INTERVAL;
		boolean isSignificantlyOlder = timeDelta < -MIN_TIME_INTERVAL;
		boolean isNewer = timeDelta > 0;

		// If it's been more than MIN_TIME_INTERVAL since the current location, use the new location
		if (isSignificantlyNewer) {
			mLastLocation = location;
			return true;
			// If the new location is more than MIN_TIME_INTERVAL older, it must be worse
		} else if (isSignificantlyOlder) {
			return false;
		}

		// Check whether the new location fix is more or less accurate
		int accuracyDelta = (int) (location.getAccuracy() - mLastLocation.getAccuracy());
		// Truncated to int, so 10.4 m against 10.0 m gives 0, neither more nor less accurate.
		boolean isLessAccurate = accuracyDelta > 0;
		boolean isMoreAccurate = accuracyDelta < 0;
		// More than 200 m worse.
		boolean isSignificantlyLessAccurate = accuracyDelta > 200;

		// Check if the old and new location are from the same provider
		boolean isFromSameProvider = location.getProvider()
				.equals(mLastLocation.getProvider());

		// Determine location quality using a combination of timeliness and accuracy
		if (isMoreAccurate) {
			mLastLocation = location;
			return true;
		} else if (isNewer && !isLessAccurate) {
			mLastLocation = location;
			return true;
		} else if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
			mLastLocation = location;
			return true;
		}
		return false;
	}

	public void onLocationChanged(Location location) {
		// Called when a new location is found by a provider.
		if (updateBetterLocation(location)) {
			judgeBearing(mLastLocation);
			for (LocationListener listener : locListenerList) {
				// mLastLocation now equals the new fix, since true is returned only after storing
				// it.
				listener.onLocationChanged(mLastLocation);
			}
		}
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		if (!locListenerList.isEmpty()) {
			for (LocationListener listener : locListenerList) {
				listener.onStatusChanged(provider, status, extras);
			}
		}
	}

	public void onProviderEnabled(String provider) {
		if (!CommonUtils.isLocationPermissionEnabled()) {
			return;
		}

		// try get last known location
		Location loc = mLocationManager.getLastKnownLocation(provider);
		// True when the last known fix was null or not better. Then listeners do not get the
		// location.
		boolean canceledByListeners = !updateBetterLocation(loc);
		if (!locListenerList.isEmpty() && !canceledByListeners) {
			for (LocationListener listener : locListenerList) {
				listener.onLocationChanged(loc);
			}
		}
		if (!locListenerList.isEmpty()) {
			for (LocationListener listener : locListenerList) {
				listener.onProviderEnabled(provider);
			}
		}
	}

	public void onProviderDisabled(String provider) {
		if (!locListenerList.isEmpty()) {
			for (LocationListener listener : locListenerList) {
				listener.onProviderDisabled(provider);
			}
		}
	}
}
