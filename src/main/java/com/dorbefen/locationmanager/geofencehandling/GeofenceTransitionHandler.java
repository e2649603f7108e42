package com.dorbefen.locationmanager.geofencehandling;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.dorbefen.locationmanager.adapter.BackgroundGeolocation;
import com.dorbefen.locationmanager.adapter.TSConfig;
import com.dorbefen.locationmanager.adapter.callback.TSSyncCallback;
import com.dorbefen.locationmanager.data.LocationModel;
import com.dorbefen.locationmanager.data.sqlite.GeofenceDAO;
import com.dorbefen.locationmanager.event.GeofenceEvent;
import com.dorbefen.locationmanager.event.PersistEvent;
import com.dorbefen.locationmanager.geofence.TSGeofence;
import com.dorbefen.locationmanager.guard.PersistGuard;
import com.dorbefen.locationmanager.location.TSLocation;
import com.dorbefen.locationmanager.location.TSLocationManager;
import com.dorbefen.locationmanager.logger.TSLog;
import com.dorbefen.locationmanager.logger.TSMediaPlayer;
import com.dorbefen.locationmanager.service.ActivityRecognitionService;
import com.dorbefen.locationmanager.util.BackgroundTaskManager;
import com.dorbefen.tslocationmanager.Application;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Responsible for processing GeofencingEvent
 */
public class GeofenceTransitionHandler {
    public static String logTag = Application.tsAFd("");

    private int taskId;
    private Context context;

    public GeofenceTransitionHandler(Context context, GeofencingEvent event, int taskId) {
        this.taskId = taskId;
        this.context = context;

        handleGeofenceEvent(event);
    }

