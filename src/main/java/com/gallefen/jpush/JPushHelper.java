/*
 * Keeps an activity only so that start() can initialise the JPush service with it.
 */
package com.gallefen.jpush;

import android.app.Activity;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送的集成辅助类
 * 1. 启动 JPush
 */
public class JPushHelper {
    private Activity activity;

    public JPushHelper(Activity _activity) {
        activity = _activity;
    }

    public void start() {
        JPushInterface.init(activity);
    }
}
