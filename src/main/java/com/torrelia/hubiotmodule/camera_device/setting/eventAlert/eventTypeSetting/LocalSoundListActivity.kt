/*
 * Shows the device's local sounds, lets the user tap one, and returns that sound's URI to the
 * caller when the title bar's save text is pressed. LocalSoundViewModel loads the list and reports
 * it through a SoundListLoaded event. The handler then either fills LocalSoundAdapter or shows the
 * empty-state layout. Row taps reach this screen through the adapter's item callback, which only
 * records the chosen sound; the adapter draws the selection mark itself.
 */
package com.torrelia.hubiotmodule.camera_device.setting.eventAlert.eventTypeSetting

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.camera_device.setting.eventAlert.eventTypeSetting.adapter.LocalSoundAdapter
import com.torrelia.hubiotmodule.camera_device.setting.eventAlert.viewModel.LocalSoundAction
import com.torrelia.hubiotmodule.camera_device.setting.eventAlert.viewModel.LocalSoundEvent
import com.torrelia.hubiotmodule.camera_device.setting.eventAlert.viewModel.LocalSoundViewModel
import com.torrelia.framwork.callback.OnItemClickCallback
import model.RingtoneSoundBean

class LocalSoundListActivity : BasicActivity() {

    private lateinit var soundViewModel: LocalSoundViewModel

    private var vNoDataCl: ConstraintLayout? = null
    private var vAddCustomIv: ImageView? = null
    private var localSoundList: RecyclerView? = null
    private lateinit var mAdapter: LocalSoundAdapter
    /**
     * Stays null until a row is tapped, so saving without a tap still returns RESULT_OK, but with
     * a null data URI.
     */
    private var mSelectSound: RingtoneSoundBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(false, R.layout.activity_local_sound_list_layout)
        setTitleContent(R.string.alarm_settings_voice_tips)
        setRightText(R.string.save_btn)
        soundViewModel = ViewModelProvider(this).get(LocalSoundViewModel::class.java)
        // The event handler set up in initData uses the lateinit mAdapter, so the views and
        // adapter must exist before it can run.
        initView()
        initData()
    }

    private fun initData() {
        // The handler is registered before LoadSoundList is dispatched, so it is in place when the
        // list event is emitted.
        soundViewModel.handleEvent {
            when (it) {
                is LocalSoundEvent.SoundListLoaded -> {
                    val ringtoneList = it.soundList
                    // An empty list only swaps visibility and leaves the adapter untouched, so the
                    // adapter keeps whatever rows it held before.
                    if (ringtoneList.size > 0) {
                        localSoundList?.visibility = View.VISIBLE
                        vNoDataCl?.visibility = View.GONE
                        mAdapter.setSoundList(ringtoneList)
                    } else {
                        localSoundList?.visibility = View.GONE
                        vNoDataCl?.visibility = View.VISIBLE
                    }
                }
            }
        }
        soundViewModel.dispatchAction(LocalSoundAction.LoadSoundList(this))
    }

    private fun initView() {
        vNoDataCl = findViewById(R.id.no_date_cl)
        vAddCustomIv = findViewById(R.id.add_custom_sound_iv)
        localSoundList = findViewById(R.id.local_sound_list)
        localSoundList?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mAdapter = LocalSoundAdapter()
        mAdapter.setOnItemClickListener(object : OnItemClickCallback<RingtoneSoundBean> {

            override fun onItemClick(item: RingtoneSoundBean, pos: Int) {
                // Each tap overwrites the previous choice; the position is not kept.
                mSelectSound = item
            }
        })
        localSoundList?.adapter = mAdapter
        vAddCustomIv?.setOnClickListener {
        }
    }

    /**
     * The save text in the title bar returns the chosen sound's URI as the result intent's data
     * and closes the screen.
     */
    override fun rightClick(view: View?) {
        val intent = Intent()
        intent.data = mSelectSound?.uri
        setResult(RESULT_OK, intent)
        finish()
    }
}
