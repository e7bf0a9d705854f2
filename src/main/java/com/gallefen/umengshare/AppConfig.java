package com.gallefen.umengshare;

/**
 * 第三方平台的配置: the ids below are placeholders, to be replaced by the app's own.
 */
public class AppConfig {
    /**
     * Compile-time constants are inlined into callers, so changing one means rebuilding those
     * callers.
     */
    final static public String QQ_APP_ID = "qq-app-id-placeholder";
    final static public String QQ_APP_KEY = "qq-app-key-placeholder";
    final static public String WX_APP_ID = "wx-app-id-placeholder";
    final static public String WX_APP_KEY = "wx-app-key-placeholder";
    final static public String SHARE_URL = "http://m.webshop.example";
}
