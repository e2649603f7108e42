package com.dorbefen.locationmanager.location;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import org.json.*;

public class TSLocation {
	private final JSONObject json = new JSONObject();

	public TSLocation(Context context, Location location, String activity, String provider) {
		try {
			json.put("timestamp", location.getTime()).put("latitude", location.getLatitude())
					.put("longitude", location.getLongitude()).put("accuracy", location.getAccuracy())
					.put("activity", activity).put("provider", provider);
			Bundle extras = location.getExtras();
			if (extras != null) {
				for (String key : extras.keySet()) { json.put(key, JSONObject.wrap(extras.get(key))); }
			}
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public TSLocation(Context context, Location location, String activity) {
		this(context, location, activity, location.getProvider());
	}

	public JSONObject toJson() { return json; }

	@Override
	public String toString() { return json.toString(); }
}
