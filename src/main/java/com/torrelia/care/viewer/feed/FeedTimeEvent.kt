/*
 * One-off results FeedTimeViewModel sends for schedule reads and edits.
 */
package com.torrelia.care.viewer.feed

import com.hm.bean.model.FeedTimeModuleData

sealed class FeedTimeEvent {
    /** A schedule read (or a delete, which answers with the edited module). */
    data class Loaded(val success: Boolean, val module: FeedTimeModuleData) : FeedTimeEvent()

    /** Result of an add: 0 success, -1 failure, -2 the six-entry cap is reached. */
    data class Added(val code: Int, val msg: String) : FeedTimeEvent()

    /** Result of an update: 0 success, -1 failure. */
    data class Updated(val code: Int, val msg: String) : FeedTimeEvent()
}
