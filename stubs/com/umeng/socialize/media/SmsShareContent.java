// Stand-in for the Umeng social SDK (sign-in and share service, not rebuilt): content shared to SMS.
package com.umeng.socialize.media;

public class SmsShareContent extends BaseShareContent {
}
