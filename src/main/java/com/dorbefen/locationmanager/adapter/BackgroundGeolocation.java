package com.dorbefen.locationmanager.adapter;

import android.content.Context;

import com.dorbefen.locationmanager.adapter.callback.TSSyncCallback;
import com.dorbefen.locationmanager.data.LocationModel;
import com.dorbefen.locationmanager.data.sqlite.LocationDAO;

import java.net.*;
import java.util.List;

import org.json.*;

public class BackgroundGeolocation {
	private final Context context;

	private BackgroundGeolocation(Context context) { this.context = context; }

	public static BackgroundGeolocation getInstance(Context context) { return new BackgroundGeolocation(context); }
	public static LocationDAO getLocationDAO(Context context) { return new LocationDAO(context); }

	public void sync(TSSyncCallback callback) {
		new Thread(() -> {
			TSConfig config = TSConfig.getInstance(context);
			LocationDAO locationDAO = getLocationDAO(context);
			List<LocationModel> records = locationDAO.all();
			try {
				JSONArray locations = new JSONArray();
				for (LocationModel record : records) { locations.put(new JSONObject(record.json())); }
				HttpURLConnection connection = (HttpURLConnection) new URL(config.getUrl()).openConnection();
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/json");
				connection.getOutputStream().write(config.getParams().put("location", locations).toString().getBytes());
				if (connection.getResponseCode() / 100 != 2) { throw new Exception("HTTP " + connection.getResponseCode()); }
				locationDAO.destroy(records);
				callback.onSuccess(records);
			} catch (Exception e) {
				callback.onFailure(e.getMessage());
			}
		}).start();
	}
}
