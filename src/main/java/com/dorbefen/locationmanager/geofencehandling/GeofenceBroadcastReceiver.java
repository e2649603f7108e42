package com.dorbefen.locationmanager.geofencehandling;

import android.content.*;

import com.google.android.gms.location.GeofencingEvent;
import com.dorbefen.locationmanager.logger.TSLog;
import com.dorbefen.locationmanager.util.BackgroundTaskManager;

public class GeofenceBroadcastReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		GeofencingEvent event = GeofencingEvent.fromIntent(intent);
		if (event == null || event.hasError()) {
			TSLog.logger.error(TSLog.error("GeofencingEvent error " + (event == null ? null : event.getErrorCode())));
			return;
		}
		new GeofenceTransitionHandler(context, event, BackgroundTaskManager.getInstance().createBackgroundTask(context));
	}
}
