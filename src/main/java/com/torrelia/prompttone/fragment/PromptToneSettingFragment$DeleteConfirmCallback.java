/*
 * Confirms or cancels deleting a recorded tone from the prompt dialog. Confirming first checks
 * whether the tone's file name equals the stored default sound name. If it does, the device is
 * asked to delete it and local cleanup waits for that result. If not, the local file and record
 * are removed at once, and the selection marks are rebuilt from the stored default.
 */
package com.torrelia.prompttone.fragment;

import android.text.TextUtils;

import com.torrelia.framwork.callback.OnDialogCallBack;
import com.torrelia.framwork.manager.AlarmSoundManager;
import com.torrelia.framwork.utiles.PromptDialog;
import com.torrelia.prompttone.bean.RecordingStatu;

import java.io.File;

class PromptToneSettingFragment$DeleteConfirmCallback implements OnDialogCallBack {
	final PromptToneSettingFragment fragment;
	final PromptDialog promptDialog;
	final RecordingStatu clickedBean;

	@Override
	public void onConfirm(String userName) {
		// The local copy lives under audioDir, named by the tone's uuid plus ".pcm"; for example,
		// uuid "u7" gives audioDir + "u7.pcm".
		File localSoundFile = new File(fragment.mViewMomdel.audioDir.concat(clickedBean.getUuid().concat(".pcm")));
		String currentSoundName = AlarmSoundManager.getInstance(fragment.getContext(), fragment.mDeviceID)
				.findDefaultSoundName(fragment.mDeviceID);
		if (!TextUtils.isEmpty(currentSoundName)
				&& currentSoundName.equals(clickedBean.getFileName())) {
			String deleteSoundName = currentSoundName;
			fragment.viewerDevice.deleteSound(currentSoundName, new PromptToneSettingFragment$DeleteConfirmCallback$DeleteSoundResultCallback(this, deleteSoundName, localSoundFile));
		} else {
			fragment.deleteLocationSound(localSoundFile, clickedBean, promptDialog);
			fragment.selectCurrentSound(null);
			fragment.mAdapter.notifyDataSetChanged();
		}
	}

	PromptToneSettingFragment$DeleteConfirmCallback(PromptToneSettingFragment fragment, PromptDialog promptDialog, RecordingStatu clickedBean) {
		this.fragment = fragment;
		this.promptDialog = promptDialog;
		this.clickedBean = clickedBean;
	}

	@Override
	public void onCancel() {
		promptDialog.dismiss();
	}
}
