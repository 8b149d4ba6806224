/*
 * Declares an empty public interface; it has no methods to implement.
 */
package com.selmefen.main;

public interface RightButtonListener {
}
