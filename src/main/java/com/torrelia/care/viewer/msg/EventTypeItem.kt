package com.torrelia.care.viewer.msg

/**
 * One entry of the message screen's event-type filter: an event id (or an algorithm service,
 * isService with its serviceType), its label and icon, and whether an arrow is shown beside it.
 * 44444444 with isAll marks the "all types" entry. Entries are equal when their event ids are,
 * which is how lists are checked for repeats. Sorting puts the "all" entry first, then services,
 * then events by id.
 */
class EventTypeItem(
    var eventId: Int = 0,
    var name: String = "",
    var isAll: Boolean = false,
    var showArrow: Boolean = true,
    var isService: Boolean = false,
    var serviceType: Int = 0
) : Comparable<EventTypeItem> {

    var iconRes: Int = 0

    override fun compareTo(other: EventTypeItem): Int {
        if (isAll != other.isAll) return if (isAll) -1 else 1
        if (isService != other.isService) return if (isService) -1 else 1
        return eventId.compareTo(other.eventId)
    }

    override fun equals(other: Any?): Boolean = other is EventTypeItem && other.eventId == eventId

    override fun hashCode(): Int = eventId

    override fun toString(): String =
        "EventTypeItem(eventId=$eventId, name=$name, isAll=$isAll, isService=$isService, serviceType=$serviceType)"
}
