/*
 * Adapts a two-argument lambda into a Comparator, as used to sort event lists.
 */
package com.hm.api.impl

class FunctionComparator<T>(private val function: (T, T) -> Int) : Comparator<T> {
    override fun compare(o1: T, o2: T) = function(o1, o2)
}
