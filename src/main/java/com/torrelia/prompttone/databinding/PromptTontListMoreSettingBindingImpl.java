/*
 * Implements the sheet with dirty bits. Each setter stores its value, sets a bit under the lock
 * and asks for a rebind, and executeBindings later reads and clears the bits and updates only the
 * views those bits cover. The constructor pulls the four TextViews out of the inflated tree,
 * builds three click listeners tagged with source ids and forces a full first pass. Clicks come
 * back through _internalCallbackOnClick, which forwards them to whatever handler is set at that
 * moment.
 */
package com.torrelia.prompttone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torrelia.prompttone.BR;
import com.torrelia.prompttone.R;

/**
 * Shows the tone's name and sends clicks on "delete" (source id 1), "rename" (2) and "cancel" (3)
 * to the handler's onClick. Dirty bits: 0x1 name, 0x2 handler, 0x4 full rebind.
 */
public class PromptTontListMoreSettingBindingImpl extends PromptTontListMoreSettingBinding implements com.torrelia.prompttone.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so the array has 5 entries, and slots 1 to 4 feed the base constructor in this order.
        sViewsWithIds.put(R.id.sound_name_tv, 1);
        sViewsWithIds.put(R.id.delete_item, 2);
        sViewsWithIds.put(R.id.chege_name, 3);
        sViewsWithIds.put(R.id.cancel_tv, 4);
    }

    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public PromptTontListMoreSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PromptTontListMoreSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        // The root's tag is cleared and then replaced by this binding, so a later bind on the same
        // root finds this instance.
        setRootTag(root);
        mCallback1 = new com.torrelia.prompttone.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.torrelia.prompttone.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.torrelia.prompttone.generated.callback.OnClickListener(this, 3);
        // Without this first pass the name text would stay unset and no click listener would be
        // attached, because only bit 0x4 attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x4 alone already makes executeBindings
                // apply every view, so any earlier bits add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including 0x2 from setHandler, even though a pass run for that bit
            // alone changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.name == variableId) {
            setName((String) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.torrelia.prompttone.fragment.PromptToneSettingFragment) variable);
        }
        else {
            // Unknown ids are reported as not set, so the caller can tell that this layout has no
            // such variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            // This lock pairs with the one in executeBindings. A bit set while a pass is running
            // is therefore kept for the next pass rather than lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable com.torrelia.prompttone.fragment.PromptToneSettingFragment Handler) {
        // The handler is read at click time, so setting it needs no rebind.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the bits in one locked step. For example, after setName alone the
            // bits are 0x1: 0x1 & 0x5 is nonzero, so the text is set, and 0x1 & 0x4 is zero, so
            // the listeners are left alone. After setHandler alone, 0x2 & 0x5 and 0x2 & 0x4 are
            // both zero, so nothing changes.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String name = mName;
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.soundNameTv, name);
        }
        // The listeners never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.deleteItem.setOnClickListener(mCallback1);
            this.chegeName.setOnClickListener(mCallback2);
            this.cancelTv.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every source goes to the same handler method, which tells the views apart by id. A null
        // handler drops the click.
        com.torrelia.prompttone.fragment.PromptToneSettingFragment handler = mHandler;
        if (handler != null) {
            handler.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): name
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
