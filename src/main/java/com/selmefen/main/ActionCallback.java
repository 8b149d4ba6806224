/*
 * Callback with a single no-argument method, onAction, that returns nothing.
 */
package com.selmefen.main;

public interface ActionCallback {
    void onAction();
}
