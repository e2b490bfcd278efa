package com.torrelia.care.viewer.msg

/**
 * One event type in the message filter: its type id, its name, and whether it is chosen.
 */
data class EventTypeMenuBean(
    val id: Int,
    val title: String,
    var isSelected: Boolean = false
)
