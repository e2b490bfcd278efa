/*
 * Wires the dialog's confirm, delete and cancel text views to the bound PresetFragment. The
 * constructor maps six views, clears their layout tags, creates one OnClickListener per button
 * with its own source id (confirm 1, delete 2, cancel 3) and schedules a rebind. executeBindings
 * attaches the listeners only while the 0x2 flag raised by invalidateAll is pending. Setting the
 * fragment raises only 0x1, which changes nothing on screen, because the listeners read mFragment
 * at tap time. Every tap ends in _internalCallbackOnClick, which forwards the tapped view to the
 * fragment's onClick.
 */
package com.torrelia.care.viewer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.generated.callback.OnClickListener;

public class PresetEditDialogLayoutBindingImpl extends PresetEditDialogLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // line1 and line2 carry no bindings, so they are found by id and land at indices 4 and 5.
        // Indices 1 to 3 hold the clickable views, which are located by tag.
        sViewsWithIds.put(R.id.line1, 4);
        sViewsWithIds.put(R.id.line2, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mConfirmCallback;
    @Nullable
    private final android.view.View.OnClickListener mCancelCallback;
    @Nullable
    private final android.view.View.OnClickListener mDeleteCallback;

    public PresetEditDialogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PresetEditDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.cancelText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.confirmText.setTag(null);
        this.deleteText.setTag(null);
        setRootTag(root);
        // listeners
        mConfirmCallback = new OnClickListener(this, 1);
        mCancelCallback = new OnClickListener(this, 3);
        mDeleteCallback = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 39 is the variable id this layout uses for the fragment. Any other id leaves state
        // untouched and returns false.
        if (39 == variableId) {
            setFragment((com.torrelia.care.viewer.preset.PresetFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.torrelia.care.viewer.preset.PresetFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // OR keeps the 0x2 flag if the first rebind is still pending, so setting the fragment
            // early does not drop the listener wiring.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers registered on this binding for that variable id before the rebind is
        // scheduled.
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a setter that runs meanwhile marks a
            // fresh pending rebind instead of being lost.
            mDirtyFlags = 0;
        }
        // Only the 0x2 flag, set by invalidateAll, reattaches the listeners; a later setFragment
        // alone skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cancelText.setOnClickListener(mCancelCallback);
            this.confirmText.setOnClickListener(mConfirmCallback);
            this.deleteText.setOnClickListener(mDeleteCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All three cases do the same work. The View passed to fragment.onClick is the one that
        // was tapped, so the fragment receives confirm, delete and cancel taps through one method.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.torrelia.care.viewer.preset.PresetFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.torrelia.care.viewer.preset.PresetFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.torrelia.care.viewer.preset.PresetFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
