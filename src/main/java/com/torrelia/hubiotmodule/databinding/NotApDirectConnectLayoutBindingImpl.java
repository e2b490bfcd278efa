/*
 * Concrete binding for not_ap_direct_connect_layout. The connect button hands the current view
 * model to apState.onGotoConnectClick.
 */
package com.torrelia.hubiotmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.BR;
import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.apModle.ApDeviceInfo;
import com.torrelia.hubiotmodule.apModle.viewModel.ApDirectConnectViewModel;

public class NotApDirectConnectLayoutBindingImpl extends NotApDirectConnectLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the button and the back text take slots 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.goto_ap_direct_connect, 1);
        sViewsWithIds.put(R.id.back_btn, 2);
    }
    @NonNull
    private final View mboundView0;

    public NotApDirectConnectLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, then the button and the back text named in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private NotApDirectConnectLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] becomes backBtn and bindings[1] becomes gotoApDirectConnect, following the
        // slot numbers in sViewsWithIds rather than the parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[1]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits 0x1 and 0x2 track the view model and apState, and 0x4 marks a full
                // invalidation. Any nonzero value makes hasPendingBindings true.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for the two BR ids this layout declares and false for any other id. A value
        // of the wrong type fails the cast with a ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((ApDirectConnectViewModel) variable);
        } else if (BR.apState == variableId) {
            setApState((ApDeviceInfo) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable ApDirectConnectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR-ing keeps a pending apState change (0x2) set alongside this one.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setApState(@Nullable ApDeviceInfo ApState) {
        this.mApState = ApState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Every flag is cleared at once, and the listener is rebuilt from both fields,
            // whichever bit was set.
            mDirtyFlags = 0;
        }
        // Copied into final locals so the lambda captures the values from this bind. A later
        // setViewModel or setApState takes effect only when the next rebind replaces the listener.
        final ApDeviceInfo apState = mApState;
        final ApDirectConnectViewModel viewModel = mViewModel;
        if (apState == null) {
            this.gotoApDirectConnect.setOnClickListener(null);
        } else {
            // viewModel may be null here and is passed on unchanged. For example, after
            // setApState(state) with no setViewModel, a click calls
            // state.onGotoConnectClick(null).
            this.gotoApDirectConnect.setOnClickListener(v -> apState.onGotoConnectClick(viewModel));
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
