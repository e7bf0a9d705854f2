/*
 * Displays a fixed mobile web page in a web view taken from the activity layout.
 */
package com.caltavia.app;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;

@SuppressLint("SetJavaScriptEnabled")
public class WebViewActivity extends BaseWebActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        // The layout must be set first, or findViewById returns null.
        webView = findViewById(R.id.webview);
        initWeb();
        
    	webView.loadUrl("https://mobile.example");

    	// Passing false turns off automatic activity duration tracking in the analytics library.
    	MobclickAgent.openActivityDurationTrack(false);
    }
  
    



}
