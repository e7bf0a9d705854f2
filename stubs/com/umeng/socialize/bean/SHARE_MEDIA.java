// Stand-in for the Umeng social SDK (sign-in and share service, not rebuilt): the platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, SINA, EMAIL, SMS
}
