/*
 * Holds typed references to the twenty-four required child views of the edit_dac_layout layout,
 * whose root is a ScrollView. inflate builds the view tree and always ends in bind, which resolves
 * each child id in turn and hands all of them to the constructor in one call. The views cover an
 * alarm switch row, outlet rows, a pairing row, sensor name and type, a name input and a delete
 * button. This class only finds and stores them. Any missing id stops bind with a
 * NullPointerException naming it.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class EditDacLayoutBinding implements ViewBinding {
	@NonNull
	public final ScrollView rootView;
	@NonNull
	public final TextView alarmStatusText;
	@NonNull
	public final SwitchCompat alarmSwitch;
	@NonNull
	public final RelativeLayout alarmSwitchLayout;
	@NonNull
	public final TextView alarmSwitchText;
	/**
	 * One of two separate arrow images: this one is found by arrow and the next by arrow_iv. They
	 * are distinct views and must not be swapped.
	 */
	@NonNull
	public final ImageView arrowIcon;
	@NonNull
	public final ImageView arrowImage;
	@NonNull
	public final EditText dacNameInput;
	/**
	 * Separate from alarmSwitch: this is the view at dac_switch. Both must be SwitchCompat
	 * instances, or the assignment cast in bind fails.
	 */
	@NonNull
	public final SwitchCompat dacSwitch;
	@NonNull
	public final Button deleteDacButton;
	@NonNull
	public final TextView descriptionText;
	@NonNull
	public final TextView deviceNameText;
	@NonNull
	public final TextView electricityText;
	/**
	 * notOutletLayout and outletLayout are two distinct LinearLayouts, found at not_outlet_ll and
	 * outlet_ll, and bind requires both.
	 */
	@NonNull
	public final LinearLayout notOutletLayout;
	@NonNull
	public final LinearLayout outletLayout;
	@NonNull
	public final RelativeLayout outletTypeLayout;
	@NonNull
	public final TextView outletTypeText;
	@NonNull
	public final TextView outletUsedText;
	@NonNull
	public final TextView pairDescriptionText;
	@NonNull
	public final RelativeLayout pairDeviceLayout;
	@NonNull
	public final ImageView pairLine;
	@NonNull
	public final TextView sensorNameText;
	@NonNull
	public final TextView sensorSwitchText;
	@NonNull
	public final ImageView sensorTypeIcon;
	@NonNull
	public final LinearLayout textContentLayout;
	/**
	 * Takes the views in the same alphabetical-by-id order in which bind passes them. Most are
	 * TextView, so swapping two arguments of the same type still compiles but binds the wrong
	 * view.
	 */
	public EditDacLayoutBinding(@NonNull ScrollView rootView,@NonNull TextView alarmStatusText,
		@NonNull SwitchCompat alarmSwitch,@NonNull RelativeLayout alarmSwitchLayout,
		@NonNull TextView alarmSwitchText,@NonNull ImageView arrowIcon,@NonNull ImageView arrowImage,
		@NonNull EditText dacNameInput,@NonNull SwitchCompat dacSwitch,@NonNull Button deleteDacButton,
		@NonNull TextView descriptionText,@NonNull TextView deviceNameText,
		@NonNull TextView electricityText,@NonNull LinearLayout notOutletLayout,
		@NonNull LinearLayout outletLayout,@NonNull RelativeLayout outletTypeLayout,
		@NonNull TextView outletTypeText,@NonNull TextView outletUsedText,
		@NonNull TextView pairDescriptionText,@NonNull RelativeLayout pairDeviceLayout,
		@NonNull ImageView pairLine,@NonNull TextView sensorNameText,@NonNull TextView sensorSwitchText,
		@NonNull ImageView sensorTypeIcon,@NonNull LinearLayout textContentLayout){
		this.rootView=rootView;
		this.alarmStatusText=alarmStatusText;
		this.alarmSwitch=alarmSwitch;
		this.alarmSwitchLayout=alarmSwitchLayout;
		this.alarmSwitchText=alarmSwitchText;
		this.arrowIcon=arrowIcon;
		this.arrowImage=arrowImage;
		this.dacNameInput=dacNameInput;
		this.dacSwitch=dacSwitch;
		this.deleteDacButton=deleteDacButton;
		this.descriptionText=descriptionText;
		this.deviceNameText=deviceNameText;
		this.electricityText=electricityText;
		this.notOutletLayout=notOutletLayout;
		this.outletLayout=outletLayout;
		this.outletTypeLayout=outletTypeLayout;
		this.outletTypeText=outletTypeText;
		this.outletUsedText=outletUsedText;
		this.pairDescriptionText=pairDescriptionText;
		this.pairDeviceLayout=pairDeviceLayout;
		this.pairLine=pairLine;
		this.sensorNameText=sensorNameText;
		this.sensorSwitchText=sensorSwitchText;
		this.sensorTypeIcon=sensorTypeIcon;
		this.textContentLayout=textContentLayout;
	}
	@Override
	@NonNull
	public ScrollView getRoot(){
		return rootView;
	}
	@NonNull
	public static EditDacLayoutBinding inflate(@NonNull LayoutInflater inflater){
		return inflate(inflater,null,false);
	}
	@NonNull
	public static EditDacLayoutBinding inflate(@NonNull LayoutInflater inflater,
		@Nullable ViewGroup parent,boolean attachToParent){
		// Parent is passed only so the inflater can build layout parameters for the ScrollView
		// root. Attaching happens afterwards and requires parent to be non-null.
		View root=inflater.inflate(R.layout.edit_dac_layout,parent,false);
		if(attachToParent){
			parent.addView(root);
		}
		return bind(root);
	}
	@NonNull
	public static EditDacLayoutBinding bind(@NonNull View rootView){
		// After any break, id still holds the lookup that failed, and the error message relies on
		// it.
		int id;
		// Twenty-four lookups run in a row, each leaving the block on null. If dac_name_et is
		// missing, for example, the six earlier lookups succeed, the error names dac_name_et, and
		// the later lookups are never tried.
		missingId:{
			id=R.id.alarm_status_tv;
			TextView alarmStatusText=ViewBindings.findChildViewById(rootView,id);
			if(alarmStatusText==null){
				break missingId;
			}
			id=R.id.alarm_switch;
			SwitchCompat alarmSwitch=ViewBindings.findChildViewById(rootView,id);
			if(alarmSwitch==null){
				break missingId;
			}
			id=R.id.alarm_switch_layout;
			RelativeLayout alarmSwitchLayout=ViewBindings.findChildViewById(rootView,id);
			if(alarmSwitchLayout==null){
				break missingId;
			}
			id=R.id.alarm_switch_tv;
			TextView alarmSwitchText=ViewBindings.findChildViewById(rootView,id);
			if(alarmSwitchText==null){
				break missingId;
			}
			id=R.id.arrow;
			ImageView arrowIcon=ViewBindings.findChildViewById(rootView,id);
			if(arrowIcon==null){
				break missingId;
			}
			id=R.id.arrow_iv;
			ImageView arrowImage=ViewBindings.findChildViewById(rootView,id);
			if(arrowImage==null){
				break missingId;
			}
			id=R.id.dac_name_et;
			EditText dacNameInput=ViewBindings.findChildViewById(rootView,id);
			if(dacNameInput==null){
				break missingId;
			}
			id=R.id.dac_switch;
			SwitchCompat dacSwitch=ViewBindings.findChildViewById(rootView,id);
			if(dacSwitch==null){
				break missingId;
			}
			id=R.id.delete_dac_btn;
			Button deleteDacButton=ViewBindings.findChildViewById(rootView,id);
			if(deleteDacButton==null){
				break missingId;
			}
			id=R.id.desc_tv;
			TextView descriptionText=ViewBindings.findChildViewById(rootView,id);
			if(descriptionText==null){
				break missingId;
			}
			id=R.id.device_name_tv;
			TextView deviceNameText=ViewBindings.findChildViewById(rootView,id);
			if(deviceNameText==null){
				break missingId;
			}
			id=R.id.electricity_tv;
			TextView electricityText=ViewBindings.findChildViewById(rootView,id);
			if(electricityText==null){
				break missingId;
			}
			id=R.id.not_outlet_ll;
			LinearLayout notOutletLayout=ViewBindings.findChildViewById(rootView,id);
			if(notOutletLayout==null){
				break missingId;
			}
			id=R.id.outlet_ll;
			LinearLayout outletLayout=ViewBindings.findChildViewById(rootView,id);
			if(outletLayout==null){
				break missingId;
			}
			id=R.id.outlet_type_rl;
			RelativeLayout outletTypeLayout=ViewBindings.findChildViewById(rootView,id);
			if(outletTypeLayout==null){
				break missingId;
			}
			id=R.id.outlet_type_tv;
			TextView outletTypeText=ViewBindings.findChildViewById(rootView,id);
			if(outletTypeText==null){
				break missingId;
			}
			id=R.id.outlet_used_tv;
			TextView outletUsedText=ViewBindings.findChildViewById(rootView,id);
			if(outletUsedText==null){
				break missingId;
			}
			id=R.id.pair_desc_tv;
			TextView pairDescriptionText=ViewBindings.findChildViewById(rootView,id);
			if(pairDescriptionText==null){
				break missingId;
			}
			id=R.id.pair_device_rl;
			RelativeLayout pairDeviceLayout=ViewBindings.findChildViewById(rootView,id);
			if(pairDeviceLayout==null){
				break missingId;
			}
			id=R.id.pair_line;
			ImageView pairLine=ViewBindings.findChildViewById(rootView,id);
			if(pairLine==null){
				break missingId;
			}
			id=R.id.sensor_name_tv;
			TextView sensorNameText=ViewBindings.findChildViewById(rootView,id);
			if(sensorNameText==null){
				break missingId;
			}
			id=R.id.sensor_switch_tv;
			TextView sensorSwitchText=ViewBindings.findChildViewById(rootView,id);
			if(sensorSwitchText==null){
				break missingId;
			}
			id=R.id.sensor_type_iv;
			ImageView sensorTypeIcon=ViewBindings.findChildViewById(rootView,id);
			if(sensorTypeIcon==null){
				break missingId;
			}
			id=R.id.text_content_layout;
			LinearLayout textContentLayout=ViewBindings.findChildViewById(rootView,id);
			if(textContentLayout==null){
				break missingId;
			}
			// Casts the root to ScrollView. A layout whose root is another type throws
			// ClassCastException here, after all the children were already found.
			return new EditDacLayoutBinding((ScrollView)rootView,alarmStatusText,alarmSwitch,
				alarmSwitchLayout,alarmSwitchText,arrowIcon,arrowImage,dacNameInput,dacSwitch,
				deleteDacButton,descriptionText,deviceNameText,electricityText,notOutletLayout,
				outletLayout,outletTypeLayout,outletTypeText,outletUsedText,pairDescriptionText,
				pairDeviceLayout,pairLine,sensorNameText,sensorSwitchText,sensorTypeIcon,
				textContentLayout);
		}
		// getResourceName turns the numeric id into its package:type/entry name. If the id has no
		// resource entry, it throws Resources.NotFoundException instead of the
		// NullPointerException below.
		String missingId=rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
