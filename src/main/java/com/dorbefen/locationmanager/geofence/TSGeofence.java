package com.dorbefen.locationmanager.geofence;

public record TSGeofence(String identifier) {}
