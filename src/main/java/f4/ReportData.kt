package f4

/**
 * One analytics record kept for upload: the event, the user and its parameters as JSON.
 */
class ReportData {
    var eventTypeName: String? = null
    var eventId: String? = null
    var refreshID: String? = null
    var userId: String? = null
    var eventParams: String? = null
    var content: String? = null

    override fun toString(): String {
        return "ReportData(eventTypeName=$eventTypeName, eventId=$eventId, refreshID=$refreshID, userId=$userId, eventParams=$eventParams, content=$content)"
    }
}
