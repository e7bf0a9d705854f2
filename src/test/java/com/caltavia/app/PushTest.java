/*
 * Broadcasts push events to the app as the push service would and checks the outcome: a
 * registration id becomes cookies on the web domain, a custom message becomes a notification with
 * open and close buttons, other push events are logged, and screen lifecycle reaches the UMeng
 * logs. Each test launches WebViewActivity first, because its launch registers the observer that
 * handles these broadcasts. @Before removes observers left by earlier tests, so each broadcast is
 * handled once and the log counts stay exact.
 */
package com.caltavia.app;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.gallefen.jpush.JPushObservable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push registration, custom push notification, its close button, UMeng push, analytics. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void forgetOtherTestsViews() {
        JPushObservable.getInstance().deleteObservers();
    }

    /** Sends a broadcast as the push service does, a second apart. */
    private void broadcast(Intent intent) {
        app.sendBroadcast(intent);
        // Advances the main looper's clock by a second, running the broadcast delivery and
        // anything posted for it before the next broadcast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void assertRegistrationCookies(String id) {
        String cookies = CookieManager.getInstance().getCookie(AppConst.WEB_DOMAIN);
        // The token is the id in Base64 without line breaks, so an id of abc gives
        // device_token=YWJj.
        assertTrue(cookies, cookies.contains("device_token=" + Base64.encodeToString(id.getBytes(), Base64.NO_WRAP)));
        assertTrue(cookies, cookies.contains("device_platform=android"));
    }

    @Test
    public void registrationBroadcastSetsTheCookies() {
        Robolectric.buildActivity(WebViewActivity.class).setup();
        // Launching may already set cookies from a stored id, so they are cleared to leave only
        // the broadcast below able to set them.
        CookieManager.getInstance().removeAllCookies(null);

        broadcast(new Intent(JPushInterface.ACTION_REGISTRATION_ID)
                .putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "1a0018970a8b2c3d"));

        assertRegistrationCookies("1a0018970a8b2c3d");
    }

    @Test
    public void keptRegistrationSetsTheCookiesOnTheNextLaunch() {
        // The first launch stores an id; JPushInterface.init sends no registration broadcast once
        // an id is stored, so after clearing observers and cookies the second launch must build
        // the cookies from the kept id.
        Robolectric.buildActivity(WebViewActivity.class).setup().pause().stop().destroy();
        JPushObservable.getInstance().deleteObservers();
        CookieManager.getInstance().removeAllCookies(null);

        Robolectric.buildActivity(WebViewActivity.class).setup();

        assertRegistrationCookies(JPushInterface.getRegistrationID(app));
    }

    private Intent message(String json) {
        return new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).putExtra(JPushInterface.EXTRA_MESSAGE, json);
    }

    private String sale(int n) {
        // A complete custom message: title, content, url and an icon resource URI.
        return "{\"title\":\"Sale " + n + "\",\"content\":\"Today only\",\"url\":\"http://m.webshop.example/sales/" + n
                + ".html\",\"icon\":\"android.resource://com.caltavia.app/drawable/icon_app\"}";
    }

    @Test
    public void customMessageShowsANotificationAndBadMessagesShowNothing() {
        Robolectric.buildActivity(WebViewActivity.class).setup();
        ShadowNotificationManager nm = shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE));

        broadcast(message("not json"));
        // Text that is not JSON and a message without an icon both show nothing.
        broadcast(message("{\"title\":\"Sale\",\"content\":\"Today only\",\"url\":\"http://m.webshop.example\"}"));
        assertEquals(0, nm.size());

        broadcast(message(sale(2)));
        broadcast(message(sale(3)));
        // Notification ids count from 1 in arrival order within a test, so sale 2 is id 1 and sale
        // 3 is id 2.
        assertEquals(2, nm.size());
        // contentView is the custom RemoteViews; applying it inflates real views whose texts and
        // buttons can be checked.
        View view = nm.getNotification(1).contentView.apply(app, null);
        assertEquals("Sale 2", ((TextView) view.findViewById(R.id.notify_title)).getText().toString());
        assertEquals("Today only", ((TextView) view.findViewById(R.id.notify_content)).getText().toString());
        view = nm.getNotification(2).contentView.apply(app, null);
        assertEquals("Sale 3", ((TextView) view.findViewById(R.id.notify_title)).getText().toString());

        // The open button starts a VIEW intent for that message's url.
        view.findViewById(R.id.notify_btn).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://m.webshop.example/sales/3.html", opened.getDataString());
    }

    @Test
    public void closeButtonCancelsOnlyItsNotification() {
        Robolectric.buildActivity(WebViewActivity.class).setup();
        ShadowNotificationManager nm = shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE));
        broadcast(message(sale(2)));
        broadcast(message(sale(3)));

        // The close button's broadcast is delivered only once the looper idles; it must cancel id
        // 1 and leave id 2.
        nm.getNotification(1).contentView.apply(app, null).findViewById(R.id.notify_close_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(nm.getNotification(1));
        assertNotNull(nm.getNotification(2));
    }

    @Test
    public void otherPushBroadcastsAreLogged() {
        Robolectric.buildActivity(WebViewActivity.class).setup();
        broadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 9));
        broadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 9));
        broadcast(new Intent(JPushInterface.ACTION_RICHPUSH_CALLBACK).putExtra(JPushInterface.EXTRA_EXTRA, "{}"));
        broadcast(new Intent(JPushInterface.ACTION_CONNECTION_CHANGE).putExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, true));

        // Four broadcasts give five HybridWebView lines; the second ends with the notification id,
        // the fourth with the extra, the last with the connection state.
        List<String> logged = messages("HybridWebView");
        assertEquals(5, logged.size());
        assertTrue(logged.get(1).endsWith(": 9"));
        assertTrue(logged.get(3).endsWith(": {}"));
        assertTrue(logged.get(4).endsWith("connected state change to true"));
    }

    @Test
    public void lifecycleIsReportedToUMeng() {
        ActivityController<WebViewActivity> main = Robolectric.buildActivity(WebViewActivity.class).setup();
        main.pause();
        Robolectric.buildActivity(PageActivity.class, new Intent().putExtra("url", "http://m.webshop.example")).setup();

        // Each of the two launches turns on UMeng push and reports the app start.
        assertEquals(Arrays.asList("enable", "onAppStart", "enable", "onAppStart"), messages("PushAgent"));
        List<String> reports = messages("MobclickAgent");
        // Duration tracking is turned off only once, before anything else; each screen then
        // reports onPageStart before onResume, and onPause follows onPageEnd.
        assertEquals("openActivityDurationTrack false", reports.get(0));
        assertEquals(Arrays.asList("onPageStart WebViewActivity", "onPageEnd WebViewActivity", "onPageStart PageActivity"),
                Arrays.asList(reports.get(1), reports.get(3), reports.get(5)));
        assertTrue(reports.get(2).startsWith("onResume"));
        assertTrue(reports.get(4).startsWith("onPause"));
        assertTrue(reports.get(6).startsWith("onResume"));
    }

    private List<String> messages(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Keeps only the message text of each entry under the tag, in logging order.
            messages.add(item.msg);
        }
        return messages;
    }
}
