/*
 * A bridge-enabled WebView that lets page JavaScript call native "share" and "login" handlers, and
 * that turns JPush events into cookies and notifications. setupHybridApi must be called after
 * construction: it stores the Activity that every later step uses, registers both handlers, starts
 * JPush and subscribes this view to JPushObservable. Registration IDs are written as cookies on
 * the site domain, whether they are known at startup or arrive later through update(). Custom push
 * messages are parsed as JSON and shown as RemoteViews notifications, and Picasso fills in their
 * icon afterwards.
 */
package com.caltavia.app;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.RemoteViews;

import cn.jpush.android.api.JPushInterface;

import com.gallefen.jpush.JPushHelper;
import com.gallefen.jpush.JPushObservable;
import com.gallefen.umengshare.UMengLoginHelper;
import com.gallefen.umengshare.UMengShareHelper;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONObject;

public class HybridWebView extends BridgeWebView implements Observer {
    private static final String TAG = "HybridWebView";
    /**
     * Null until setupHybridApi runs; the handlers, cookies and notifications all read it.
     */
    private Activity activity;
    /**
     * Shared by all login calls: onComplete replaces it, and the later profile callback fills and
     * serializes whatever map the field holds at that moment.
     */
    private HashMap<String, String> loginResult;
    /**
     * Incremented before each notification is posted and used as its notification ID, so the first
     * is 1 and the second 2; a message that fails to parse never advances it.
     */
    private int lastNotifyID = 0;
    /**
     * Created on the first notification and kept for later ones.
     */
    private NotificationManager mNotificationManager;
    /**
     * Created once and reused; each notification sets the same builder fields again before
     * building.
     */
    private NotificationCompat.Builder mBuilder;

    public HybridWebView(Context context) {
        super(context);
    }

    public HybridWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HybridWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * activity is assigned first because all three setup steps read it.
     */
    public void setupHybridApi(Activity act) {
        activity = act;
        setupShare();
        setupLogin();
        setupJPush();
    }

