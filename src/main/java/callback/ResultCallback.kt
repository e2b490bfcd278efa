package callback

/**
 * Hands one result value (a choice, an item, a yes/no) back to whoever asked for it.
 */
interface ResultCallback<T> {
    fun onResult(result: T)
}
