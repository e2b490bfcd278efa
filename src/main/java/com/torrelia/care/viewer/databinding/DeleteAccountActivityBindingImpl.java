/*
 * Concrete data binding of delete_account_activity. Both buttons are found by id; bit 0x2 of the
 * dirty flags attaches their click listeners, bit 0x1 records a new activity.
 */
package com.torrelia.care.viewer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.user.DeleteAccountActivity;

/**
 * Implements the generated click Listener, so both buttons' listeners call back into
 * _internalCallbackOnClick with source ids 1 and 2.
 */
public class DeleteAccountActivityBindingImpl extends DeleteAccountActivityBinding
    implements com.torrelia.care.viewer.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final android.util.SparseIntArray VIEWS = new android.util.SparseIntArray();
    static {
        // Each view id maps to its slot in the array that mapBindings fills. The views take slots
        // 1 and 2, which is why mapBindings is asked for 3 slots and the constructor reads
        // bindings[1] and bindings[2].
        VIEWS.put(R.id.cancel, 1);
        VIEWS.put(R.id.delete_account, 2);
    }

    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Starts with all bits set, but invalidateAll in the constructor replaces this with 0x2 before
     * any binding runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DeleteAccountActivityBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 3, INCLUDES, VIEWS));
    }

    private DeleteAccountActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (View) bindings[2]
            );
        setRootTag(root);
        mCallback1 = new com.torrelia.care.viewer.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.torrelia.care.viewer.generated.callback.OnClickListener(this, 2);
        // Queues the first binding pass, and that pass attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, because executeBindings never acts on the 0x1 bit, so a
            // full rebind needs only the listener bit.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 2 is the generated id of the activity variable. Any other id, or a value of another
        // type, returns false and changes nothing.
        if (2 == variableId && (variable == null || variable instanceof DeleteAccountActivity)) {
            setActivity((DeleteAccountActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable DeleteAccountActivity activity) {
        this.mActivity = activity;
        synchronized(this) {
            // Only marks the variable changed: the listeners stay attached, since each click reads
            // mActivity when it happens.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taken and cleared under the lock, so a flag set while bindings run is kept for the
            // next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x2. The constructor gives 0x2 and the listeners are attached; a
        // later setActivity gives only 0x1, and this pass then does nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            if (this.cancel != null) this.cancel.setOnClickListener(mCallback1);
            if (this.deleteAccount != null) this.deleteAccount.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Read once into a local, so a setActivity(null) on another thread cannot clear it between
        // the check and the call. sourceId is not used: the activity tells the buttons apart by
        // the view passed on.
        DeleteAccountActivity activity = mActivity;
        if (activity != null) {
            activity.onClick(callbackArg_0);
        }
    }
}
