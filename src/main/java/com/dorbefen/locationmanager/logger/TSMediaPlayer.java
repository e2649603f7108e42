package com.dorbefen.locationmanager.logger;

import android.content.Context;
import android.media.*;

import com.dorbefen.locationmanager.adapter.TSConfig;

public class TSMediaPlayer {
	public static TSMediaPlayer getInstance() { return new TSMediaPlayer(); }

	public void debug(Context context, String sound) {
		if (TSConfig.getInstance(context).getDebug()) {
			new ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME).startTone(ToneGenerator.TONE_PROP_BEEP, 150);
		}
	}
}
