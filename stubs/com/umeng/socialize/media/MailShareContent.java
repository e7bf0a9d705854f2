// Stand-in for the Umeng social SDK (sign-in and share service, not rebuilt): content shared to Mail.
package com.umeng.socialize.media;

public class MailShareContent extends BaseShareContent {
}
