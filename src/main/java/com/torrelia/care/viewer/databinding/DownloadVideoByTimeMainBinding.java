/*
 * Gives typed access to the views of the download_video_by_time_main layout, including a ViewPager
 * and the app's RingProgressBar. Inflation always goes through bind, which resolves nine required
 * children by id in a fixed order and stores them through the constructor; the root itself is
 * taken as the ConstraintLayout. If any id is absent, the first absent one is reported in a
 * NullPointerException. The layout and this lookup list must therefore change together.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.torrelia.care.view.RingProgressBar;
import com.torrelia.care.viewer.R;

public final class DownloadVideoByTimeMainBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;
	@NonNull
	public final TextView cancelDownloadIcon;
	/**
	 * Typed only as View, so any view class at download_bg satisfies the lookup.
	 */
	@NonNull
	public final View downloadBackground;
	@NonNull
	public final TextView downloadStatusText;
	@NonNull
	public final TextView downloadTipsText;
	/**
	 * A ConstraintLayout guideline found under the id guideline2. It is required by bind even
	 * though a guideline only positions other views.
	 */
	@NonNull
	public final Guideline guideline;
	@NonNull
	public final RingProgressBar ringProgressBar;
	@NonNull
	public final TextView saveVideoIcon;
	@NonNull
	public final TextView sharedButton;
	@NonNull
	public final ViewPager videoPager;
	public DownloadVideoByTimeMainBinding(@NonNull ConstraintLayout rootView,
		@NonNull TextView cancelDownloadIcon,@NonNull View downloadBackground,@NonNull TextView downloadStatusText,
		@NonNull TextView downloadTipsText,@NonNull Guideline guideline,
		@NonNull RingProgressBar ringProgressBar,@NonNull TextView saveVideoIcon,
		@NonNull TextView sharedButton,@NonNull ViewPager videoPager){
		this.rootView=rootView;
		this.cancelDownloadIcon=cancelDownloadIcon;
		this.downloadBackground=downloadBackground;
		this.downloadStatusText=downloadStatusText;
		this.downloadTipsText=downloadTipsText;
		this.guideline=guideline;
		this.ringProgressBar=ringProgressBar;
		this.saveVideoIcon=saveVideoIcon;
		this.sharedButton=sharedButton;
		this.videoPager=videoPager;
	}
	@Override
	@NonNull
	public ConstraintLayout getRoot(){
		return rootView;
	}
	@NonNull
	public static DownloadVideoByTimeMainBinding inflate(@NonNull LayoutInflater inflater){
		// With no parent, the root's layout attributes have no parent to build layout parameters
		// from, and nothing is attached.
		return inflate(inflater,null,false);
	}
	@NonNull
	public static DownloadVideoByTimeMainBinding inflate(@NonNull LayoutInflater inflater,
		@Nullable ViewGroup parent,boolean attachToParent){
		// attachToParent is not forwarded to the inflater. When it is true, the root is added just
		// below, which needs a non-null parent.
		View root=inflater.inflate(R.layout.download_video_by_time_main,parent,false);
		if(attachToParent){
			parent.addView(root);
		}
		return bind(root);
	}
	@NonNull
	public static DownloadVideoByTimeMainBinding bind(@NonNull View rootView){
		int id;
		// The order of lookups decides which id is reported when several are missing. With both
		// download_bg and video_pager absent, the message names download_bg, because its check
		// comes first.
		missingId:{
			id=R.id.cancel_download_iv;
			TextView cancelDownloadIcon=ViewBindings.findChildViewById(rootView,id);
			if(cancelDownloadIcon==null){
				break missingId;
			}
			id=R.id.download_bg;
			View downloadBackground=ViewBindings.findChildViewById(rootView,id);
			if(downloadBackground==null){
				break missingId;
			}
			id=R.id.download_status_tv;
			TextView downloadStatusText=ViewBindings.findChildViewById(rootView,id);
			if(downloadStatusText==null){
				break missingId;
			}
			id=R.id.download_tips_tv;
			TextView downloadTipsText=ViewBindings.findChildViewById(rootView,id);
			if(downloadTipsText==null){
				break missingId;
			}
			id=R.id.guideline2;
			Guideline guideline=ViewBindings.findChildViewById(rootView,id);
			if(guideline==null){
				break missingId;
			}
			id=R.id.ringProgressBar;
			// The view found at this id must be the app's RingProgressBar type. The generic lookup
			// returns it under that static type, so a different class at this id fails with
			// ClassCastException on assignment.
			RingProgressBar ringProgressBar=ViewBindings.findChildViewById(rootView,id);
			if(ringProgressBar==null){
				break missingId;
			}
			id=R.id.save_video_iv;
			TextView saveVideoIcon=ViewBindings.findChildViewById(rootView,id);
			if(saveVideoIcon==null){
				break missingId;
			}
			id=R.id.shared_btn;
			TextView sharedButton=ViewBindings.findChildViewById(rootView,id);
			if(sharedButton==null){
				break missingId;
			}
			id=R.id.video_pager;
			ViewPager videoPager=ViewBindings.findChildViewById(rootView,id);
			if(videoPager==null){
				break missingId;
			}
			return new DownloadVideoByTimeMainBinding((ConstraintLayout)rootView,cancelDownloadIcon,
				downloadBackground,downloadStatusText,downloadTipsText,guideline,ringProgressBar,
				saveVideoIcon,sharedButton,videoPager);
		}
		String missingId=rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
