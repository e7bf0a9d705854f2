/*
 * Launches the app's two web screens under Robolectric and checks what each web view loaded. The
 * launcher test also expects exactly one JPushObservable observer and a stored registration id
 * after start-up. The page test posts two notifications and expects PageActivity to cancel only
 * the one named by lastNotifyID and to load its url extra percent-encoded inside the site's Showh5
 * page.
 */
package com.caltavia.app;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.webkit.WebView;

import cn.jpush.android.api.JPushInterface;

import com.gallefen.jpush.JPushObservable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The launcher screen and the page screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void forgetOtherTestsViews() {
        // Activities of earlier tests stay registered on the shared observable, which would spoil
        // the observer count below.
        JPushObservable.getInstance().deleteObservers();
    }

    @Test
    public void launcherLoadsItsUrlAfterSettingUpTheHybridApi() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(WebViewActivity.class.getName(), launch.getComponent().getClassName());
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, launch).setup().get();

        WebView webView = activity.findViewById(R.id.webview);
        assertEquals("https://mobile.example", shadowOf(webView).getLastLoadedUrl());
        // One observer, this launch's own, holds only because @Before removed older ones.
        assertEquals(1, JPushObservable.getInstance().countObservers());
        // JPushInterface.init ran during launch and stored an id.
        assertFalse(JPushInterface.getRegistrationID(app).isEmpty());
    }

    @Test
    public void pageLoadsTheEncodedUrlAndCancelsItsNotification() {
        NotificationManager nm = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        nm.notify(3, new Notification.Builder(app).setSmallIcon(R.drawable.icon_app).build());
        nm.notify(4, new Notification.Builder(app).setSmallIcon(R.drawable.icon_app).build());

        Intent intent = new Intent(app, PageActivity.class)
                .putExtra("url", "http://m.webshop.example/s?q=red shoes&size=42 ü")
                .putExtra("lastNotifyID", 3);
        PageActivity activity = Robolectric.buildActivity(PageActivity.class, intent).setup().get();

        WebView webView = activity.findViewById(R.id.page_webview);
        assertEquals("https://m.webshop.example/Showh5/?url="
                        + "http%3A%2F%2Fm.webshop.example%2Fs%3Fq%3Dred+shoes%26size%3D42+%C3%BC",
                shadowOf(webView).getLastLoadedUrl());
        assertNull(shadowOf(nm).getNotification(3));
        assertNotNull(shadowOf(nm).getNotification(4));
    }
}
