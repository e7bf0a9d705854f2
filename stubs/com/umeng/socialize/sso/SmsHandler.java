// Stand-in for the Umeng social SDK (sign-in and share service, not rebuilt): the SMS handler.
package com.umeng.socialize.sso;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SmsHandler extends UMSsoHandler {
    public SmsHandler() {
        super(null, SHARE_MEDIA.SMS, null);
    }
}
