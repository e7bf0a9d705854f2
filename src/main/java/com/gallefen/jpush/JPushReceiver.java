/*
 * Passes every broadcast it receives, unchanged, to the shared JPushObservable and so to its
 * observers.
 */
package com.gallefen.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 接收 JPush 的广播, 交给 JPushObservable
 */
public class JPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        JPushObservable.getInstance().receive(intent);
    }
}
