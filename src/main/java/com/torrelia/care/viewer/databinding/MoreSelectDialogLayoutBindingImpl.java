/*
 * Binds the more-select dialog layout: it finds the title, message, positive and negative views
 * plus three divider lines, and routes their clicks to a PresetFragment along with an
 * IntelligentCruiseModel. setPresetFragment and setCruiseModel only store their references and set
 * dirty bits. The click listeners are attached by executeBindings when the invalidateAll bit is
 * set, and the constructor sets that bit. Each click reads mPresetFragment and mCruiseModel when
 * it happens, so setting either variable later takes effect without re-attaching listeners. Every
 * read and write of the dirty mask goes through synchronized(this).
 */
package com.torrelia.care.viewer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.care.viewer.R;

public class MoreSelectDialogLayoutBindingImpl extends MoreSelectDialogLayoutBinding implements com.torrelia.care.viewer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The divider lines are found by resource id into slots 5, 6 and 7 of the bindings array;
        // slots 0 to 4 hold the root and the four clickable views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line1, 5);
        sViewsWithIds.put(R.id.line2, 6);
        sViewsWithIds.put(R.id.line3, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public MoreSelectDialogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns an array of 8 slots, one per indexed view; the
        // private constructor then casts each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MoreSelectDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order, not slot order: slot 1 is titleView,
        // 4 messageView, 3 positiveButton and 2 negativeButton, while slot 0 is the root
        // ConstraintLayout kept as mboundView0. The leading 0 means no observable fields are
        // tracked, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            );
        this.titleView.setTag(null);
        this.messageView.setTag(null);
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later lookup of the binding for root finds
        // this instance.
        setRootTag(root);
        // listeners
        mCallback3 = new com.torrelia.care.viewer.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.torrelia.care.viewer.generated.callback.OnClickListener(this, 4);
        mCallback1 = new com.torrelia.care.viewer.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.torrelia.care.viewer.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones initial mask with only the invalidateAll bit and schedules the
        // pass that attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending cruiseModel or presetFragment bits are
                // dropped; executeBindings acts only on 0x4 anyway.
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
        // Only ids 35 and 39 are accepted. A value of the wrong type fails the cast with
        // ClassCastException, and any other id stores nothing and returns false.
        if (35 == variableId) {
            setCruiseModel((com.torrelia.care.viewer.preset.model.IntelligentCruiseModel) variable);
        }
        else if (39 == variableId) {
            setPresetFragment((com.torrelia.care.viewer.preset.PresetFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCruiseModel(@Nullable com.torrelia.care.viewer.preset.model.IntelligentCruiseModel CruiseModel) {
        // Sets bit 0x1 and notifies property 35, but executeBindings has no work keyed to that
        // bit; the new model reaches the fragment on the next click because the handler reads
        // mCruiseModel then.
        this.mCruiseModel = CruiseModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setPresetFragment(@Nullable com.torrelia.care.viewer.preset.PresetFragment PresetFragment) {
        // As with the model, bit 0x2 triggers no view update; a null fragment makes every later
        // click do nothing.
        this.mPresetFragment = PresetFragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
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
            // Snapshot and clear under the lock, so a setter running during this pass sets a fresh
            // bit for the next pass instead of having it erased afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the mask is 0x4, so all four listeners are set. A later
        // setPresetFragment alone leaves 0x2, and this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {
            this.titleView.setOnClickListener(mCallback1);
            this.messageView.setOnClickListener(mCallback4);
            this.positiveButton.setOnClickListener(mCallback3);
            this.negativeButton.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Copy the fields into locals so one click uses a single fragment and model even if a
        // setter runs meanwhile.
        com.torrelia.care.viewer.preset.PresetFragment presetFragment = mPresetFragment;
        com.torrelia.care.viewer.preset.model.IntelligentCruiseModel cruiseModel = mCruiseModel;
        // presetFragment != null
        boolean presetFragmentJavaLangObjectNull = false;

        // With a null presetFragment the click is dropped, while a null cruiseModel is passed on
        // as is. Id 4, from messageView, calls onClick(view) without the model; ids 1, 2 and 3,
        // from the title, negative and positive views, call onViewClick(view, model).
        switch(sourceId) {
            case 3: {
                presetFragmentJavaLangObjectNull = (presetFragment) != (null);
                if (presetFragmentJavaLangObjectNull) {
                    presetFragment.onViewClick(callbackArg_0, cruiseModel);
                }
                break;
            }
            case 4: {
                presetFragmentJavaLangObjectNull = (presetFragment) != (null);
                if (presetFragmentJavaLangObjectNull) {
                    presetFragment.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                presetFragmentJavaLangObjectNull = (presetFragment) != (null);
                if (presetFragmentJavaLangObjectNull) {
                    presetFragment.onViewClick(callbackArg_0, cruiseModel);
                }
                break;
            }
            case 2: {
                presetFragmentJavaLangObjectNull = (presetFragment) != (null);
                if (presetFragmentJavaLangObjectNull) {
                    presetFragment.onViewClick(callbackArg_0, cruiseModel);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cruiseModel
        flag 1 (0x2L): presetFragment
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
