package com.melbeto.chola;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;

/**
 * onHandleIntent runs on a worker thread, so building and posting the notification is handed to
 * the main-thread Handler.
 */
public class GcmMessageHandler extends IntentService {

	private Handler handler;
	String mes;

	int icon = R.drawable.pushlogo;

	public GcmMessageHandler() {
		super("GcmMessageHandler");
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Created in onCreate so it binds to the main looper; showNotification's runnable therefore runs
		// on the UI thread.
		handler = new Handler();
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		Bundle extras = intent.getExtras();
		// Only the "success" extra is used; it becomes both the collapsed and expanded
		// notification text.
		mes = extras.getString("success");

		showNotification();

		// Ends the wakeful handling started by GcmBroadcastReceiver; the posted runnable may still
		// run after this returns.
		GcmBroadcastReceiver.completeWakefulIntent(intent);

	}

	public void showNotification() {
		// The worker may set the field for the next message before the runnable runs, so it keeps its own copy.
		final String mes = this.mes;
		handler.post(new Runnable() {
			public void run() {
				try {

					Bitmap icon = BitmapFactory.decodeResource(getResources(),
							R.drawable.pushlogo);
					NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
							getApplicationContext())
							.setAutoCancel(true)
							// dismiss and remove the notification from the tray when
							// it's touched
							.setContentTitle("Chola")
							// title
							.setSmallIcon(R.drawable.pushlogo)
							.setLargeIcon(icon).setContentText(mes); // message
					// displayed
					mBuilder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
					NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
					bigText.bigText(mes);
					bigText.setBigContentTitle("Chola");
					mBuilder.setStyle(bigText);
					mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);

					// Creates an Intent for the Activity
					Intent resultIntent = new Intent(getApplicationContext(),
							PushNotificationActivity.class);

					// Creates the PendingIntent
					TaskStackBuilder stackBuilder = TaskStackBuilder
							.create(getApplicationContext());

					// Adds the back stack for the Intent (but not the Intent
					// itself)
					stackBuilder.addParentStack(PushNotificationActivity.class);

					// Adds the Intent that starts the Activity to the top of
					// the stack
					stackBuilder.addNextIntent(resultIntent);
					// Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one
					// PendingIntent opening PushNotificationActivity.
					PendingIntent resultPendingIntent = stackBuilder
							.getPendingIntent(0,
									PendingIntent.FLAG_UPDATE_CURRENT);
					mBuilder.setContentIntent(resultPendingIntent);

					// An empty message posts no notification.
					if (!mes.isEmpty()) {
						NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
						// Time-based id truncated to int gives each message its own tray entry
						// instead of replacing the previous one.
						mNotificationManager.notify(
								(int) System.currentTimeMillis(),
								mBuilder.build());
					}
				} catch (Exception ex) {

				}
			}
		});
	}

}
