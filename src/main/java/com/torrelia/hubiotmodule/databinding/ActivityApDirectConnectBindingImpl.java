/*
 * Connects the activity_ap_direct_connect binding to its included layout. The included binding is
 * created along with the RecyclerView, registered as a contained binding and observed as local
 * field 0. Setting viewModel or presenter sets a dirty bit and requests a rebind. executeBindings
 * then passes the view model to the included layout's setViewModel and the presenter to its
 * setApState, and runs the included layout's pending bindings. invalidateAll, hasPendingBindings
 * and setLifecycleOwner also reach the included layout.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.BR;
import com.torrelia.hubiotmodule.R;

public class ActivityApDirectConnectBindingImpl extends ActivityApDirectConnectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are three binding slots in all; the include sits under the root (slot 0) and its
        // binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"not_ap_direct_connect_layout"},
            new int[] {1},
            new int[] {R.layout.not_ap_direct_connect_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ap_direct_device_list, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityApDirectConnectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityApDirectConnectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 stands for one observed field, the included binding, which onFieldChange handles
        // as id 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.torrelia.hubiotmodule.databinding.NotApDirectConnectLayoutBinding) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registering the included binding as contained ties its rebinds to this parent binding.
        setContainedBinding(this.notApDirectConnectLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the catch-all bit that both masks in executeBindings include, so both
                // variables are pushed again.
                dirtyFlags = 0x8L;
        }
        notApDirectConnectLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (notApDirectConnectLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown variable id returns false, so the caller can tell that the id does not belong
        // to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.torrelia.hubiotmodule.apModle.viewModel.ApDirectConnectViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.torrelia.hubiotmodule.apModle.ApDeviceInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torrelia.hubiotmodule.apModle.viewModel.ApDirectConnectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls under mask 0xa, so the next executeBindings passes on only the view
            // model.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.torrelia.hubiotmodule.apModle.ApDeviceInfo Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x4 falls under mask 0xc only: with flags 0x4, 0x4 & 0xa = 0 and 0x4 & 0xc = 4,
            // so only setApState runs.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included layout follows the same lifecycle as this one.
        notApDirectConnectLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNotApDirectConnectLayout((com.torrelia.hubiotmodule.databinding.NotApDirectConnectLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNotApDirectConnectLayout(com.torrelia.hubiotmodule.databinding.NotApDirectConnectLayoutBinding NotApDirectConnectLayout, int fieldId) {
        // Only apState changes on the included binding set bit 0x1; neither mask in
        // executeBindings tests that bit, so the rebind that follows just runs the included
        // layout's own bindings.
        if (fieldId == BR.apState) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter called during binding
            // sets bits for a new pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.torrelia.hubiotmodule.apModle.viewModel.ApDirectConnectViewModel viewModel = mViewModel;
        com.torrelia.hubiotmodule.apModle.ApDeviceInfo presenter = mPresenter;
        if ((dirtyFlags & 0xaL) != 0) {
            this.notApDirectConnectLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.notApDirectConnectLayout.setApState(presenter);
        }
        // Runs after both setters, so the included layout binds with the values just passed to it.
        executeBindingsOn(notApDirectConnectLayout);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notApDirectConnectLayout
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): presenter
        flag 3 (0x8L): null
    flag mapping end*/
}
