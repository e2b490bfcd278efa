/*
 * Keeps the event alert RecyclerView in step with the view model's observable alertEvents list.
 * setViewModel sets bit 0x2, a whole-list change reported through onFieldChange sets 0x1, and
 * invalidateAll sets 0x4. Any of these bits makes executeBindings read viewModel.getAlertEvents(),
 * register that list as observed field 0, and pass it to EventAlertSettingActivity.setAdapter.
 * With a null view model the list stays null, so setAdapter receives null.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.BR;

public class ActivityEventAlertSettingBindingImpl extends ActivityEventAlertSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no id-only views. Both views are found through their tags,
        // which the constructor clears.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityEventAlertSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityEventAlertSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 observed field is the alertEvents list, which is id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.eventAlertRv.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.torrelia.hubiotmodule.camera_device.setting.eventAlert.viewModel.EventAlertViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torrelia.hubiotmodule.camera_device.setting.eventAlert.viewModel.EventAlertViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAlertEvents((androidx.databinding.ObservableArrayList<com.torrelia.hubiotmodule.camera_device.setting.eventAlert.model.AlertEventModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAlertEvents(androidx.databinding.ObservableArrayList<com.torrelia.hubiotmodule.camera_device.setting.eventAlert.model.AlertEventModel> ViewModelAlertEvents, int fieldId) {
        // Only a BR._all notification sets bit 0x1. Any other field id returns false and causes no
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torrelia.hubiotmodule.camera_device.setting.eventAlert.viewModel.EventAlertViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableArrayList<com.torrelia.hubiotmodule.camera_device.setting.eventAlert.model.AlertEventModel> viewModelAlertEvents = null;

        // 0x7 covers all three bits, so any change reloads the list. If only the list changed, 0x1
        // & 0x7 = 0x1, and the same list is registered and handed to setAdapter again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.alertEvents
                    viewModelAlertEvents = viewModel.getAlertEvents();
                }
                // Registering the list just read as field 0 replaces the earlier one, so a list
                // from a replaced view model no longer triggers rebinds here.
                updateRegistration(0, viewModelAlertEvents);
        }
        // Uses the same mask as above, so the list is always read and registered before it is
        // passed on.
        if ((dirtyFlags & 0x7L) != 0) {

            // The static setAdapter takes the RecyclerView and the list, which may be null when no
            // view model is set.
            com.torrelia.hubiotmodule.camera_device.setting.eventAlert.EventAlertSettingActivity.setAdapter(this.eventAlertRv, viewModelAlertEvents);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.alertEvents
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
