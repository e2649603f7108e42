package com.dorbefen.locationmanager.adapter;

import android.content.*;

import com.dorbefen.locationmanager.location.TSLocation;

import org.json.*;

public class TSConfig {
	private final SharedPreferences prefs;

	private TSConfig(Context context) { prefs = context.getSharedPreferences("TSLocationManager", Context.MODE_PRIVATE); }

	public static TSConfig getInstance(Context context) { return new TSConfig(context); }

	public float getOdometer() { return prefs.getFloat("odometer", 0); }
	public boolean getIsMoving() { return prefs.getBoolean("isMoving", false); }
	public boolean getDebug() { return prefs.getBoolean("debug", false); }
	public boolean getPersist() { return prefs.getBoolean("persist", true); }
	public boolean getAutoSync() { return prefs.getBoolean("autoSync", true); }
	public int getMaxRecordsToPersist() { return prefs.getInt("maxRecordsToPersist", -1); }
	public int getMaxDaysToPersist() { return prefs.getInt("maxDaysToPersist", -1); }
	public String getUrl() { return prefs.getString("url", ""); }

	public JSONObject getParams() {
		try {
			return new JSONObject(prefs.getString("params", "{}"));
		} catch (JSONException e) {
			return new JSONObject();
		}
	}

	public boolean shouldPersist(TSLocation location) {
		String mode = prefs.getString("persistMode", "all");
		return mode.equals("all") || mode.equals(location.toJson().has("geofence") ? "geofence" : "location");
	}
}
