/*
 * Turns the card events from the view model's flow into changes to VideoSettingCardFragment's
 * views and dialogs. Each event is handled on its own. Capacity redraws the remaining-space bar
 * and text and wires up the format button. Error ends loading and opens a dialog chosen by its
 * code. Success confirms the save and hands control back to the fragment. The collector keeps no
 * state; everything it changes is reached through the fragment's binding, resources and dialog
 * helpers.
 */
package com.torrelia.care.viewer.setting.record.fragment

import android.view.View
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.setting.record.viewmodel.CardEvent
import dialog.DialogManager
import kotlinx.coroutines.flow.FlowCollector

class CardEventCollector(
    private val fragment: VideoSettingCardFragment,
) : FlowCollector<CardEvent> {
    /**
     * Runs once for each event, in the order the flow emits them, and switches on the event's type
     * without keeping the event afterwards.
     */
    override suspend fun emit(value: CardEvent) {
        when (value) {
            is CardEvent.Capacity -> {
                fragment.setLoading(true)
                fragment.binding.cardErrorTv.visibility = View.GONE
                // Low remaining capacity is drawn in the warning style
                if (value.percent() <= 20) {
                    fragment.binding.cardRemainBar
                        .setProgressDrawable(fragment.resources.getDrawable(R.drawable.video_setting_card_less_seek_bar_bg))
                    fragment.binding.cardRemainCapacityTv.setTextColor(
                        fragment.resources
                            .getColor(R.color.color_F60C0C),
                    )
                } else {
                    fragment.binding.cardRemainBar
                        .setProgressDrawable(fragment.resources.getDrawable(R.drawable.video_setting_card_seek_bar_bg))
                    fragment.binding.cardRemainCapacityTv.setTextColor(fragment.resources.getColor(R.color.theme_color))
                }
                fragment.binding.cardRemainBar.progress = value.percent()
                fragment.binding.cardRemainCapacityTv.text = value.text()
                // Every Capacity event attaches a new OnFormatClick listener, which replaces any
                // listener set by an earlier event.
                fragment.binding.cardFormatBtn.setOnClickListener(OnFormatClick(fragment))
            }
            is CardEvent.Error -> {
                fragment.setLoading(false)
                // Codes 3 and 1 also show the error text that a Capacity event hides; any other
                // code leaves that text as it was.
                when (value.code()) {
                    3 -> {
                        // An info dialog with no callback, so nothing else runs when the user
                        // closes it.
                        DialogManager.getInstance().showInfoDialog(
                            fragment.appActivity(),
                            R.string.alert_title,
                            fragment.getString(R.string.tfcard_formating_tips),
                        )
                        fragment.binding.cardErrorTv.visibility = View.VISIBLE
                    }
                    1 -> {
                        DialogManager.getInstance().showConfirmDialog(
                            fragment.appActivity(),
                            R.string.alert_title,
                            fragment.getString(R.string.tfcard_identification_not_supported_tips),
                            OnCardNotSupportedConfirm(fragment),
                        )
                        fragment.binding.cardErrorTv.visibility = View.VISIBLE
                    }
                    else -> {
                        // Every code not matched above ends here, and its confirm action goes to
                        // OnCardNotFoundConfirm.
                        DialogManager.getInstance().showConfirmDialog(
                            fragment.appActivity(),
                            R.string.alert_title,
                            fragment.getString(R.string.warnning_sd_card_not_found),
                            OnCardNotFoundConfirm(fragment),
                        )
                    }
                }
            }
            // Success is a single object, so it is matched by equality rather than by type.
            CardEvent.Success -> {
                fragment.showToast(R.string.setting_successfully)
                // If dialogUtil is null, only the toast and onSettingSaved take effect.
                fragment.dialogUtil?.dismiss()
                fragment.onSettingSaved()
            }
        }
    }
}
