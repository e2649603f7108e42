package com.dorbefen;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import android.content.*;
import android.location.Location;
import android.os.*;

import com.dorbefen.locationmanager.data.sqlite.*;
import com.dorbefen.locationmanager.event.GeofenceEvent;
import com.dorbefen.locationmanager.geofencehandling.GeofenceBroadcastReceiver;
import com.google.android.gms.location.Geofence;

import java.util.*;

import org.apache.cordova.*;
import org.apache.cordova.toast_notification.Toast_Notification;
import org.greenrobot.eventbus.*;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class EntryPointsTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final List<GeofenceEvent> events = new ArrayList<>();

	@Subscribe public void on(GeofenceEvent event) { events.add(event); }

	@Test
	public void toastedShowsTheMessageAndOtherActionsAreRefused() throws Exception {
		Toast_Notification plugin = new Toast_Notification();
		plugin.cordova = mock(CordovaInterface.class, RETURNS_DEEP_STUBS);
		when(plugin.cordova.getActivity().getApplicationContext()).thenReturn(context);
		CordovaWebView webView = mock(CordovaWebView.class);
		JSONArray args = new JSONArray("[{message: 'Hi', duration: 1}]");
		assertFalse(plugin.execute("other", args, new CallbackContext("1", webView)));
		assertTrue(plugin.execute("toasted", args, new CallbackContext("1", webView)));
		assertEquals("Hi", ShadowToast.getTextOfLatestToast());
		assertEquals(1, ShadowToast.getLatestToast().getDuration());
		verify(webView).sendPluginResult(argThat(result -> result.getStatus() == 1 && result.getStrMessage().equals("Hi")), eq("1"));
	}

	@Test
	public void geofenceEnterStoresAndPostsTheKnownGeofence() throws Exception {
		GeofenceDAO.getInstance(context);
		context.openOrCreateDatabase("geofences.db", 0, null).execSQL("INSERT INTO geofences VALUES (?)", new Object[] {"home"});
		EventBus.getDefault().register(this);
		assertTrue(released("home", "unknown"));
		assertEquals(1, events.size());
		assertEquals("{\"identifier\":\"home\",\"action\":\"ENTER\"}", events.get(0).getLocation().toJson().getString("geofence"));
		assertEquals(1, new LocationDAO(context).all().size());
		assertTrue(released("unknown"));
		context.getSharedPreferences("TSLocationManager", 0).edit().putBoolean("autoSync", false).commit();
		assertTrue(released("home"));
	}

	private boolean released(String... identifiers) throws Exception {
		ArrayList<byte[]> geofences = new ArrayList<>();
		for (String identifier : identifiers) {
			Parcel parcel = Parcel.obtain();
			((Parcelable) new Geofence.Builder().setRequestId(identifier).setCircularRegion(0, 0, 1)
					.setExpirationDuration(-1).setTransitionTypes(1).build()).writeToParcel(parcel, 0);
			geofences.add(parcel.marshall());
		}
		String extra = "com.google.android.location.intent.extra.";
		new GeofenceBroadcastReceiver().onReceive(context, new Intent().putExtra(extra + "transition", 1)
				.putExtra(extra + "geofence_list", geofences).putExtra(extra + "triggering_location", new Location("gps")));
		PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
		for (int i = 0; i < 100 && wakeLock.isHeld(); i++) {
			Thread.sleep(50);
			ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
		}
		return !wakeLock.isHeld();
	}
}
