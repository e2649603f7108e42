package com.dorbefen.locationmanager.logger;

import org.slf4j.*;

public class TSLog {
	public static final Logger logger = LoggerFactory.getLogger("TSLocationManager");

	public static String header(String title) { return "\n[ " + title + " ]\n"; }
	public static String boxRow(String row) { return "  " + row + "\n"; }
	public static String warn(String message) { return "WARN " + message; }
	public static String error(String message) { return "ERROR " + message; }
}
