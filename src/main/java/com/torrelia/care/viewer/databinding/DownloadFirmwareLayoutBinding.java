/*
 * Holds typed references to the views of the download_firmware_layout layout. Either inflate call
 * builds the view tree and passes it to bind, which looks up eight required children by id; the
 * constructor only stores what bind found. If the layout lacks any of those ids, bind throws an
 * exception naming that id. Views added to or renamed in the layout must therefore be matched
 * here.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class DownloadFirmwareLayoutBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;
	@NonNull
	public final ImageView downloadImage;
	@NonNull
	public final TextView downloadPrompt;
	@NonNull
	public final TextView progressText;
	@NonNull
	public final ProgressBar progressBar;
	@NonNull
	public final TextView releaseNoteLabel;
	@NonNull
	public final Button retryUpgradeButton;
	@NonNull
	public final Button startUpgradeButton;
	@NonNull
	public final TextView titleText;
	public DownloadFirmwareLayoutBinding(@NonNull ConstraintLayout rootView,@NonNull ImageView downloadImage,@NonNull TextView downloadPrompt,
		@NonNull TextView progressText,@NonNull ProgressBar progressBar,@NonNull TextView releaseNoteLabel,
		@NonNull Button retryUpgradeButton,@NonNull Button startUpgradeButton,@NonNull TextView titleText){
		this.rootView=rootView;
		this.downloadImage=downloadImage;
		this.downloadPrompt=downloadPrompt;
		this.progressText=progressText;
		this.progressBar=progressBar;
		this.releaseNoteLabel=releaseNoteLabel;
		this.retryUpgradeButton=retryUpgradeButton;
		this.startUpgradeButton=startUpgradeButton;
		this.titleText=titleText;
	}
	@Override
	@NonNull
	public ConstraintLayout getRoot(){
		return rootView;
	}
	@NonNull
	public static DownloadFirmwareLayoutBinding inflate(@NonNull LayoutInflater inflater){
		return inflate(inflater,null,false);
	}
	@NonNull
	public static DownloadFirmwareLayoutBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup parent,
		boolean attachToParent){
		// Inflates with attach set to false, so parent only supplies layout parameters, and the
		// view is then added by hand. Parent must be non-null when attachToParent is true, or
		// addView throws.
		View root=inflater.inflate(R.layout.download_firmware_layout,parent,false);
		if(attachToParent){
			parent.addView(root);
		}
		return bind(root);
	}
	@NonNull
	public static DownloadFirmwareLayoutBinding bind(@NonNull View rootView){
		// Holds the id being looked up, so after a break it still names the child that was not
		// found.
		int id;
		// Each lookup leaves this block at the first missing child. The return inside it runs only
		// when all eight children are found.
		missingId:{
			id=R.id.download_img_iv;
			ImageView downloadImage=ViewBindings.findChildViewById(rootView,id);
			if(downloadImage==null){
				break missingId;
			}
			id=R.id.download_prompt;
			TextView downloadPrompt=ViewBindings.findChildViewById(rootView,id);
			if(downloadPrompt==null){
				break missingId;
			}
			id=R.id.progress;
			TextView progressText=ViewBindings.findChildViewById(rootView,id);
			if(progressText==null){
				break missingId;
			}
			id=R.id.progress_bar;
			ProgressBar progressBar=ViewBindings.findChildViewById(rootView,id);
			if(progressBar==null){
				break missingId;
			}
			id=R.id.release_note_label;
			TextView releaseNoteLabel=ViewBindings.findChildViewById(rootView,id);
			if(releaseNoteLabel==null){
				break missingId;
			}
			id=R.id.retry_upgrade_btn;
			Button retryUpgradeButton=ViewBindings.findChildViewById(rootView,id);
			if(retryUpgradeButton==null){
				break missingId;
			}
			id=R.id.start_upgrade_btn;
			Button startUpgradeButton=ViewBindings.findChildViewById(rootView,id);
			if(startUpgradeButton==null){
				break missingId;
			}
			id=R.id.title;
			TextView titleText=ViewBindings.findChildViewById(rootView,id);
			if(titleText==null){
				break missingId;
			}
			// The cast requires the inflated root to be a ConstraintLayout; any other root type
			// throws ClassCastException here.
			return new DownloadFirmwareLayoutBinding((ConstraintLayout)rootView,downloadImage,
				downloadPrompt,progressText,progressBar,releaseNoteLabel,retryUpgradeButton,
				startUpgradeButton,titleText);
		}
		// Example: if download_img_iv and download_prompt are found but progress is not, id still
		// holds R.id.progress. The message then ends with that id's full resource name in
		// package:type/entry form.
		String missingId=rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
