package com.dorbefen.tslocationmanager;

public class Application {
	/** The string-hiding hook: returns s. */
	public static String tsAFd(String s) { return s; }
}