    /**
     * Stops the background task after the given delay.
     *
     * @param delay delay in milliseconds
     */
    private void stopBackgroundTaskDelayed(long delay) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                TSLog.logger.debug(logTag + Application.tsAFd(""));
                BackgroundTaskManager.getInstance().stopBackgroundTask(context, taskId);
            }
        }, delay);
    }

    /**
     * Adds Location Extras to Location
     *
     * @param location
     */
    private void addLocationExtras(Location location) {
        Bundle extras = location.getExtras();
        TSConfig config = TSConfig.getInstance(context);
        if (extras == null) { extras = new Bundle(); }

        extras.putString(Application.tsAFd(""),
                                 Application.tsAFd(""));
        // Add current odometer to extras.
        extras.putFloat(Application.tsAFd(""), config.getOdometer());

        // Read values from a sticky broadcast, if one is available.
        Intent stickyIntent = context.registerReceiver(null, new IntentFilter(Application.tsAFd("")));
        if (stickyIntent != null) {
            int numerator = stickyIntent.getIntExtra(Application.tsAFd(""), -1);
            int denominator = stickyIntent.getIntExtra(Application.tsAFd(""), -1);
            float ratio = (float)numerator / denominator;
            extras.putFloat(Application.tsAFd(""), ratio);

            int status = stickyIntent.getIntExtra(Application.tsAFd(""), -1);
            boolean statusMatches = (status == 2 || status == 5);
            extras.putBoolean(Application.tsAFd(""), statusMatches);
        }
        location.setExtras(extras);
    }
    /**
     * Handle a GeofencingEvent from the Google Geofencing API.  Triggered
     * by the OS when a geofence boundary is crossed.
     *
     * @param event
     *            GeofencingEvent from Google Play Services
     */
    private void handleGeofenceEvent(GeofencingEvent event) {
        String message = "";
        String label = Application.tsAFd("");

        switch (event.getGeofenceTransition()) {
            case Geofence.GEOFENCE_TRANSITION_ENTER :
                message = Application.tsAFd("");
                label = Application.tsAFd("");
                break;
            case Geofence.GEOFENCE_TRANSITION_EXIT :
                message = Application.tsAFd("");
                label = Application.tsAFd("");
                break;
            case Geofence.GEOFENCE_TRANSITION_DWELL :
                message = Application.tsAFd("");
                label = Application.tsAFd("");
                break;
        }
        TSMediaPlayer.getInstance().debug(context, message);

        StringBuilder log = new StringBuilder();
        log.append(TSLog.header(Application.tsAFd("") + label));

        for (Geofence geofence : event.getTriggeringGeofences()) {
            log.append(TSLog.boxRow(geofence.getRequestId()));
        }
        log.append(Application.tsAFd(""));
        TSLog.logger.info(log.toString());

        Location triggeringLocation = event.getTriggeringLocation();

        // Add extras to the triggering location.
        addLocationExtras(triggeringLocation);

        TSConfig config                         = TSConfig.getInstance(context);
        GeofenceDAO geofenceDAO                 = GeofenceDAO.getInstance(context);
        TSLocationManager locationManager       = TSLocationManager.getInstance(context);

        // Add moving state and current odometer to location extras.
        Bundle extras = triggeringLocation.getExtras();
        extras.putBoolean(Application.tsAFd(""), config.getIsMoving());
        extras.putFloat(Application.tsAFd(""), config.getOdometer());

        // Post the triggering location to the event bus.
        EventBus.getDefault().post(new TSLocation(
                context,
                triggeringLocation,
                ActivityRecognitionService.getLastActivity(),
                locationManager.getCurrentLocationProvider())
        );

        boolean handled = false;
        for (Geofence geofence : event.getTriggeringGeofences()) {
            if (config.getMaxRecordsToPersist() == 0) { continue; }
            TSGeofence tsGeofence       = geofenceDAO.find(geofence.getRequestId());

            // If the geofence is not known, log it and skip it.
            if (tsGeofence == null) {
                TSLog.logger.error(Application.tsAFd("") + geofence.getRequestId());
                continue;
            }

            TSLocation location         = new TSLocation(context, triggeringLocation, ActivityRecognitionService.getLastActivity());
            GeofenceEvent geofenceEvent = new GeofenceEvent(event, tsGeofence, location);
            handled = true;
            persistLocation(geofenceEvent.getLocation());

            // Post the geofence event to the event bus.
            EventBus.getDefault().post(geofenceEvent);
        }
        if (!handled) { stopBackgroundTaskDelayed(1000); }
    }

    /**
     * Persists the location, or hands it to PersistEvent subscribers.
     *
     * @param location
     */
    private void persistLocation(TSLocation location) {
        TSConfig config = TSConfig.getInstance(context);
        if (!config.shouldPersist(location)) {
            stopBackgroundTaskDelayed(1000);
            return;
        }

        if (EventBus.getDefault().hasSubscriberForEvent(PersistEvent.class)) {
            if (PersistGuard.getInstance().isAllowed(context)) {
                EventBus.getDefault().post(new PersistEvent(context, location, config.getParams()));
            } else {
                TSLog.logger.warn(TSLog.warn(Application.tsAFd("")));
            }
            stopBackgroundTaskDelayed(1000);
            return;
        }
        if (config.getMaxDaysToPersist() == 0 || !config.getPersist()) {
            stopBackgroundTaskDelayed(1000);
            return;
        }
        if (BackgroundGeolocation.getLocationDAO(context).persist(location)) {
            if (config.getAutoSync()) {
                BackgroundGeolocation.getInstance(context).sync(new TSSyncCallback() {
                    @Override
                    public void onSuccess(List<LocationModel> list) {
                        stopBackgroundTaskDelayed(1000);
                    }

                    @Override
                    public void onFailure(String error) {
                        stopBackgroundTaskDelayed(1000);
                    }
                });
            } else {
                stopBackgroundTaskDelayed(1000);
            }
        } else {
            TSLog.logger.error(TSLog.error(Application.tsAFd("") + location));
            stopBackgroundTaskDelayed(1000);
        }
    }
}
