/*
 * Robolectric tests that drive the share and login handlers through the web view's JavaScript
 * bridge as page script does, then check what the activity started and what answer went back to
 * the page. Each test launches a fresh WebViewActivity after dropping observers that earlier tests
 * left in the shared JPushObservable. call reaches the bridge object and runs the posted handler;
 * answer reads the javascript URL that the callback loaded. install makes a platform's client look
 * installed, since login starts nothing for qq or wx without one.
 */
package com.caltavia.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.gallefen.jpush.JPushObservable;
import com.gallefen.umengshare.WXEntryActivity;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Share and login, called from the page through the JavaScript bridge. */
@RunWith(RobolectricTestRunner.class)
public class BridgeTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private WebViewActivity activity;
    private HybridWebView webView;

    @Before
    public void launch() {
        // The observable is process-wide, so activities from earlier tests would otherwise still
        // be observing it.
        JPushObservable.getInstance().deleteObservers();
        activity = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        webView = activity.findViewById(R.id.webview);
    }

    /** Calls a handler as the page's script does. */
    private void call(String handler, String data) {
        // WebViewBridge is the interface name BridgeWebView adds; the cast works because
        // Robolectric hands back the very object that was added.
        BridgeWebView.Bridge bridge = (BridgeWebView.Bridge) shadowOf(webView).getJavascriptInterface("WebViewBridge");
        // Every call uses callback id cb1, which answer checks.
        bridge.callHandler(handler, data, "cb1");
        // The bridge posts each handler call to the main thread, so it only runs once the looper
        // is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The answer sent back to the page for callback cb1, or null. */
    private JSONObject answer() throws Exception {
        String url = shadowOf(webView).getLastLoadedUrl();
        String prefix = "javascript:WebViewBridge.onAnswer(";
        // Any other last URL, such as about:blank, means no answer was loaded after it.
        if (!url.startsWith(prefix)) {
            return null;
        }
        // The URL ends with ')'; bracketing the two quoted arguments lets JSONArray unquote them,
        // so javascript:WebViewBridge.onAnswer("cb1","{}") gives ["cb1","{}"].
        JSONArray args = new JSONArray("[" + url.substring(prefix.length(), url.length() - 1) + "]");
        assertEquals("cb1", args.getString(0));
        return new JSONObject(args.getString(1));
    }

    private void install(String client) {
        PackageInfo info = new PackageInfo();
        info.packageName = client;
        // Robolectric's package manager then reports the package as installed.
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** Starts the login and returns what it started: the platform's client. */
    private ShadowActivity.IntentForResult login(String word, String client) {
        // Login takes a JSON array holding one platform word: qq, wb or wx in these tests.
        call("login", "[\"" + word + "\"]");
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The platform picks the client by intent package, for example qq opens
        // com.tencent.mobileqq.
        assertEquals(client, started.intent.getPackage());
        return started;
    }

    @Test
    public void shareOpensTheShareBoardWithThePagesContent() {
        // Arguments in order: title, description, page URL, image URL.
        call("share", "[\"Spring sale\",\"Half price today\",\"http://m.webshop.example/sales/1.html\","
                + "\"http://m.webshop.example/i/1.png\"]");

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Spring sale", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text is the description and the page URL joined by one space; the image URL
        // is left out.
        assertEquals("Half price today http://m.webshop.example/sales/1.html", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void qqAndWeiboAnswerThroughOnActivityResult() throws Exception {
        install("com.tencent.mobileqq");
        ShadowActivity.IntentForResult started = login("qq", "com.tencent.mobileqq");
        // The result reaches onActivityResult under the login's own request code; screen_name
        // answers as user_name and profile_image_url as avatar.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("uid", "42")
                .putExtra("screen_name", "Ann").putExtra("profile_image_url", "http://img.example/ann.png"));
        shadowOf(Looper.getMainLooper()).idle();

        JSONObject answer = answer();
        assertEquals("qq", answer.getString("type"));
        assertEquals("42", answer.getString("uid"));
        assertEquals("http://img.example/ann.png", answer.getString("avatar"));
        assertEquals("Ann", answer.getString("user_name"));

        // com.sina.weibo was never installed, yet its client is still started.
        started = login("wb", "com.sina.weibo");
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("uid", "43")
                .putExtra("screen_name", "Wei").putExtra("profile_image_url", "http://img.example/wei.png"));
        shadowOf(Looper.getMainLooper()).idle();

        answer = answer();
        assertEquals("43", answer.getString("uid"));
        assertEquals("http://img.example/wei.png", answer.getString("avatar"));
        assertEquals("Wei", answer.getString("user_name"));
    }

    @Test
    public void weChatAnswersByStartingWXEntryActivity() throws Exception {
        install("com.tencent.mm");
        login("wx", "com.tencent.mm");

        // WeChat's answer arrives by launching WXEntryActivity, with nickname and headimgurl in
        // place of the names QQ and Weibo use.
        Intent fromWeChat = new Intent(app, WXEntryActivity.class).putExtra("uid", "7")
                .putExtra("nickname", "Bo").putExtra("headimgurl", "http://img.example/bo.png");
        Activity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat).create().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The entry activity finishes itself once it has passed the answer on.
        assertTrue(entry.isFinishing());
        JSONObject answer = answer();
        assertEquals("7", answer.getString("uid"));
        assertEquals("http://img.example/bo.png", answer.getString("avatar"));
        assertEquals("Bo", answer.getString("user_name"));
    }

    @Test
    public void loginMistakesStartNothingAndFailuresAnswerEmpty() throws Exception {
        // fb names no platform and no client is installed yet; all three start nothing, and
        // exactly two log lines appear under UMengLoginHelper.
        call("login", "[\"fb\"]");
        call("login", "[\"qq\"]");
        call("login", "[\"wx\"]");
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(2, ShadowLog.getLogsForTag("UMengLoginHelper").size());

        install("com.tencent.mobileqq");
        ShadowActivity.IntentForResult started = login("qq", "com.tencent.mobileqq");
        // Blanking the page makes any later answer show as a new loaded URL.
        webView.loadUrl("about:blank");
        Intent result = new Intent().putExtra("uid", "42");
        // A result under request code 1 sends no answer, unlike the one below delivered with the
        // code the login used.
        activity.onActivityResult(1, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(answer());

        // A cancelled login still answers the page, but with an empty JSON object.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, result);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("{}", answer().toString());
    }
}
