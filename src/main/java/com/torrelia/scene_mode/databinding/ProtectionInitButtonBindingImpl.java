/*
 * Binds a layout with a ConstraintLayout root and two TextViews to a ProtectionModel and a
 * ProtectionViewModel. Setters and observed model changes set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits, shows secondaryText only while the
 * model reports alarmOn, and attaches the click listeners on the first full pass. Both text views
 * send clicks through handleClick to the view model's onItemViewClick with the current model, so
 * the view model tells them apart by the clicked View.
 */
package com.torrelia.scene_mode.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.scene_mode.BR;

public class ProtectionInitButtonBindingImpl extends ProtectionInitButtonBinding implements com.torrelia.scene_mode.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts and no views found by id alone, so mapBindings fills the array
     * only from the layout's binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ProtectionInitButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views: index 0 is the root ConstraintLayout, 1 is
        // secondaryText and 2 is primaryText, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ProtectionInitButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding can watch; slot 0 is the one
        // setModel registers the model in.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The tags used to locate these views during mapping are cleared, and setRootTag then ties
        // the root view back to this binding.
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.torrelia.scene_mode.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.torrelia.scene_mode.generated.callback.OnClickListener(this, 2);
        // Requests the first full bind, so listeners and visibility are set before the layout is
        // first used.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone is enough for a full pass, because executeBindings tests it for
                // the listeners and also as part of mask 0xd for visibility.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any other variable id, so the caller can tell that this layout does
        // not declare that variable.
        if (BR.model == variableId) {
            setModel((com.torrelia.scene_mode.model.ProtectionModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.torrelia.scene_mode.viewModel.ProtectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.torrelia.scene_mode.model.ProtectionModel Model) {
        // Registers the model in observable slot 0, so its property change notifications arrive at
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 falls inside mask 0xd, so a new model makes the next pass re-read alarmOn
            // and recompute the visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.torrelia.scene_mode.viewModel.ProtectionViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 is outside both 0xd and 0x8, so a new view model changes no view; it is read
            // only when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.torrelia.scene_mode.model.ProtectionModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.torrelia.scene_mode.model.ProtectionModel Model, int fieldId) {
        // BR._all means any property may have changed and is treated like a new model (0x1);
        // alarmOn sets 0x4; any other property returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.alarmOn) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means changes that arrive during
            // binding set fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torrelia.scene_mode.model.ProtectionModel model = this.mModel;
        int modelAlarmOnViewVISIBLEViewGONE = 0;
        boolean modelAlarmOn = false;

        // Mask 0xd covers a new model (0x1), an alarmOn change (0x4) and full invalidation (0x8).
        if ((dirtyFlags & 0xdL) != 0) {



                // A null model leaves modelAlarmOn false, so secondaryText ends up GONE.
                if (model != null) {
                    // read model.alarmOn
                    modelAlarmOn = model.isAlarmOn();
                }


                if((dirtyFlags & 0xdL) != 0) {
                    if(modelAlarmOn) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read model.alarmOn ? View.VISIBLE : View.GONE
                modelAlarmOnViewVISIBLEViewGONE = ((modelAlarmOn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are attached only on full invalidation (0x8); they read the model and view
        // model at click time, so later changes need no re-attach.
        if ((dirtyFlags & 0x8L) != 0) {

            this.primaryText.setOnClickListener(mCallback2);
            this.secondaryText.setOnClickListener(mCallback1);
        }
        // Example: setModel with alarmOn true sets 0x1, so 0x1 & 0xd is non-zero, alarmOn reads
        // true and secondaryText becomes VISIBLE; a later alarmOn change to false sets 0x4, and
        // the next pass hides it with GONE.
        if ((dirtyFlags & 0xdL) != 0) {

            this.secondaryText.setVisibility(modelAlarmOnViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is secondaryText's listener and 2 is primaryText's. Both pass the clicked View
        // and the current model, which may be null, and a click with no view model set is ignored.
        switch(sourceId) {
            case 1: {
                // model
                com.torrelia.scene_mode.model.ProtectionModel model = this.mModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.torrelia.scene_mode.viewModel.ProtectionViewModel viewModel = this.mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onItemViewClick(callbackArg_0, model);
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // model
                com.torrelia.scene_mode.model.ProtectionModel model = this.mModel;
                // viewModel
                com.torrelia.scene_mode.viewModel.ProtectionViewModel viewModel = this.mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onItemViewClick(callbackArg_0, model);
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): model.alarmOn
        flag 3 (0x8L): null
        flag 4 (0x10L): model.alarmOn ? View.VISIBLE : View.GONE
        flag 5 (0x20L): model.alarmOn ? View.VISIBLE : View.GONE
    flag mapping end*/
}
