/*
 * Binds protection_item_layout to a ProtectionModel and a ProtectionViewModel, but uses them only
 * when the row is tapped. executeBindings attaches a single listener to rootLayout on a full
 * invalidation and sets nothing else. Setters and model change notifications still mark dirty bits
 * and request a rebind. A tap calls the view model's onItemViewClick with the current model.
 */
package com.torrelia.scene_mode.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.scene_mode.BR;
import com.torrelia.scene_mode.R;

public class ProtectionItemLayoutBindingImpl extends ProtectionItemLayoutBinding implements com.torrelia.scene_mode.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The four child views are found by id rather than by binding tag and land at array
        // indices 1 to 4; index 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.arrow_icon, 1);
        sViewsWithIds.put(R.id.open_type, 2);
        sViewsWithIds.put(R.id.iot_type_name, 3);
        sViewsWithIds.put(R.id.iot_name, 4);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ProtectionItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProtectionItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices follow sViewsWithIds: 1 is arrowIcon, 4 is iotName, 3 is iotTypeName, 2 is
        // openType and 0 is rootLayout.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Only the root is located by binding tag, so only its tag is cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.torrelia.scene_mode.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit executeBindings tests, so this is what gets the row listener
                // attached.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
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
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            // Bits 0x1 and 0x2 only mark the binding as pending; executeBindings acts on 0x4
            // alone, so neither a new model nor a new view model changes any view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.torrelia.scene_mode.viewModel.ProtectionViewModel viewModel) {
        this.viewModel = viewModel;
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
                return onChangeModel((com.torrelia.scene_mode.model.ProtectionModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.torrelia.scene_mode.model.ProtectionModel Model, int fieldId) {
        // Only BR._all marks the binding dirty; a change to any single property returns false.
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
            // Snapshot and clear under the lock, so bits set during this pass are kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener reads model and viewModel at tap time, so it is attached once and later
            // setter calls need not re-attach it.
            this.rootLayout.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // model
        com.torrelia.scene_mode.model.ProtectionModel model = this.model;
        // viewModel
        com.torrelia.scene_mode.viewModel.ProtectionViewModel viewModel = this.viewModel;



        // With no view model the tap is dropped; the model may still be null and is passed on as
        // it is.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onItemViewClick(callbackArg_0, model);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
