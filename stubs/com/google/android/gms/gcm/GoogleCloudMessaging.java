// Stand-in for Google Play services' GCM client (play-services-gcm), which no registry here serves and
// whose push service can't be reached: registering hands back a newly generated registration id.
package com.google.android.gms.gcm;

import android.content.Context;

import java.io.IOException;
import java.util.UUID;

public class GoogleCloudMessaging {

	public static GoogleCloudMessaging getInstance(Context context) {
		return new GoogleCloudMessaging();
	}

	public String register(String... senderIds) throws IOException {
		// Never contacts GCM or throws, unlike the real register.
		return UUID.randomUUID().toString();
	}
}
