// Stand-in for the Umeng social SDK (sign-in and share service, not rebuilt): its error.
package com.umeng.socialize.exception;

public class SocializeException extends Exception {
    public SocializeException(String message) {
        super(message);
    }
}
