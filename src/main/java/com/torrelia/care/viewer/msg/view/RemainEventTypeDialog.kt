/*
 * Attach-style popup that lists the leftover event-type menu items in a wrapping flexbox layout.
 * The list given at construction is handed to the adapter when the popup builds its content, and
 * the cancel and confirm views are looked up at that time.
 */
package com.torrelia.care.viewer.msg.view

import android.content.Context
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayoutManager
import com.hm.xpopup.core.AttachPopupView
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.msg.EventTypeMenuBean
import com.torrelia.care.viewer.msg.adapter.EventTypeAdapter

class RemainEventTypeDialog(
    private val context: Context,
    private val remainEventList: MutableList<EventTypeMenuBean> = mutableListOf()
) : AttachPopupView(context) {
    private var remainEventTypeRv: RecyclerView? = null
    private val eventTypeAdapter = EventTypeAdapter()
    private var cancelBtn: TextView? = null
    private var confirmBtn: TextView? = null

    override fun onCreate() {
        super.onCreate()
        remainEventTypeRv = findViewById(R.id.remainEventTypeRv)
        remainEventTypeRv?.layoutManager = FlexboxLayoutManager(context)
        remainEventTypeRv?.adapter = eventTypeAdapter
        // Only this call links remainEventList to the adapter, so items should be in the list
        // before onCreate runs.
        eventTypeAdapter.setNewInstance(remainEventList)
        cancelBtn = findViewById(R.id.remainCancelBtn)
        confirmBtn = findViewById(R.id.remainConfirmBtn)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.intelligent_remain_event_type_dialog
    }

}
