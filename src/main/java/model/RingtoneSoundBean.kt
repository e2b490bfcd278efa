package model

import android.net.Uri

/**
 * A sound file the user can pick as an alert ringtone: its name, where it is, and whether it is
 * the chosen one in the list.
 */
class RingtoneSoundBean(var name: String, var uri: Uri) {
    var isSelected: Boolean = false
}
