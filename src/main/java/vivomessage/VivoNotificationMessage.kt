package vivomessage

/**
 * A clicked vivo push notification as the app handles it: title, content, the skip content (the
 * payload for the app) and the whole message as text.
 */
class VivoNotificationMessage {
    var title: String? = null
    var content: String? = null
    var skipContent: String? = null
    var rawMessage: String? = null

    override fun toString(): String =
        "VivoNotificationMessage(title=$title, content=$content, skipContent=$skipContent, rawMessage=$rawMessage)"
}
