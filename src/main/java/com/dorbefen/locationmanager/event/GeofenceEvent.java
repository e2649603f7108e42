package com.dorbefen.locationmanager.event;

import com.google.android.gms.location.GeofencingEvent;
import com.dorbefen.locationmanager.geofence.TSGeofence;
import com.dorbefen.locationmanager.location.TSLocation;

import org.json.*;

public class GeofenceEvent {
	private static final String[] actions = {null, "ENTER", "EXIT", null, "DWELL"};

	private final TSLocation location;

	public GeofenceEvent(GeofencingEvent event, TSGeofence geofence, TSLocation location) {
		this.location = location;
		try {
			location.toJson().put("geofence", new JSONObject().put("identifier", geofence.identifier())
					.put("action", actions[event.getGeofenceTransition()]));
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	public TSLocation getLocation() { return location; }
}
