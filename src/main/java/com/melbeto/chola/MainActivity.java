/*
 * Starts the Cordova web app, then exposes SKTJavaScriptInterface to its pages as the global
 * object SKTNativeInterface.
 */
package com.melbeto.chola;

import android.os.Bundle;
import android.webkit.WebView;

import org.apache.cordova.CordovaActivity;

public class MainActivity extends CordovaActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
         loadUrl(launchUrl);

        // The cast holds only when Cordova uses the system WebView engine.
        WebView wV = (WebView) appView.getEngine().getView();

        wV.addJavascriptInterface(new SKTJavaScriptInterface(MainActivity.this, appView), "SKTNativeInterface");
    }
}
