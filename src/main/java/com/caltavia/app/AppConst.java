/*
 * Holds app-wide constants: a log tag, the site's base URLs, the login page URL, a welcome
 * duration in seconds, a share image URL and a list of page URLs built from the base.
 */
package com.caltavia.app;

public class AppConst {
    final static public String TAG_DEBUG = "app_debug";
    final static public String WEB_HOME_DEBUG = "http://m.webshop.example";
    final static public String WEB_HOME = "https://m.webshop.example";

    /**
     * Every derived URL below is concatenated from this value when the class loads, so changing it
     * changes all of them.
     */
    final static public String WEB_DOMAIN = WEB_HOME;
    final static public String WEB_URL_LOGIN = WEB_DOMAIN + "/user/index.html";

    final static public int WELCOME_SEC = 3;
    final static public String SHARE_IMAGE_URL = "http://m.webshop.example/static/welcome/misc/share.png";

    final static public String[] DIRECT_EXIT_URLS = new String[]{
            AppConst.WEB_DOMAIN,
            AppConst.WEB_DOMAIN + "/index/index.html",
            AppConst.WEB_DOMAIN + "/sales/index.html",
            AppConst.WEB_DOMAIN + "/buy/cart.html",
            AppConst.WEB_DOMAIN + "/user/index.html"
    };
}
