/*
 * Percent-encodes a string in UTF-8 for a URL query, with spaces as +, so "red shoes" gives
 * red+shoes.
 */
package com.caltavia.app.vendor;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class Utils {
    public static String urlEncode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
