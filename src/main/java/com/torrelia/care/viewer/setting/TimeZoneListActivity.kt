/*
 * allZones holds every zone, loaded once in onCreate. filter rebuilds shownZones from it on each
 * change of the search text. Both the list rows and the item clicks read shownZones by position,
 * and a tap on a shown row ends the screen through pick. Device zones take their offset from their
 * GMT text through parseGmtOffset, while phone zones use their own raw offset.
 */
package com.torrelia.care.viewer.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import api.endpoints.ExtraKeys
import com.google.gson.Gson
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.databinding.TimezoneItemBinding
import com.torrelia.care.viewer.databinding.TimezonelistBinding
import com.torrelia.carepro.resourcesmodule.ResourceLoader
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.bean.TimeZoneModel
import com.torrelia.framwork.utiles.DensityUtils
import java.util.Locale

/**
 * Time-zone picker. With INTENT_IS_NEW_DEVICE the zones are the device zones of the app's
 * time-zone resource, otherwise the phone's zones. The search field filters by name and offset.
 * The pick goes back with RESULT_OK as timezone_name, timezone_time (e.g. "GMT+8:00"),
 * timezone_rawOffset (milliseconds, as text) and timezone_area (the zone id).
 */
class TimeZoneListActivity : BasicActivity() {

    /**
     * Each Zone is one row: area is the zone id, time is the GMT text shown beside the name, and
     * rawOffset is the signed offset in milliseconds.
     */
    private class Zone(val area: String, val name: String, val time: String, val rawOffset: Int)

    private lateinit var binding: TimezonelistBinding
    private val allZones = ArrayList<Zone>()
    private val shownZones = ArrayList<Zone>()
    private val adapter = ZoneAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TimezonelistBinding.inflate(layoutInflater)
        setContentView(false, binding.root)
        setTitleContent(R.string.time_zone_select_label)
        allZones.addAll(loadZones(intent.getBooleanExtra(ExtraKeys.INTENT_IS_NEW_DEVICE, false)))
        binding.zoneListView.adapter = adapter
        // The position is in shownZones, the filtered list that the adapter shows, not in
        // allZones.
        binding.zoneListView.setOnItemClickListener { _, _, position, _ -> pick(shownZones[position]) }
        binding.timeZoneSearchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                filter(s?.toString().orEmpty())
            }
        })
        // Clearing the text fires afterTextChanged, which filters with an empty key and so shows
        // every zone again.
        binding.clearInput.setOnClickListener { binding.timeZoneSearchEdit.setText("") }
        // This fills shownZones with every zone before the first draw.
        filter("")
    }

    private fun loadZones(deviceZones: Boolean): List<Zone> {
        if (deviceZones) {
            // A null parse result, e.g. from empty resource text, gives an empty list.
            val model = Gson().fromJson(ResourceLoader.getInstance().readTimezoneData(this), TimeZoneModel::class.java)
                ?: return emptyList()
            return model.map {
                val time = it.timezone.orEmpty()
                Zone(it.area.orEmpty(), it.name.orEmpty(), time, parseGmtOffset(time))
            }
        }
        return DensityUtils.getTimeZoneList(this).map {
            // A missing or non-numeric raw offset becomes 0.
            Zone(it.id.orEmpty(), it.name.orEmpty(), it.time.orEmpty(), it.rawoffset?.toIntOrNull() ?: 0)
        }
    }

    private fun filter(text: String) {
        // The key is trimmed and lowercased like the fields it is matched against, so case does
        // not matter. An empty key keeps all zones.
        val key = text.trim().lowercase(Locale.getDefault())
        shownZones.clear()
        allZones.filterTo(shownZones) {
            key.isEmpty() || it.name.lowercase(Locale.getDefault()).contains(key) ||
                it.time.lowercase(Locale.getDefault()).contains(key) || it.area.lowercase(Locale.getDefault()).contains(key)
        }
        binding.clearInput.visibility = if (key.isEmpty()) View.GONE else View.VISIBLE
        // The no-result note shows when nothing matches, including when no zones were loaded.
        binding.notSearchTimeZoneLayout.visibility = if (shownZones.isEmpty()) View.VISIBLE else View.GONE
        adapter.notifyDataSetChanged()
    }

    private fun pick(zone: Zone) {
        val data = Intent()
        data.putExtra("timezone_name", zone.name)
        data.putExtra("timezone_time", zone.time)
        // The offset is sent as text, e.g. "19800000" for GMT+5:30.
        data.putExtra("timezone_rawOffset", zone.rawOffset.toString())
        data.putExtra("timezone_area", zone.area)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    private inner class ZoneAdapter : BaseAdapter() {
        override fun getCount(): Int = shownZones.size

        override fun getItem(position: Int): Any = shownZones[position]

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A new row stores its binding in the view's tag, and a recycled row takes the binding
            // back from there.
            val itemBinding = if (convertView == null) {
                TimezoneItemBinding.inflate(layoutInflater, parent, false).also { it.root.tag = it }
            } else {
                convertView.tag as TimezoneItemBinding
            }
            val zone = shownZones[position]
            itemBinding.timezoneName.text = zone.name
            itemBinding.timezoneGmt.text = zone.time
            return itemBinding.root
        }
    }

    companion object {
        /** "GMT+08:00", "UTC-5", "GMT+5:30" → offset in milliseconds; 0 when there is none. */
        fun parseGmtOffset(text: String): Int {
            // The regex takes the first sign followed by one or two hour digits, with optional
            // minutes after an optional colon. Text with no sign, such as "GMT", gives 0.
            val match = Regex("([+-])(\\d{1,2})(?::?(\\d{2}))?").find(text) ?: return 0
            val sign = if (match.groupValues[1] == "-") -1 else 1
            val hours = match.groupValues[2].toInt()
            val minutes = match.groupValues[3].toIntOrNull() ?: 0
            // For example, "GMT+5:30" gives (5*3600 + 30*60)*1000 = 19800000, and "UTC-5" gives
            // -18000000.
            return sign * (hours * 3600 + minutes * 60) * 1000
        }
    }
}
