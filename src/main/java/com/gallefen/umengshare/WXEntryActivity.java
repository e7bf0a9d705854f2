/*
 * An empty subclass; all its behaviour comes from the SDK's WXCallbackActivity.
 */
package com.gallefen.umengshare;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
