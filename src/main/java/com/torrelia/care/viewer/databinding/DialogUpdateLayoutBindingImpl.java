/*
 * Data-binding implementation for the update dialog layout. The static table gives each of seven
 * view ids a slot, and mapBindings fills an eight-slot array in which slot 0 is the root
 * ConstraintLayout. The constructor passes slots 1 to 7 to the superclass. The layout has no
 * binding expressions, so the dirty-flag cycle of invalidateAll, hasPendingBindings and
 * executeBindings only sets and clears mDirtyFlags.
 */
package com.torrelia.care.viewer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;

public class DialogUpdateLayoutBindingImpl extends DialogUpdateLayoutBinding {
	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	/**
	 * Starts with every bit set, so hasPendingBindings reports true until the first
	 * executeBindings clears it.
	 */
	public long mDirtyFlags=-1L;
	@NonNull
	public final ConstraintLayout mboundView0;
	static{
		sIncludes=null;
		sViewsWithIds=new SparseIntArray();
		sViewsWithIds.put(R.id.title,1);
		sViewsWithIds.put(R.id.content_title,2);
		sViewsWithIds.put(R.id.check_cl,3);
		sViewsWithIds.put(R.id.checkbox_update_tips_cb,4);
		sViewsWithIds.put(R.id.update_tips_tv,5);
		sViewsWithIds.put(R.id.ok_btn,6);
		sViewsWithIds.put(R.id.reject_btn,7);
	}
	public DialogUpdateLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,@NonNull View root){
		this(bindingComponent,root,mapBindings(bindingComponent,root,8,sIncludes,sViewsWithIds));
	}
	public DialogUpdateLayoutBindingImpl(DataBindingComponent bindingComponent,View root,Object[] bindings){
		// Slots are chosen through the static table, not read in order: slot 3 is check_cl, 4 the
		// checkbox, 2 content_title, 6 ok_btn, 7 reject_btn, 1 title and 5 update_tips_tv.
		super(bindingComponent,root,0,(ConstraintLayout)bindings[3],(CheckBox)bindings[4],
			(TextView)bindings[2],(TextView)bindings[6],(TextView)bindings[7],(TextView)bindings[1],
			(TextView)bindings[5]);
		mboundView0=(ConstraintLayout)bindings[0];
		mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	@Override
	public void invalidateAll(){
		synchronized(this){
			mDirtyFlags=0x1L;
		}
		requestRebind();
	}
	@Override
	public boolean hasPendingBindings(){
		synchronized(this){
			if(mDirtyFlags!=0){
				return true;
			}
		}
		return false;
	}
	@Override
	public boolean setVariable(int variableId,@Nullable Object variable){
		boolean variableSet=true;
		return variableSet;
	}
	@Override
	public boolean onFieldChange(int localFieldId,Object object,int fieldId){
		return false;
	}
	@Override
	public void executeBindings(){
		synchronized(this){
			mDirtyFlags=0;
		}
	}
}
