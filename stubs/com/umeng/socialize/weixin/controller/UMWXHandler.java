// Stand-in for the Umeng social SDK (sign-in and share service, not rebuilt): the WeChat handler; to the circle, it
// stands for WeChat's moments.
package com.umeng.socialize.weixin.controller;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.sso.UMSsoHandler;

public class UMWXHandler extends UMSsoHandler {
    public UMWXHandler(Context context, String appId, String appSecret) {
        // appId and appSecret are ignored, unlike the SDK.
        super(context, SHARE_MEDIA.WEIXIN, "com.tencent.mm");
    }

    public void setToCircle(boolean toCircle) {
        platform = toCircle ? SHARE_MEDIA.WEIXIN_CIRCLE : SHARE_MEDIA.WEIXIN;
    }
}
