// Stand-in for the Umeng social SDK (sign-in and share service, not rebuilt): a platform's handler. Added to the SDK, it
// starts the platform's client for a result and answers the pending sign-in listener with it.
package com.umeng.socialize.sso;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.HashMap;
import java.util.Map;

/**
 * Signs in by starting the client's main activity for a result. authorizeCallBack copies the
 * returned extras into the config's user info and passes them to the pending listener, or calls
 * onCancel on any result but RESULT_OK, where the SDK's handlers go through each platform's own
 * sign-in.
 */
public abstract class UMSsoHandler {
    protected Context context;
    protected SHARE_MEDIA platform;
    private final String clientPackage;
    private String targetUrl;

    protected UMSsoHandler(Context context, SHARE_MEDIA platform, String clientPackage) {
        this.context = context;
        this.platform = platform;
        this.clientPackage = clientPackage;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public int getRequestCode() {
        return 5650 + platform.ordinal();
    }

    public void setTargetUrl(String url) {
        targetUrl = url;
    }

    public void addToSocialSDK() {
        SocializeConfig.getSocializeConfig().setSsoHandler(this);
    }

    public boolean isClientInstalled() {
        try {
            context.getPackageManager().getPackageInfo(clientPackage, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void authorize(Activity activity) {
        activity.startActivityForResult(new Intent(Intent.ACTION_MAIN).setPackage(clientPackage), getRequestCode());
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        SocializeConfig config = SocializeConfig.getSocializeConfig();
        SocializeListeners.UMAuthListener listener = config.getAuthListener();
        if (resultCode != Activity.RESULT_OK) {
            listener.onCancel(platform);
            return;
        }
        Bundle extras = data.getExtras();
        Map<String, Object> info = new HashMap<>();
        for (String key : extras.keySet()) {
            info.put(key, extras.get(key));
        }
        config.setUserInfo(platform, info);
        listener.onComplete(extras, platform);
    }
}
