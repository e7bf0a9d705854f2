// Stand-in for the Umeng social SDK (sign-in and share service, not rebuilt): the activity that WeChat starts with its
// sign-in answer; it hands the answer to the WeChat handler and finishes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.sso.UMSsoHandler;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UMSsoHandler handler = SocializeConfig.getSocializeConfig().getSsoHandler(SHARE_MEDIA.WEIXIN);
        // Always reports success, unlike the SDK, which reads WeChat's answer.
        handler.authorizeCallBack(handler.getRequestCode(), RESULT_OK, getIntent());
        finish();
    }
}
