// Stand-in for the Umeng social SDK (sign-in and share service, not rebuilt): the EMAIL handler.
package com.umeng.socialize.sso;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class EmailHandler extends UMSsoHandler {
    public EmailHandler() {
        super(null, SHARE_MEDIA.EMAIL, null);
    }
}
