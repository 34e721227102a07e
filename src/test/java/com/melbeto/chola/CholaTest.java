/*
 * Drives the app end to end under Robolectric. start follows the launcher through Splash's
 * background registration to MainActivity. The bridge tests set Splash's static fields first, then
 * read them back through each page's SKTNativeInterface object. push turns message texts into
 * posted notifications by broadcasting them, idling the main looper and feeding the queued service
 * starts to GcmMessageHandler by hand.
 */
package com.melbeto.chola;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.webkit.WebView;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class CholaTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/** The app's start: the launcher activity from the manifest, on to MainActivity. */
	@Test
	public void start() throws Exception {
		// The shadow telephony service returns this known IMEI, so Splash.imei can be compared
		// exactly afterwards.
		shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("356938035643809");
		// The activity to build is taken from the manifest's launcher intent, so the test follows
		// whatever the manifest declares.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity splash = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		assertNotNull(splash.findViewById(R.id.imageView1));
		Intent next = null;
		// Registration runs on an AsyncTask thread, so this polls up to 500 times at 10 ms, about
		// five seconds, idling the main looper each time so onPostExecute can run; if it never
		// does, next stays null and the next assertion fails.
		for (int i = 0; i < 500 && next == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(app).getNextStartedActivity();
		}
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("356938035643809", Splash.imei);
		// The GCM client returns a random id here, so only non-emptiness can be checked.
		assertTrue(Splash.regid.length() > 0);
		Robolectric.buildActivity(MainActivity.class, next).setup();
	}

	@Test
	public void mainPageBridge() {
		Splash.regid = "reg-1";
		Splash.imei = "imei-1";
		// The WebView is looked up by the literal id 100, so it must keep that id in MainActivity.
		ShadowWebView view = shadowOf((WebView) Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(100));
		assertEquals("file:///android_asset/www/index.html", view.getLastLoadedUrl());
		SKTJavaScriptInterface bridge = (SKTJavaScriptInterface) view.getJavascriptInterface("SKTNativeInterface");
		// The status string tells which page owns the bridge: mainActivity here, and MainSplah for
		// the notification page.
		assertEquals("mainActivity", bridge.getPushMsgStatus());
		assertEquals("reg-1", bridge.getDeviceId());
		assertEquals("imei-1", bridge.getImei());
	}

	/** The service's worker handles every message before the main thread posts any. */
	private List<Notification> push(String... messages) {
		// Each broadcast reaches GcmBroadcastReceiver, which queues a service start, but only once
		// the main looper is idled below.
		for (String message : messages) {
			app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE")
					.addCategory("com.melbeto.chola").putExtra("success", message));
		}
		shadowOf(Looper.getMainLooper()).idle();
		// One service instance takes every queued intent in order through direct onHandleIntent
		// calls, so all messages are handled before the main looper runs again.
		GcmMessageHandler service = Robolectric.buildIntentService(GcmMessageHandler.class).create().get();
		for (String message : messages) {
			service.onHandleIntent(shadowOf(app).getNextStartedService());
		}
		// This second idle runs the work the handler left for the main thread, after which the
		// notifications are in the tray.
		shadowOf(Looper.getMainLooper()).idle();
		// The list holds every notification still posted, including ones from earlier push calls
		// in the same test, which is why the counts grow.
		return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
	}

	@Test
	public void pushMessagesPostOneNotificationEach() throws Exception {
		List<Notification> tray = push("Bus at the stop");
		assertEquals(1, tray.size());
		assertEquals("Chola", shadowOf(tray.get(0)).getContentTitle());
		assertEquals("Bus at the stop", shadowOf(tray.get(0)).getContentText());
		assertEquals("Bus at the stop", shadowOf(tray.get(0)).getBigText());
		// Without this pause, a post in the same millisecond would reuse the id and replace the
		// first notification, leaving one instead of two.
		Thread.sleep(2); // the tray id is the post time in ms
		assertEquals(2, push("Dropped at school").size());
		assertEquals(2, push("").size());
		Thread.sleep(2);
		Set<CharSequence> texts = new HashSet<>();
		// Both messages are handled in one push, possibly within the same millisecond, so only
		// their texts are checked, not the count.
		for (Notification shown : push("Gate closed", "Bus late")) {
			texts.add(shadowOf(shown).getContentText());
		}
		assertTrue(texts.containsAll(Arrays.asList("Gate closed", "Bus late")));
	}

	@Test
	public void notificationTapOpensPushPage() throws Exception {
		// send fires the notification's PendingIntent, which Robolectric records as a started
		// activity.
		push("Bus at the stop").get(0).contentIntent.send();
		Intent tap = shadowOf(app).getNextStartedActivity();
		assertEquals(PushNotificationActivity.class.getName(), tap.getComponent().getClassName());
		Splash.regid = "reg-2";
		WebView view = Robolectric.buildActivity(PushNotificationActivity.class, tap).setup().get().findViewById(100);
		GcmJavaScriptInterface bridge = (GcmJavaScriptInterface) shadowOf(view).getJavascriptInterface("SKTNativeInterface");
		assertEquals("MainSplah", bridge.getPushMsgStatus());
		assertEquals("reg-2", bridge.getDeviceId());
	}
}
