/*
 * Contract for a location source: cached fix lookup, listener-based updates, travel direction,
 * cleanup, and delivery of new fixes.
 */
package com.ixtetro.djx.health.biz.intf;

import android.location.Location;
import android.location.LocationListener;

public interface ILocation {
	Location getLocation();
	void requestLocationUpdate(LocationListener listener);
	void stopLocationUpdate();
	float getTravelDirection();
	void cleanup();
	void onLocationChanged(Location location);
}
