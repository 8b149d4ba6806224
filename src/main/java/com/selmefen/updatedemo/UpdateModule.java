/*
 * Declares an empty final class with no fields or methods.
 */
package com.selmefen.updatedemo;

public final class UpdateModule
{
}
