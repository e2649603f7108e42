package com.dorbefen.locationmanager.service;

public class ActivityRecognitionService {
	private static String lastActivity = "unknown";

	public static String getLastActivity() { return lastActivity; }
}
