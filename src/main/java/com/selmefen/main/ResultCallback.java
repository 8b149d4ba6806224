/*
 * Callback with a single no-argument method, onResult, that returns nothing.
 */
package com.selmefen.main;

public interface ResultCallback {
    void onResult();
}
