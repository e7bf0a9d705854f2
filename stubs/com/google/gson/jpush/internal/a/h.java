// Stand-in for the push SDK's bundled JSON tree reader: only what b.java uses.
package com.google.gson.jpush.internal.a;

public class h extends com.google.gson.jpush.b.a {
    public void o() {
    }
}
