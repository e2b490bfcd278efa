package callback

/**
 * Hands data from a child screen back to the screen that opened it: a single value (such as a
 * new name) or a list (such as the items left after editing). Senders call [onCallback],
 * [accept] or [notifyData]; receivers override [onData] or [onDataList].
 */
interface BindingVariables<T> {

    fun onData(data: T) {}

    fun onDataList(list: ArrayList<T>?) {}

    fun onCallback(data: T) = onData(data)

    fun accept(list: ArrayList<T>?) = onDataList(list)

    fun notifyData(list: ArrayList<T>?) = onDataList(list)
}
