package com.dorbefen.locationmanager.data.sqlite;

import android.content.*;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorbefen.locationmanager.data.LocationModel;
import com.dorbefen.locationmanager.location.TSLocation;

import java.util.*;

public class LocationDAO {
	private final SQLiteDatabase db;

	public LocationDAO(Context context) {
		db = context.openOrCreateDatabase("locations.db", Context.MODE_PRIVATE, null);
		db.execSQL("CREATE TABLE IF NOT EXISTS locations (id INTEGER PRIMARY KEY AUTOINCREMENT, json TEXT)");
	}

	public boolean persist(TSLocation location) {
		ContentValues values = new ContentValues();
		values.put("json", location.toString());
		return db.insert("locations", null, values) != -1;
	}

	public List<LocationModel> all() {
		List<LocationModel> records = new ArrayList<>();
		try (Cursor cursor = db.rawQuery("SELECT id, json FROM locations", null)) {
			while (cursor.moveToNext()) { records.add(new LocationModel(cursor.getLong(0), cursor.getString(1))); }
		}
		return records;
	}

	public void destroy(List<LocationModel> records) {
		for (LocationModel record : records) { db.delete("locations", "id = ?", new String[] {"" + record.id()}); }
	}
}
