/*
 * Handles the device's reply to a request to delete the tone it currently uses. On success, it
 * points the motion alarm at built-in tone "a1" and moves the selection to the list's second row.
 * It then stores that row's name as the sound, removes the local copy and record, and refreshes
 * the list. On failure, it only logs and closes the prompt.
 */
package com.torrelia.prompttone.fragment;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.torrelia.framwork.manager.AlarmSoundManager;

import java.io.File;

class PromptToneSettingFragment$DeleteConfirmCallback$DeleteSoundResultCallback implements IResultCallback {
	final PromptToneSettingFragment$DeleteConfirmCallback parent;
	final String soundName;
	final File file;

	@Override
	public void onSuccess() {
		ZJLog.i("PromptTone", "deleteSoundName = " + soundName);
		parent.fragment.setDeviceSound("a1");
		// The second row is chosen only when more than two rows exist; otherwise currentSelectBean
		// keeps its earlier value and is used as is.
		if (parent.fragment.mData != null && parent.fragment.mData.size() > 2) {
			parent.fragment.currentSelectBean = parent.fragment.mData.get(1);
		}
		parent.fragment.selectCurrentSound(parent.fragment.currentSelectBean);
		AlarmSoundManager.getInstance(parent.fragment.getContext(), parent.fragment.mDeviceID).setSoundName(parent.fragment.currentSelectBean.getFileName());
		parent.fragment.deleteLocationSound(file, parent.clickedBean, parent.promptDialog);
		parent.fragment.mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onError(int i) {
		ZJLog.e("PromptTone", "删除设备提示音失败" + i);
		parent.promptDialog.dismiss();
	}

	PromptToneSettingFragment$DeleteConfirmCallback$DeleteSoundResultCallback(
			PromptToneSettingFragment$DeleteConfirmCallback parent,
			String soundName,
			File file) {
		this.parent = parent;
		this.soundName = soundName;
		this.file = file;
	}
}
