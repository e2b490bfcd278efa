/*
 * Describes one row of a selectable list: a title, cancel or ordinary item with its name,
 * selection flag and id.
 */
package com.torrelia.framwork.bean

data class PublicLayoutBean(
    var isTitle: Boolean = false,
    var isCancel: Boolean = false,
    var itemName: String = "",
    var isSelect: Boolean = false,
    var itemID: Int = -1
) {
    /**
     * Declared outside the constructor, so these three fields take no part in equals, hashCode,
     * copy or toString.
     */
    var endText = ""
    var endTextColor: Int = 0
    var isLine = true


    // Booleans contribute 1 or 0 to the hash
    override fun hashCode(): Int {
        var result = if (isTitle) 1 else 0
        result = 31 * result + (if (isCancel) 1 else 0)
        result = 31 * result + itemName.hashCode()
        result = 31 * result + (if (isSelect) 1 else 0)
        result = 31 * result + itemID.hashCode()
        return result
    }
}
