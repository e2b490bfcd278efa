/*
 * A final class with no members, so it holds no constants yet.
 */
package com.torrelia.framwork.base;

public final class BaseConstants {
}
