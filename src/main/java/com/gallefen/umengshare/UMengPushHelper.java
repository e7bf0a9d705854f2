/*
 * Starts Umeng push from an activity through a lazily created shared instance, which keeps the
 * first activity for all later calls.
 */
package com.gallefen.umengshare;

import android.app.Activity;

import com.umeng.message.PushAgent;

/**
 * 友盟推送的集成辅助类
 * 1. 启动 友盟push
 */
public class UMengPushHelper {
    public static UMengPushHelper instance;

    public Activity activity;

    public static UMengPushHelper getInstance(Activity _activity) {
        if (instance == null) {
            instance = new UMengPushHelper(_activity);
        }
        return instance;
    }

    public UMengPushHelper(Activity _activity) {
        activity = _activity;
    }

    public void start(){
        //	对应用程序推送消息的开启监控统计
        PushAgent mPushAgent = PushAgent.getInstance(activity);
        mPushAgent.enable();
        // This runs after enable so that the app start is recorded for push statistics.
        PushAgent.getInstance(activity).onAppStart();
    }
}
