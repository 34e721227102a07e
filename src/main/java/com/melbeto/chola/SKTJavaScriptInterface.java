/*
 * Gives MainActivity's pages three getters. The device id and IMEI are read from Splash's static
 * fields at each call, so they reflect whatever Splash holds at that moment.
 */
package com.melbeto.chola;

import android.webkit.JavascriptInterface;

import org.apache.cordova.CordovaWebView;

public class SKTJavaScriptInterface {

	private MainActivity _activity;
	private CordovaWebView _view;
	/**
	 * Returned by getPushMsgStatus; differs from GcmJavaScriptInterface's value under the same
	 * JavaScript name.
	 */
	String onClickMsg="mainActivity";
	
	SKTJavaScriptInterface(MainActivity activity, CordovaWebView appView) {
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
