/*
 * An empty final class that declares no fields or methods and cannot be subclassed.
 */
package com.selmefen.main;

public final class ViewUtils {
}
