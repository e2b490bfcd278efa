/*
 * Implements the concrete data binding for the AI album screen. The constructor fills a 29-slot
 * view array through mapBindings, passes slots 1 to 28 to the base class and keeps slot 0 as the
 * root. The layout binds no expressions or listeners. The dirty-flag word is set to 0x1 by
 * invalidateAll and only cleared by executeBindings, so each rebind pass just resets the pending
 * state.
 */
package com.torrelia.care.viewer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;

public class ActivityAiAlbumLayoutBindingImpl extends ActivityAiAlbumLayoutBinding  {

    public ActivityAiAlbumLayoutBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // mapBindings fills slots 0 to 28. Slot 0 is the tagged root, and slots 1 to 28 are found
        // by the ids listed in VIEWS.
        this(component, view, mapBindings(component, view, 29, INCLUDES, VIEWS));
    }
    public ActivityAiAlbumLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its matching base-class parameter type. For example, slot 12
        // becomes calendarImg and slot 27 becomes albumListRv.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[28]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets flag 0x1, so hasPendingBindings reports true until the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than OR-ing them. Only one flag exists, so nothing
                // is lost.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This layout declares no variables, so nothing is stored for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no field change ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // No bindings exist, so this pass only clears the flags under the lock. After it runs,
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final android.util.SparseIntArray VIEWS = new android.util.SparseIntArray();
    static {
        VIEWS.put(R.id.ai_album_device_info_cl, 1);
        VIEWS.put(R.id.album_header_left_cl, 2);
        VIEWS.put(R.id.device_ic_img, 3);
        VIEWS.put(R.id.ai_album_name_cl, 4);
        VIEWS.put(R.id.ai_album_device_name_txt, 5);
        VIEWS.put(R.id.ai_album_service_status_txt, 6);
        VIEWS.put(R.id.ai_album_service_time_txt, 7);
        VIEWS.put(R.id.ai_album_set_img, 8);
        VIEWS.put(R.id.ai_album_list_title_cl, 9);
        VIEWS.put(R.id.ai_album_title_txt, 10);
        VIEWS.put(R.id.ai_album_edit_img, 11);
        VIEWS.put(R.id.ai_album_calendar_img, 12);
        VIEWS.put(R.id.ai_album_tag_rv, 13);
        VIEWS.put(R.id.al_album_dec_cl, 14);
        VIEWS.put(R.id.al_album_dec_img, 15);
        VIEWS.put(R.id.ai_album_dec_txt, 16);
        VIEWS.put(R.id.ai_album_no_data_cl, 17);
        VIEWS.put(R.id.ai_album_no_data_bg_iv, 18);
        VIEWS.put(R.id.ai_album_no_data_tv, 19);
        VIEWS.put(R.id.ai_album_no_open_cl, 20);
        VIEWS.put(R.id.ai_album_no_cl, 21);
        VIEWS.put(R.id.ai_album_pets_bg_iv, 22);
        VIEWS.put(R.id.ai_album_pets_desc_tv, 23);
        VIEWS.put(R.id.ai_album_package_name_tv, 24);
        VIEWS.put(R.id.ai_album_no_open_tv, 25);
        VIEWS.put(R.id.album_smart_refresh_layout, 26);
        VIEWS.put(R.id.ai_album_list_rv, 27);
        VIEWS.put(R.id.refresh_bottom_tv, 28);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
