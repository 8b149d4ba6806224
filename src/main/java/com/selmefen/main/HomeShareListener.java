/*
 * Declares an empty public interface that has no methods, so implementers owe nothing.
 */
package com.selmefen.main;

public interface HomeShareListener {
}
