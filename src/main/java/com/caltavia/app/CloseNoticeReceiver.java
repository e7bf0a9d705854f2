/*
 * Cancels the notification whose id the close button's broadcast carries in lastNotifyID.
 */
package com.caltavia.app;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 关闭自定义通知: 通知上的关闭按钮发出 com.caltavia.app.closenotice
 */
public class CloseNoticeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without that extra the id defaults to 0.
        nm.cancel(intent.getIntExtra("lastNotifyID", 0));
    }
}