    private void setupShare() {
        registerHandler("share", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Expects a JSON array of at least four strings, passed in order as title,
                // content, target URL and image URL; fewer elements throw
                // ArrayIndexOutOfBoundsException. This handler sends no reply through function.
                String[] args = new Gson().fromJson(data, String[].class);
                new UMengShareHelper(activity).share(args[0], args[1], args[2], args[3]);
            }
        });
    }

    private void setupLogin() {
        registerHandler("login", new BridgeHandler() {
            @Override
            public void handler(String data, final CallBackFunction function) {
                String[] args = new Gson().fromJson(data, String[].class);

                SHARE_MEDIA type;
                // args[0] selects the platform. An unknown code returns without calling function,
                // so the page gets no reply, and a null code makes the switch throw
                // NullPointerException.
                switch (args[0]) {
                    case "wx":
                        type = SHARE_MEDIA.WEIXIN;
                        break;
                    case "wb":
                        type = SHARE_MEDIA.SINA;
                        break;
                    case "qq":
                        type = SHARE_MEDIA.QQ;
                        break;
                    default:
                        return;
                }

                // On error or cancel the reply is "{}". On success the reply comes only after the
                // profile request below completes, and a platform other than the three mapped ones
                // gets no reply.
                new UMengLoginHelper(activity).login(type, new SocializeListeners.UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        Log.w(TAG, share_media + "");
                    }

                    @Override
                    public void onComplete(Bundle bundle, final SHARE_MEDIA share_media) {
                        loginResult = new HashMap<>();
                        // WEIXIN and SINA are stored with the same type value, which differs from
                        // QQ's.
                        if (share_media == SHARE_MEDIA.QQ) {
                            loginResult.put("type", "qq");
                        } else if (share_media == SHARE_MEDIA.WEIXIN) {
                            loginResult.put("type", "");
                        } else if (share_media == SHARE_MEDIA.SINA) {
                            loginResult.put("type", "");
                        } else {
                            return;
                        }
                        // uid comes from the auth bundle, and the profile callback adds avatar and
                        // user_name, so the reply is a JSON object with the keys type, uid, avatar
                        // and user_name.
                        loginResult.put("uid", bundle.getString("uid"));

                        // 获取用户头像和昵称
                        new UMengLoginHelper(activity).umSocialService.getPlatformInfo(activity, share_media,
                                new SocializeListeners.UMDataListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onComplete(int status, Map<String, Object> info) {
                                        // The platforms name the same profile fields differently,
                                        // so share_media chooses which keys are read; status is
                                        // not checked.
                                        if (share_media == SHARE_MEDIA.WEIXIN) {
                                            loginResult.put("avatar", (String) info.get("headimgurl"));
                                            loginResult.put("user_name", (String) info.get("nickname"));
                                        } else {
                                            loginResult.put("avatar", (String) info.get("profile_image_url"));
                                            loginResult.put("user_name", (String) info.get("screen_name"));
                                        }
                                        // Serializes the shared field, not a local copy.
                                        function.onCallBack(new Gson().toJson(loginResult));
                                    }
                                });
                    }

                    @Override
                    public void onError(SocializeException e, SHARE_MEDIA share_media) {
                        Log.e(TAG, e.getMessage());
                        function.onCallBack("{}");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        Log.w(TAG, share_media + "");
                        function.onCallBack("{}");
                    }
                });
            }
        });
    }

    private void setupJPush() {
        new JPushHelper(activity).start();
        // 获取 JPush Id
        String jpushID = JPushInterface.getRegistrationID(activity);
        // When the ID is blank no cookie is written now; update() writes one if an
        // ACTION_REGISTRATION_ID event arrives later.
        if (jpushID.trim().length() > 0) {
            setRegistrationID(jpushID);
        }

        // Subscribes after the initial read, so JPush intents that arrive later reach update().
        JPushObservable.getInstance().addObserver(this);
    }

    private void setCookie(String name, String value) {

        // createInstance must come before CookieSyncManager.getInstance(), which throws if no
        // instance has been created; sync() then flushes the new cookie.
        CookieSyncManager.createInstance(activity);
        CookieManager cookieManager = CookieManager.getInstance();
        // Stored for the WEB_DOMAIN URL as a bare name=value pair with no path or expiry.
        cookieManager.setCookie(AppConst.WEB_DOMAIN, name + "=" + value);
        CookieSyncManager.getInstance().sync();
    }

    public void setRegistrationID(String id) {
        // NO_WRAP keeps the Base64 text on one line, so the cookie value has no newline; for
        // example, the ID "abc" is stored as device_token=YWJj. getBytes uses the platform default
        // charset.
        setCookie("device_token", Base64.encodeToString(id.getBytes(), Base64.NO_WRAP));
        setCookie("device_platform", "android");
    }

    /**
     * Requires string keys icon, url, title and content; if any is missing, the JSONException is
     * caught and the method returns before a notification ID is used.
     */
    public void showCustomNotification(JSONObject data) {
        final RemoteViews view_custom = new RemoteViews(activity.getPackageName(), R.layout.custom_notify_view);
        String url;
        final String icon;
        try {
            icon = data.getString("icon");
            url = data.getString("url");

            view_custom.setTextViewText(R.id.notify_title, data.getString("title"));
            view_custom.setTextViewText(R.id.notify_content, data.getString("content"));
        } catch (Exception e) {
            return;
        }

        // notify_btn opens url with ACTION_VIEW, and CLEAR_TASK together with NEW_TASK starts it
        // in a fresh task.
        final Intent buttonIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        buttonIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        lastNotifyID ++;

        // Request codes come from uptimeMillis, so each notification gets its own PendingIntent
        // instead of replacing an earlier one; CANCEL_CURRENT drops any matching one first.
        PendingIntent buttonPendingIntent = PendingIntent.getActivity(activity, (int) SystemClock.uptimeMillis(), buttonIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        view_custom.setOnClickPendingIntent(R.id.notify_btn, buttonPendingIntent);

        // The close button sends this broadcast, carrying the ID of this notification.
        Intent closeNotifyIntent = new Intent("com.caltavia.app.closenotice");
        closeNotifyIntent.putExtra("lastNotifyID", lastNotifyID);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, (int) SystemClock.uptimeMillis(),
                closeNotifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        view_custom.setOnClickPendingIntent(R.id.notify_close_btn, pendingIntent);

        if (mBuilder == null) {
            mBuilder = new NotificationCompat.Builder(activity);
        }
        // The content intent and view set here are assigned again on the built Notification below.
        mBuilder
                .setContent(view_custom)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(getDefaultIntent(PendingIntent.FLAG_UPDATE_CURRENT))
                .setTicker("")
                .setPriority(Notification.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setOngoing(true)
                .setSmallIcon(R.drawable.icon_app);

        //配置通知主体内容
        Notification notify = mBuilder.build();
        notify.contentIntent = getDefaultIntent(PendingIntent.FLAG_UPDATE_CURRENT);
        // Assigned directly on the Notification, adding default sound and vibration.
        notify.defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
        notify.contentView = view_custom;

        //获取通知管理器对象
        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // Posted first without an icon; Picasso then loads icon asynchronously into notify_icon
        // and re-posts the notification under the same ID.
        mNotificationManager.notify(lastNotifyID, notify);

        Picasso.with(activity).load(icon).into(view_custom, R.id.notify_icon, lastNotifyID, notify);
    }

    @Override
    public void update(Observable observable, Object o) {
        // Any argument other than an Intent throws ClassCastException here.
        Intent i = (Intent) o;
        Bundle bundle = i.getExtras();
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(i.getAction())) {
            // 获取  Registration ID
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            // Overwrites the device_token cookie with the new ID.
            setRegistrationID(regId);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(i.getAction())) {
            // 获取自定义消息
            try {
                String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
                // A message that is not JSON throws JSONException, which is logged below, and no
                // notification is shown.
                JSONObject data = new JSONObject(message);

                showCustomNotification(data);
            } catch (Exception e) {
                Log.d(TAG, "");
                e.printStackTrace();
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(i.getAction())) {
            // This action and the remaining ones are only logged.
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
            int notificationId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notificationId);

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(i.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知");

        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(i.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(i.getAction())) {
            boolean connected = i.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Log.w(TAG, "[MyReceiver]" + i.getAction() + " connected state change to " + connected);

        } else {
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + i.getAction());
        }
    }

    /**
     * 获得默认的pendingIntent
     * @param flags
     */
    public PendingIntent getDefaultIntent(int flags) {
        // Uses request code 1 and an empty Intent on every call, so the system hands back one
        // shared PendingIntent that FLAG_UPDATE_CURRENT updates, not a new one per notification.
        return PendingIntent.getActivity(activity, 1, new Intent(), flags);
    }
}
