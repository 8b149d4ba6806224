/*
 * Declares an empty public interface; with no methods, implementing it requires nothing.
 */
package com.selmefen.main;

public interface HomeButtonListener {
}
