/*
 * Defines e_2 as a final class with no members.
 */
package android.taobao.windvane.d;

public final class e_2 {}
