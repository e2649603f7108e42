package com.dorbefen.locationmanager.location;

import android.content.Context;
import android.location.*;

public class TSLocationManager {
	private final LocationManager locationManager;

	private TSLocationManager(Context context) { locationManager = context.getSystemService(LocationManager.class); }

	public static TSLocationManager getInstance(Context context) { return new TSLocationManager(context); }

	public String getCurrentLocationProvider() { return locationManager.getBestProvider(new Criteria(), true); }
}
