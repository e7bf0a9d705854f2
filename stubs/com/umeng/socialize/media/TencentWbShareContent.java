// Stand-in for the Umeng social SDK (sign-in and share service, not rebuilt): content shared to Tencent Weibo.
package com.umeng.socialize.media;

public class TencentWbShareContent extends BaseShareContent {
}
