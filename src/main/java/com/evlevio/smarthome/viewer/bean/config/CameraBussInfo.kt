/*
 * Holds a mutable camera id string, defaulting to "0", for subclasses.
 */
package com.evlevio.smarthome.viewer.bean.config

open class CameraBussInfo(
    var CamId: String = "0"
) {
}
