/*
 * Base for screens built around a HybridWebView: creating one starts UMeng push, initWeb hands the
 * activity to the web view's hybrid API, each activity result goes to a new UMeng login helper,
 * and resume and pause are reported to UMeng analytics under the screen's own simple class name.
 */
package com.caltavia.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.gallefen.umengshare.UMengAnalyticsHelper;
import com.gallefen.umengshare.UMengLoginHelper;
import com.gallefen.umengshare.UMengPushHelper;

/**
 * 带有 HybridWebView 的页面的基类
 */
public class BaseWebActivity extends Activity {
    protected HybridWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UMengPushHelper.getInstance(this).start();
    }

    /**
     * webView is never assigned in this class, so a subclass must set it before calling initWeb.
     */
    protected void initWeb() {
        webView.setupHybridApi(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        new UMengLoginHelper(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UMengAnalyticsHelper.getInstance(this).onResume(getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMengAnalyticsHelper.getInstance(this).onPause(getClass().getSimpleName());
    }
}
