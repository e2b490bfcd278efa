package xiaomimessage

/**
 * Result of a Xiaomi push command such as registration: the command, its arguments (the
 * registration id for a register command), the result code (0 success) and the reason.
 */
class XiaoMiCommandResult {
    var command: String? = null
    var commandArguments: List<String>? = null
    var resultCode: Long = 0
    var reason: String? = null

    override fun toString(): String =
        "XiaoMiCommandResult(command=$command, commandArguments=$commandArguments, resultCode=$resultCode, reason=$reason)"
}
