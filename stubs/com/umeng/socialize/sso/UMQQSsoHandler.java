// Stand-in for the Umeng social SDK (sign-in and share service, not rebuilt): the QQ handler.
package com.umeng.socialize.sso;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMQQSsoHandler extends UMSsoHandler {
    public UMQQSsoHandler(Activity activity, String appId, String appKey) {
        // appId and appKey are ignored, unlike the SDK.
        super(activity, SHARE_MEDIA.QQ, "com.tencent.mobileqq");
    }
}
