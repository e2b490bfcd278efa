/*
 * Shows a sorted list of countries read from a JSON resource and returns the tapped one to the
 * calling activity. onCreate loads the JSON through ResourceLoader, parses it with Gson into a
 * CountryPickerBean, copies each item's name and zone into a CountryPickerEntry list, sorts it,
 * and wraps it in a DataAdapter. Touching the SortListView index strip scrolls the ListView to the
 * adapter's position for that index. Tapping a row puts that entry's name and zone into a result
 * Intent as zone_name and zone_code, sets RESULT_OK and finishes.
 */
package com.torrelia.login.tools

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.AdapterView.OnItemClickListener
import android.widget.ListView
import com.google.gson.Gson
import com.torrelia.carepro.resourcesmodule.ResourceLoader
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.login.R
import com.torrelia.login.countryView.CountryPickerBean
import com.torrelia.login.countryView.CountryPickerEntry
import com.torrelia.login.countryView.DataAdapter
import com.torrelia.login.countryView.SortListView

class CareCountryPickerActivity : BasicActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(false, R.layout.care_country_picker_activity)
        setTitleContent(R.string.register_country_zone)
        val sortListView = findViewById<SortListView>(R.id.sortList)
        val list_view = findViewById<ListView>(R.id.list_view)
        val datas: ArrayList<CountryPickerEntry> = ArrayList<CountryPickerEntry>()
        val jsonData: String? =
            ResourceLoader.peekInstance().readCountryData(BaseApplication.getInstance())
        val data: CountryPickerBean? =  Gson().fromJson(
            jsonData,
            CountryPickerBean::class.java,
        )
        // Gson returns null for a null JSON string; then the loop is skipped and the picker shows
        // no rows.
        data?.let {
            for (countryPickerBean in it) {
                val entry = CountryPickerEntry()
                entry.name = countryPickerBean.name
                entry.zone = countryPickerBean.zone
                datas.add(entry)
            }
        }
        // Sorting uses CountryPickerEntry's own ordering and happens before the adapter is built,
        // so rows appear in sorted order.
        datas.sort()
        val adapter = DataAdapter(datas)
        sortListView.setmOnTouchListener(object : SortListView.mOnTouchListener {
            override fun indexChanage(index: String?) {
                if (!TextUtils.isEmpty(index)) {
                    val position = adapter.getPosition(index)
                    // A null position means the adapter found no row for the touched index, so the
                    // list does not move.
                    if (position != null) {
                        list_view.setSelection(position)
                    }
                }
            }
        })
        list_view.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (position >= 0) {
                    var selectDo: CountryPickerEntry? = null
                    val mDatas = adapter.getmDatas()
                    if (mDatas != null) {
                        selectDo = mDatas[position]
                    }
                    // If the adapter has no data list, selectDo stays null and both extras are put
                    // as null strings.
                    val it = Intent()
                    it.putExtra("zone_name", selectDo?.name)
                    it.putExtra("zone_code", selectDo?.zone)
                    setResult(Activity.RESULT_OK, it)
                    finish()
                }
            }

        })
        list_view.setAdapter(adapter)
    }

}
