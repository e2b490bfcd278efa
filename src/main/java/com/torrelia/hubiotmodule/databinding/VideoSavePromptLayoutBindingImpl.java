/*
 * Concrete binding for video_save_prompt_layout. Its only variable is the Context, which no view
 * reads, so executeBindings only clears the dirty flags.
 */
package com.torrelia.hubiotmodule.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.BR;
import com.torrelia.hubiotmodule.R;

/**
 * Each view sits at a fixed index of the bindings array, and the constructor reads the views back
 * by those same indexes.
 */
public class VideoSavePromptLayoutBindingImpl extends VideoSavePromptLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the four views with ids take slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        // These indexes must match the casts in the private constructor: for example, close_prompt
        // is put in slot 3, which is cast to AppCompatImageView and passed as closePrompt.
        sViewsWithIds.put(R.id.land_record_capture_prompt, 4);
        sViewsWithIds.put(R.id.view_file, 1);
        sViewsWithIds.put(R.id.share_file, 2);
        sViewsWithIds.put(R.id.close_prompt, 3);
    }
    @NonNull
    private final View mboundView0;

    public VideoSavePromptLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 for the root and 1 to 4 for the views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private VideoSavePromptLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        // The root's own tag is cleared, and setRootTag then stores this binding on the root view
        // so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings return true until executeBindings
                // resets the flags to 0.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the context id is accepted. For any other id it returns false, which tells the
        // caller this layout has no such variable.
        if (BR.context == variableId) {
            setContext((Context) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setContext(@Nullable Context Context) {
        // Only stores the value. It sets no dirty flag and requests no rebind.
        this.mContext = Context;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The constructor overwrites this starting value with 0x2 when it calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
