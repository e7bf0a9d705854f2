/*
 * Forwards the activity's resume and pause events to MobclickAgent session tracking, optionally
 * bracketing a named page with page start and end calls. One shared instance is created lazily,
 * and later getInstance calls return it and ignore their activity argument.
 */
package com.gallefen.umengshare;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;

/**
 * 友盟统计分析的集成辅助类
 * 1. onResume , onPause 的 注册
 *
 */
public class UMengAnalyticsHelper {

    public static UMengAnalyticsHelper instance;
    private Activity activity;

    public static UMengAnalyticsHelper getInstance(Activity _activity) {
        if (instance == null) {
            instance = new UMengAnalyticsHelper(_activity);
        }
        return instance;
    }

    public UMengAnalyticsHelper(Activity _activity) {
        activity = _activity;
    }

    public void start(){
    }

    public void onPause() {
        onPause(null);
    }

    public void onPause(String pageName) {
        // A null page name skips page tracking and records only the activity session.
        if (pageName != null) {
            MobclickAgent.onPageEnd(pageName);
        }
        MobclickAgent.onPause(activity);
    }

    public void onResume() {
        onResume(null);
    }

    public void onResume(String pageName) {
        if (pageName != null) {
            MobclickAgent.onPageStart(pageName);
        }
        MobclickAgent.onResume(activity);
    }
}
