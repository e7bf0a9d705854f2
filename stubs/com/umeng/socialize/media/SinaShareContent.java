// Stand-in for the Umeng social SDK (sign-in and share service, not rebuilt): content shared to Sina.
package com.umeng.socialize.media;

public class SinaShareContent extends BaseShareContent {
}
