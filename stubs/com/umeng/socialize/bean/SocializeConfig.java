// Stand-in for the Umeng social SDK (sign-in and share service, not rebuilt): the one config that every service shares:
// handlers by platform and request code, the pending sign-in listener, each platform's user info.
package com.umeng.socialize.bean;

import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.HashMap;
import java.util.Map;

public class SocializeConfig {
    private static final SocializeConfig config = new SocializeConfig();

    private final Map<SHARE_MEDIA, UMSsoHandler> handlers = new HashMap<>();
    private final Map<SHARE_MEDIA, Map<String, Object>> userInfo = new HashMap<>();
    private SocializeListeners.UMAuthListener authListener;

    public static SocializeConfig getSocializeConfig() {
        return config;
    }

    public void setSsoHandler(UMSsoHandler handler) {
        handlers.put(handler.getPlatform(), handler);
    }

    public UMSsoHandler getSsoHandler(SHARE_MEDIA platform) {
        return handlers.get(platform);
    }

    public UMSsoHandler getSsoHandler(int requestCode) {
        for (UMSsoHandler handler : handlers.values()) {
            if (handler.getRequestCode() == requestCode) {
                return handler;
            }
        }
        return null;
    }

    public SocializeListeners.UMAuthListener getAuthListener() {
        return authListener;
    }

    public void setAuthListener(SocializeListeners.UMAuthListener listener) {
        authListener = listener;
    }

    public Map<String, Object> getUserInfo(SHARE_MEDIA platform) {
        return userInfo.get(platform);
    }

    public void setUserInfo(SHARE_MEDIA platform, Map<String, Object> info) {
        userInfo.put(platform, info);
    }
}
