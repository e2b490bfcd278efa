/*
 * Holds one mutable on or off flag, off unless set at construction.
 */
package toggle

class ToggleState(var enabled: Boolean = false)
