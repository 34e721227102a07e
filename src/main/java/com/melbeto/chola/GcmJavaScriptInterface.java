/*
 * Exposes three string getters to page JavaScript in a Cordova web view. Two read Splash's static
 * fields at each call, and the third returns a fixed per-instance value.
 */
package com.melbeto.chola;

import android.webkit.JavascriptInterface;

import org.apache.cordova.CordovaWebView;

public class GcmJavaScriptInterface {

	private PushNotificationActivity _activity;
	private CordovaWebView _view;
	/**
	 * Differs from SKTJavaScriptInterface's value, though both are bound under the same JavaScript
	 * name.
	 */
	String onClickMsg="MainSplah";
	
	GcmJavaScriptInterface(PushNotificationActivity activity, CordovaWebView appView) {
	        _activity = activity;
	        _view = appView;
	}

	 @JavascriptInterface
	 public String getDeviceId() {
	        return Splash.regid;
	 }

	 @JavascriptInterface
	 public String getImei() {

	        return Splash.imei;
	 }
	 
	 @JavascriptInterface
	 public String getPushMsgStatus() {

	        return onClickMsg;
	 }

}
