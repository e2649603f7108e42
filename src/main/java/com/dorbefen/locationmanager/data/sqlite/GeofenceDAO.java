package com.dorbefen.locationmanager.data.sqlite;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.dorbefen.locationmanager.geofence.TSGeofence;

public class GeofenceDAO {
	private final SQLiteDatabase db;

	private GeofenceDAO(Context context) {
		db = context.openOrCreateDatabase("geofences.db", Context.MODE_PRIVATE, null);
		db.execSQL("CREATE TABLE IF NOT EXISTS geofences (identifier TEXT PRIMARY KEY)");
	}

	public static GeofenceDAO getInstance(Context context) { return new GeofenceDAO(context); }

	public TSGeofence find(String identifier) {
		return DatabaseUtils.queryNumEntries(db, "geofences", "identifier = ?", new String[] {identifier}) > 0 ? new TSGeofence(identifier) : null;
	}
}
