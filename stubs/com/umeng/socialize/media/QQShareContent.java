// Stand-in for the Umeng social SDK (sign-in and share service, not rebuilt): content shared to QQ.
package com.umeng.socialize.media;

public class QQShareContent extends BaseShareContent {
}
