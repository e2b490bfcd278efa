/*
 * Shows a device's alert events as a two-line list and opens a setting page for the one tapped.
 * The list data is EventAlertViewModel's observable alertEvents. The layout binds it through the
 * "alertEvents" binding adapter, which copies it into AlertEventAdapter on each change. When the
 * setting page returns result 10103, the launcher replaces the matching item in that observable
 * list, and the new on/off state reaches the row by the same path.
 */
package com.torrelia.hubiotmodule.camera_device.setting.eventAlert

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.camera_device.setting.eventAlert.model.AlertEventModel
import com.torrelia.hubiotmodule.camera_device.setting.eventAlert.viewModel.EventAlertViewModel
import com.torrelia.hubiotmodule.databinding.ActivityEventAlertSettingBinding

/**
 * Lists the alert events of a device ("deviceId" extra) with their on/off state. A tap opens
 * EventTypeSettingActivity for that event; its result 10103 updates the row's state.
 */
class EventAlertSettingActivity : BasicActivity() {
    private var binding: ActivityEventAlertSettingBinding? = null
    private var viewModel: EventAlertViewModel? = null
    private var deviceId: String? = null

    /**
     * Registered as a property initializer, so it exists before the activity starts, as
     * registerForActivityResult requires. An eventID missing from the list, including the -1
     * default, leaves the list unchanged.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        if (result.resultCode == 10103 && data != null) {
            val eventId = data.getIntExtra("eventID", -1)
            val open = data.getBooleanExtra("iot_open_flag", false)
            viewModel?.alertEvents?.let { events ->
                val index = events.indexOfFirst { it.eventId == eventId }
                // The item is replaced with a copy rather than changed in place, because only
                // setting the element makes the observable list report the change to the binding.
                if (index >= 0) events[index] = events[index].copy(isOpen = open)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_event_alert_setting, null, false)
        setContentView(false, binding!!.root)
        setTitleContent(R.string.detection_alarm)
        deviceId = intent.getStringExtra("deviceId")
        viewModel = ViewModelProvider(this)[EventAlertViewModel::class.java]
        binding?.eventAlertRv?.layoutManager = LinearLayoutManager(this)
        // The adapter is set before binding.viewModel. setAdapter casts the RecyclerView's adapter
        // and does nothing when none is there yet.
        binding?.eventAlertRv?.adapter = AlertEventAdapter { openEvent(it) }
        binding?.viewModel = viewModel
        viewModel?.loadAlertEvents(false, deviceId)
    }

    private fun openEvent(model: AlertEventModel) {
        val intent = Intent(this, EventTypeSettingActivity::class.java)
        intent.putExtra("deviceId", deviceId)
        intent.putExtra("eventID", model.eventId)
        launcher.launch(intent)
    }

    /** One row an event: its name and whether it is on. */
    class AlertEventAdapter(private val onClick: (AlertEventModel) -> Unit) :
        RecyclerView.Adapter<AlertEventAdapter.Holder>() {
        private val events = ArrayList<AlertEventModel>()

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val name: TextView = view.findViewById(android.R.id.text1)
            val state: TextView = view.findViewById(android.R.id.text2)
        }

        /**
         * Copies the given list into the adapter's own, so later changes reach the rows only
         * through another call. A null list empties the rows, and every call redraws all of them.
         */
        fun setEvents(list: List<AlertEventModel>?) {
            events.clear()
            list?.let { events.addAll(it) }
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

        override fun getItemCount(): Int = events.size

        /**
         * The state text is hidden for events whose model says not to show it. The click handler
         * hands back the model bound at this position.
         */
        override fun onBindViewHolder(holder: Holder, position: Int) {
            val model = events[position]
            holder.name.text = model.eventName
            holder.state.setText(if (model.isOpen) R.string.setting_switch_status_on else R.string.setting_switch_status_off)
            holder.state.visibility = if (model.isShowSwitchText) View.VISIBLE else View.GONE
            holder.itemView.setOnClickListener { onClick(model) }
        }
    }

    companion object {
        /** Shows the view model's alert events in the list; the binding calls it on each change. */
        @JvmStatic
        @BindingAdapter("alertEvents")
        fun setAdapter(recyclerView: RecyclerView, events: ObservableArrayList<AlertEventModel>?) {
            (recyclerView.adapter as? AlertEventAdapter)?.setEvents(events)
        }
    }
}
