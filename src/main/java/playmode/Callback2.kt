package playmode

/**
 * Hands one value back to the owner of a screen part (for example the chosen video fit mode).
 */
interface Callback2<T> {
    fun onCallback(value: T)
}
