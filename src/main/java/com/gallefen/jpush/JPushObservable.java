/*
 * One shared Observable hands each JPush broadcast intent to all its observers; receive marks it
 * changed first because notifyObservers skips an unchanged observable.
 */
package com.gallefen.jpush;

import android.content.Intent;

import java.util.Observable;

/**
 * 把 JPush 的广播交给所有的观察者
 */
public class JPushObservable extends Observable {
    private static JPushObservable instance;

    public static JPushObservable getInstance() {
        if (instance == null) {
            instance = new JPushObservable();
        }
        return instance;
    }

    public void receive(Intent intent) {
        setChanged();
        notifyObservers(intent);
    }
}
