/*
 * Binds the download_video_item layout, which holds a thumbnail, a play icon and a duration label.
 * The three-argument inflate lets a caller supply a parent for layout parameters while leaving
 * attachment off. bind checks that all three children exist before building the binding; otherwise
 * it throws a NullPointerException with the first missing id's resource name.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class DownloadVideoItemBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;
	@NonNull
	public final TextView videoDurationText;
	@NonNull
	public final ImageView videoPlayIcon;
	@NonNull
	public final ImageView videoThumbnail;
	public DownloadVideoItemBinding(@NonNull ConstraintLayout rootView,@NonNull TextView videoDurationText,
		@NonNull ImageView videoPlayIcon,@NonNull ImageView videoThumbnail){
		this.rootView=rootView;
		this.videoDurationText=videoDurationText;
		this.videoPlayIcon=videoPlayIcon;
		this.videoThumbnail=videoThumbnail;
	}
	@Override
	@NonNull
	public ConstraintLayout getRoot(){
		return rootView;
	}
	@NonNull
	public static DownloadVideoItemBinding inflate(@NonNull LayoutInflater inflater){
		// Same as inflating with no parent and no attachment, so the root's own layout parameters
		// are not applied.
		return inflate(inflater,null,false);
	}
	@NonNull
	public static DownloadVideoItemBinding inflate(@NonNull LayoutInflater inflater,
		@Nullable ViewGroup parent,boolean attachToParent){
		View root=inflater.inflate(R.layout.download_video_item,parent,false);
		if(attachToParent){
			parent.addView(root);
		}
		return bind(root);
	}
	@NonNull
	public static DownloadVideoItemBinding bind(@NonNull View rootView){
		int id;
		// Checks run as duration label, play icon, thumbnail. id keeps the last id tried, so after
		// a break it names the missing view.
		missingId:{
			id=R.id.video_duration_tv;
			TextView videoDurationText=ViewBindings.findChildViewById(rootView,id);
			if(videoDurationText==null){
				break missingId;
			}
			id=R.id.video_play_iv;
			ImageView videoPlayIcon=ViewBindings.findChildViewById(rootView,id);
			if(videoPlayIcon==null){
				break missingId;
			}
			id=R.id.video_thumbnail_iv;
			ImageView videoThumbnail=ViewBindings.findChildViewById(rootView,id);
			if(videoThumbnail==null){
				break missingId;
			}
			return new DownloadVideoItemBinding((ConstraintLayout)rootView,videoDurationText,
				videoPlayIcon,videoThumbnail);
		}
		String missingId=rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
