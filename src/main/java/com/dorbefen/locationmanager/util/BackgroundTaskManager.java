package com.dorbefen.locationmanager.util;

import android.content.Context;
import android.os.PowerManager;

import java.util.*;

public class BackgroundTaskManager {
	private static final BackgroundTaskManager instance = new BackgroundTaskManager();

	private final Map<Integer, PowerManager.WakeLock> tasks = new HashMap<>();
	private int lastTaskId;

	public static BackgroundTaskManager getInstance() { return instance; }

	public int createBackgroundTask(Context context) {
		PowerManager.WakeLock wakeLock = context.getSystemService(PowerManager.class)
				.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "TSLocationManager:task");
		wakeLock.acquire(3 * 60 * 1000);
		tasks.put(++lastTaskId, wakeLock);
		return lastTaskId;
	}

	public void stopBackgroundTask(Context context, int taskId) {
		PowerManager.WakeLock wakeLock = tasks.remove(taskId);
		if (wakeLock != null && wakeLock.isHeld()) { wakeLock.release(); }
	}
}
