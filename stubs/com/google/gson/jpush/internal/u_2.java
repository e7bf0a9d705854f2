// Stand-in for a class of the push SDK's bundled JSON library: only what b.java uses.
package com.google.gson.jpush.internal;

public abstract class u_2 {
    public abstract void a(com.google.gson.jpush.b.a jsonReader);
}
