/*
 * TaskThread calls initTask off the UI thread, then start or param on it.
 */
package com.lorvoria.uso.qfine.game;

public interface InitParamInterface {

    void initTask();

    boolean param(String param);

    void start(String url);
}
