/*
 * Wraps a list of Time values; equality compares the lists element by element.
 */
package com.torrelia.framwork.bean

data class MultilightTimeInternal(
    val times: List<Time>
)
