// Stand-in for Umeng's push agent: logs each call (tag PushAgent) instead of reaching the service.
package com.umeng.message;

import android.content.Context;
import android.util.Log;

public class PushAgent {
    private static final String TAG = "PushAgent";
    private static PushAgent instance;

    public static PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void enable() {
        Log.i(TAG, "enable");
    }

    public void onAppStart() {
        Log.i(TAG, "onAppStart");
    }
}
