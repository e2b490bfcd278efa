package xiaomimessage

/**
 * A Xiaomi push notification as the app handles it: title, description and content (payload).
 */
class XiaoMiNotificationMessage {
    var content: String? = null
    var title: String? = null
    var description: String? = null

    override fun toString(): String = "XiaoMiNotificationMessage(content=$content, title=$title, description=$description)"
}
