/*
 * Sets up Sina, QQ and WeChat single sign-on on one social service and starts OAuth for a chosen
 * platform. The constructor has to run first, because it registers the handlers that login checks
 * and that later receive authorization results. The host activity must pass its onActivityResult
 * arguments here so that the matching handler can finish the flow. The outcome then reaches the
 * listener given to login.
 */
package com.gallefen.umengshare;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.utils.Log;
import com.umeng.socialize.weixin.controller.UMWXHandler;

/**
 * 对于 友盟的登陆事件的集成.
 */
public class UMengLoginHelper {
    private final static String TAG = "UMengLoginHelper";

    private Activity activity;
    private UMQQSsoHandler qqSsoHandler;
    private UMWXHandler wxHandler;

    /**
     * The service is fetched by this descriptor string, so the handlers configured below belong to
     * the service kept under that name.
     */
    public UMSocialService umSocialService = UMServiceFactory.getUMSocialService("com.umeng.login");

    public UMengLoginHelper(Activity _activity) {
        activity = _activity;

        // 添加新浪登陆
        umSocialService.getConfig().setSsoHandler(new SinaSsoHandler());

        // 添加QQ登陆
        qqSsoHandler = new UMQQSsoHandler(activity, AppConfig.QQ_APP_ID, AppConfig.QQ_APP_KEY);
        // QQ and WeChat get their own handlers, built with the id and key from AppConfig and
        // pointed at the share URL. Sina is set directly on the service config.
        qqSsoHandler.setTargetUrl(AppConfig.SHARE_URL);
        qqSsoHandler.addToSocialSDK();

        // 添加微信登陆
        wxHandler = new UMWXHandler(activity, AppConfig.WX_APP_ID, AppConfig.WX_APP_KEY);
        wxHandler.setTargetUrl(AppConfig.SHARE_URL);
        wxHandler.addToSocialSDK();
    }

    public void login(SHARE_MEDIA _share_media, SocializeListeners.UMAuthListener _authListener) {

        // If the QQ or WeChat client is missing, the error is logged and passed to the listener.
        // Other platforms go straight to OAuth.
        if (_share_media == SHARE_MEDIA.QQ && qqSsoHandler.isClientInstalled() == false) {
            Log.e(TAG, "QQ没有安装");
            _authListener.onError(new SocializeException("QQ没有安装"), _share_media);
        } else if (_share_media == SHARE_MEDIA.WEIXIN && wxHandler.isClientInstalled() == false) {
            Log.e(TAG, "微信没有安装");
            _authListener.onError(new SocializeException("微信没有安装"), _share_media);
        } else {
            umSocialService.doOauthVerify(activity, _share_media, _authListener);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code selects the registered handler that launched the authorization. A null
        // result means the code matches none of them, so the result is ignored.
        UMSsoHandler ssoHandler = umSocialService.getConfig().getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }
}
