// Stand-in for the push SDK's bundled JSON reader: only what b.java uses.
package com.google.gson.jpush.b;

public class a {
    int i;

    static int access$3200(a reader) {
        return reader.i;
    }

    static int access$3300(a reader) {
        return 0;
    }

    public String f() {
        return "";
    }

    public String q() {
        return "";
    }

    public String u() {
        return "";
    }
}
