/*
 * Concrete data binding of help_and_feedback_fragment. The four views are found by id; bit 0x2 of
 * the dirty flags attaches the two row click listeners, bit 0x1 records a new fragment. Both clicks
 * go to the current fragment's onClick.
 */
package com.torrelia.care.viewer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.feedback.fragment.HelpAndFeedbackFragment;

/**
 * Implements the generated click Listener, so both row listeners call into
 * _internalCallbackOnClick with source ids 1 and 2.
 */
public class HelpAndFeedbackFragmentBindingImpl extends HelpAndFeedbackFragmentBinding
    implements com.torrelia.care.viewer.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final android.util.SparseIntArray VIEWS = new android.util.SparseIntArray();
    static {
        // Maps each view id to its slot in the array that mapBindings fills. The four views take
        // slots 1 to 4, so mapBindings is asked for 5 slots and the constructor reads bindings[1]
        // through bindings[4].
        VIEWS.put(R.id.item_one, 1);
        VIEWS.put(R.id.item_two, 2);
        VIEWS.put(R.id.questions_feedback, 3);
        VIEWS.put(R.id.send_log_layout, 4);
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

    public HelpAndFeedbackFragmentBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 5, INCLUDES, VIEWS));
    }

    private HelpAndFeedbackFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (View) bindings[2]
            , (View) bindings[3]
            , (View) bindings[4]
            );
        setRootTag(root);
        mCallback1 = new com.torrelia.care.viewer.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.torrelia.care.viewer.generated.callback.OnClickListener(this, 2);
        // Queues the first binding pass, which attaches the two click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing: executeBindings never acts on 0x1, so the listener bit
            // alone covers a full rebind.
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
        // 39 is the generated id of the fragment variable. Any other id, or a value that is not a
        // HelpAndFeedbackFragment, returns false and changes nothing.
        if (39 == variableId && (variable == null || variable instanceof HelpAndFeedbackFragment)) {
            setFragment((HelpAndFeedbackFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setFragment(@Nullable HelpAndFeedbackFragment fragment) {
        this.mFragment = fragment;
        synchronized(this) {
            // Only marks the variable changed. Listeners already attached stay in place, because
            // each click reads mFragment when it happens.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so nothing ever triggers a rebind through a field
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taken and cleared under the lock, so a flag set while bindings run waits for the
            // next pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x2. After the constructor's pass attaches the listeners, a
        // setFragment alone (0x1) makes a pass that does nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            // The null checks skip a listener whose view was not found by mapBindings.
            if (this.questionsFeedback != null) this.questionsFeedback.setOnClickListener(mCallback1);
            if (this.sendLogLayout != null) this.sendLogLayout.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Copied to a local so a setFragment(null) on another thread cannot clear it between the
        // check and the call. sourceId is ignored: the fragment tells the rows apart by the view
        // it receives.
        HelpAndFeedbackFragment fragment = mFragment;
        if (fragment != null) {
            fragment.onClick(callbackArg_0);
        }
    }
}
