/*
 * Declares an empty public interface, so implementing it adds no methods.
 */
package com.selmefen.main;

public interface ShareButtonListener {
}
