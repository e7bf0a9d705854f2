/*
 * Opens a page passed in the launching Intent. The "url" extra is URL-encoded, placed as a query
 * parameter of the site's /Showh5/ path and loaded in the web view. The activity then cancels the
 * notification whose ID arrives in the "lastNotifyID" extra.
 */
package com.caltavia.app;

import android.app.NotificationManager;
import android.os.Bundle;

import com.caltavia.app.vendor.Utils;
import com.umeng.common.message.Log;

public class PageActivity extends BaseWebActivity {
    private static String TAG = "PageActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page);

        webView = findViewById(R.id.page_webview);
        initWeb();

        String url = AppConst.WEB_DOMAIN + "/Showh5/?url=" + Utils.urlEncode(getIntent().getStringExtra("url"));
        webView.loadUrl(url);
        Log.d(TAG, url);

        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Without that extra, the default ID 0 is cancelled.
        nm.cancel(getIntent().getIntExtra("lastNotifyID", 0));
    }
}
