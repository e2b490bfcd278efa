/*
 * Concrete binding for the in-cruise dialog. The constructor maps the stop view out of the tree
 * and wraps this object in an OnClickListener with source id 1. It then marks the binding dirty,
 * so the first executeBindings attaches that listener. Setting the fragment or the model only
 * records a dirty bit and requests a rebind. On a click, both fields are read at that moment, and
 * the fragment is called only if both are non-null.
 */
package com.torrelia.care.viewer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.generated.callback.OnClickListener;
import com.torrelia.care.viewer.preset.PresetFragment;
import com.torrelia.care.viewer.preset.model.IntelligentCruiseModel;

/**
 * The stop button is found by its id; its click goes to fragment.onViewClick(view, model) with the
 * fragment and model held at the time of the click.
 */
public class InCruiseDilogLayoutBindingImpl extends InCruiseDilogLayoutBinding implements OnClickListener.Listener {

    /**
     * setVariable dispatches on these ids, and the setters pass them to notifyPropertyChanged.
     */
    private static final int VAR_FRAGMENT = 39;
    private static final int VAR_MODEL = 36;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Puts the stop view in slot 1 of the bindings array; slot 0 is the root.
        sViewsWithIds.put(R.id.stop_in_cruise_iv, 1);
    }

    @NonNull
    private final View mboundView0;
    @Nullable
    private final View.OnClickListener mStopCallback;

    /**
     * invalidateAll in the constructor replaces this all-ones value with 0x4 before any binding
     * pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public InCruiseDilogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private InCruiseDilogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1]);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Source id 1 is the only id that _internalCallbackOnClick forwards to the fragment.
        mStopCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 means "attach listeners", while 0x1 and 0x2 mark the fragment and the model.
            // Only 0x4 is acted on, because the click handler reads the fields live.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (VAR_FRAGMENT == variableId) {
            setFragment((PresetFragment) variable);
        } else if (VAR_MODEL == variableId) {
            setModel((IntelligentCruiseModel) variable);
        } else {
            // Unknown ids return false, telling the caller the variable does not belong to this
            // layout.
            return false;
        }
        return true;
    }

    @Override
    public void setFragment(@Nullable PresetFragment fragment) {
        this.mFragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(VAR_FRAGMENT);
        // A rebind is requested even though a new fragment changes no view. That pass sees only
        // bit 0x1 and does nothing.
        super.requestRebind();
    }

    @Override
    public void setModel(@Nullable IntelligentCruiseModel model) {
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(VAR_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setter that runs during the
            // pass sets bits for the next pass instead of losing them.
            mDirtyFlags = 0;
        }
        // For example, after construction dirtyFlags is 0x4, so the listener is set once. A later
        // setModel leaves only 0x2, and this step is skipped.
        if ((dirtyFlags & 0x4L) != 0 && stopInCruiseIv != null) {
            stopInCruiseIv.setOnClickListener(mStopCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Copying into locals makes the null check and the call use the same pair. A click with
        // either value null is dropped.
        PresetFragment fragment = mFragment;
        IntelligentCruiseModel model = mModel;
        if (sourceId == 1 && fragment != null && model != null) {
            fragment.onViewClick(callbackArg_0, model);
        }
    }
}
