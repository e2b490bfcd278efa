/*
 * Holds the icon, name, content and title flag of a device list row; position defaults to -1.
 */
package com.torrelia.care.modelBean

class SelectAddDeviceBean(
    var addedIcon: Int = 0,
    var addedName: String,
    var content: String,
    var isTitle: Boolean = false,
    var position: Int = -1,
)
