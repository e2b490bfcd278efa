/*
 * Declares an empty final class with no fields or methods.
 */
package com.torrelia.care.viewer.main;

public final class MainPlaceholder {
}
