/*
 * Handles app start-up. The IMEI and registration id are kept in static fields, so they outlive
 * this activity, which finishes once MainActivity is launched. Later screens read them straight
 * from Splash.
 */
package com.melbeto.chola;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

/**
 * Launcher: shows the splash image, reads the IMEI, registers for GCM push off the main thread,
 * then opens MainActivity, whose page reads imei and regid through SKTJavaScriptInterface.
 */
public class Splash extends Activity {

	// Google API project number that the push messages are sent from.
	static final String SENDER_ID = "000000000000";
	static String regid;
	static String imei;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// This is read on the main thread before the task starts, so imei is already set by the
		// time MainActivity can open.
		imei = tm.getDeviceId();

		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				try {
					// register is a blocking call, so it runs in doInBackground; if it throws
					// IOException, regid keeps its previous value, which is null on a first run.
					regid = GoogleCloudMessaging.getInstance(getApplicationContext()).register(SENDER_ID);
				} catch (IOException ex) {
					// The app opens without push; the page then reads no device id.
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				// onPostExecute runs on the main thread whether registration succeeded or threw
				// IOException; finish takes the splash off the back stack.
				startActivity(new Intent(Splash.this, MainActivity.class));
				finish();
			}
		}.execute();
	}
}
