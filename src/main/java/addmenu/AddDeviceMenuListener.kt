package addmenu

/**
 * Choices of the add-device menu: pick a device type, scan a device QR code, or connect to the
 * device's own access point.
 */
interface AddDeviceMenuListener {
    fun onManualAdd()

    fun onScanAdd()

    fun onApAdd()
}
