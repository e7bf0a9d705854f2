// Stand-in for the Umeng social SDK (sign-in and share service, not rebuilt): the QZONE handler.
package com.umeng.socialize.sso;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class QZoneSsoHandler extends UMSsoHandler {
    public QZoneSsoHandler(Activity activity, String appId, String appKey) {
        // appId and appKey are ignored, unlike the SDK.
        super(activity, SHARE_MEDIA.QZONE, "com.tencent.mobileqq");
    }
}
