package com.dorbefen.locationmanager.guard;

import android.content.Context;

import com.dorbefen.locationmanager.adapter.TSConfig;

public class PersistGuard {
	public static PersistGuard getInstance() { return new PersistGuard(); }

	public boolean isAllowed(Context context) { return TSConfig.getInstance(context).getPersist(); }
}
