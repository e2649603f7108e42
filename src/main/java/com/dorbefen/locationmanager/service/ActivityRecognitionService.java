package com.dorbefen.locationmanager.service;

public class ActivityRecognitionService {
	/** Nothing recognises activities here yet. */
	public static String getLastActivity() { return "unknown"; }
}
