/*
 * The Cordova activity that push notifications open. It loads the same launch URL as MainActivity
 * but binds GcmJavaScriptInterface under the same name, so getPushMsgStatus tells pages which
 * activity hosts them.
 */
package com.melbeto.chola;

import android.os.Bundle;
import android.webkit.WebView;

import org.apache.cordova.CordovaActivity;

public class PushNotificationActivity extends CordovaActivity {
	boolean doubleBackToExitPressedOnce;
	String isStart = "MainSplah";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadUrl(launchUrl);

		WebView wV = (WebView) appView.getEngine().getView();

		wV.addJavascriptInterface(new GcmJavaScriptInterface(
				PushNotificationActivity.this, appView), "SKTNativeInterface");
	}
}
