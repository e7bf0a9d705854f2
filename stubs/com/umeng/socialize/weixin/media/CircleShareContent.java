// Stand-in for the Umeng social SDK (sign-in and share service, not rebuilt): content shared to WeChat's moments.
package com.umeng.socialize.weixin.media;

import com.umeng.socialize.media.BaseShareContent;

public class CircleShareContent extends BaseShareContent {
}
