package setting

import android.graphics.Typeface

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * One row of a settings list shown by SettingActionAdapter. itemType picks the row kind: 1 and 2
 * spacers, 16 switch, 17 arrow row, 18 row without arrow, 19 radio. actionType is what the row
 * does, which its screen matches on; a row that sets none reads its itemType there.
 * id tells the screen which setting the row is; value carries the row's raw setting value.
 */
class SettingActionInfo : MultiItemEntity {
    override var itemType: Int = 0

    private var action: Int? = null
    var actionType: Int
        get() = action ?: itemType
        set(value) {
            action = value
        }

    var id: Int = 0
    var title: String? = null
    var titleStyle: Int = Typeface.NORMAL
    /** Colour resource of the title; -1 keeps the layout's. */
    var titleColor: Int = -1
    var subTitle: String? = null
    /** Text on the right of the row, such as the current value. */
    var tips: String? = null
    /** Colour resource of tips; -1 keeps the layout's. */
    var tipsColor: Int = -1
    /** Drawable resource of the row's end icon; -1 keeps the layout's. */
    var iconRes: Int = -1
    /** Row background: 0 top of a group, 1 middle, 2 bottom, other values a standalone row. */
    var bgType: Int = -1
    /** Which group of the list the row belongs to. */
    var group: Int = 0
    var showArrow: Int = 0
    var isChecked: Boolean = false
    var value: String = ""
    var rawValue: String = ""
    var viewType: Int = 0
    var layoutType: Int = 0
    /** Title text size in sp. */
    var textSize: Int = 0
}
