/*
 * Concrete binding for the infrared panel. It maps the two mode icons and the cancel button out of
 * the view tree and makes one numbered click callback for each icon. On the first binding pass,
 * after invalidateAll, it attaches both callbacks. A click goes to whatever activity is set at
 * that moment, and the cancel button gets no listener here. setActivity only marks a dirty bit and
 * requests a rebind; it does not reattach the listeners.
 */
package com.torrelia.care.viewer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.generated.callback.OnClickListener;
import com.torrelia.care.viewer.main.GroupLiveVideoActivity1;

/**
 * Finds the panel's views by id and sends clicks on the two mode choices to the activity held at
 * click time.
 */
public class InfraredSettingBindingImpl extends InfraredSettingBinding implements OnClickListener.Listener {

    /**
     * Matched in setVariable and sent to notifyPropertyChanged when the activity changes.
     */
    private static final int VAR_ACTIVITY = 1;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ir_close_10_iv, 1);
        sViewsWithIds.put(R.id.ir_auto_iv, 2);
        // Slots 1 to 3 of the bindings array, with slot 0 for the root: four slots in all, as
        // passed to mapBindings.
        sViewsWithIds.put(R.id.ir_cancel_btn, 3);
    }

    @Nullable
    private final View.OnClickListener mClose10Callback;
    @Nullable
    private final View.OnClickListener mAutoCallback;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public InfraredSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private InfraredSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (Button) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // The root's layout tag is cleared just above, and setRootTag then links the root view to
        // this binding.
        setRootTag(root);
        mClose10Callback = new OnClickListener(this, 1);
        // The source ids are not checked when a click arrives. Both go to activity.onClick, which
        // receives the clicked view to tell them apart.
        mAutoCallback = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 means "attach listeners" and 0x1 marks the activity; only 0x2 is acted on in
            // executeBindings.
            mDirtyFlags = 0x2L;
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
        if (VAR_ACTIVITY == variableId) {
            // The cast throws ClassCastException if the value is not a GroupLiveVideoActivity1.
            setActivity((GroupLiveVideoActivity1) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable GroupLiveVideoActivity1 activity) {
        this.mActivity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(VAR_ACTIVITY);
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
            // Cleared under the lock, so a setActivity during the pass leaves its bit for the next
            // pass.
            mDirtyFlags = 0;
        }
        // For example, after construction dirtyFlags is 0x2, so both listeners are set once. A
        // later setActivity leaves only 0x1, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            if (irClose10Iv != null) {
                irClose10Iv.setOnClickListener(mClose10Callback);
            }
            if (irAutoIv != null) {
                irAutoIv.setOnClickListener(mAutoCallback);
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Read once, so the null check and the call see the same activity. With no activity set, a
        // click does nothing.
        GroupLiveVideoActivity1 activity = mActivity;
        if (activity != null) {
            activity.onClick(callbackArg_0);
        }
    }
}
