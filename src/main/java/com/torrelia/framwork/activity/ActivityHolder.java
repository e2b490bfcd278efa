/*
 * Declares an empty final class with no fields or methods.
 */
package com.torrelia.framwork.activity;

public final class ActivityHolder {
}
