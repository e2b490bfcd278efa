/*
 * Concrete binding for the landscape control layout that also drives an included save-prompt
 * binding. A dirty-flag word guarded by this object's monitor uses bit 0x1 for a change reported
 * by the included binding, 0x2 for a new context and 0x4 for a full invalidation. executeBindings
 * copies the context into the included binding and runs that binding's pass. Invalidation, pending
 * checks and the lifecycle owner are forwarded to it as well.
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

public class MultiscreenLandVideoControlBindingImpl extends MultiscreenLandVideoControlBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 15 matches the slot count. setIncludes(0, ...) places the include tagged
        // video_save_prompt_layout under the root (slot 0) and puts its binding in slot 1, so
        // plain views start at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"video_save_prompt_layout"},
            new int[] {1},
            new int[] {R.layout.video_save_prompt_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_fun_layout, 2);
        sViewsWithIds.put(R.id.back_icon_iv, 3);
        sViewsWithIds.put(R.id.land_camera_name, 4);
        sViewsWithIds.put(R.id.land_current_quality_layout, 5);
        sViewsWithIds.put(R.id.land_current_quality_layout_ll, 6);
        sViewsWithIds.put(R.id.land_current_quality_tv, 7);
        sViewsWithIds.put(R.id.fluxion_layout, 8);
        sViewsWithIds.put(R.id.land_current_fluxion_tv, 9);
        sViewsWithIds.put(R.id.bottom_fun_layout, 10);
        sViewsWithIds.put(R.id.landscape_cap_img, 11);
        sViewsWithIds.put(R.id.landscape_record_video, 12);
        sViewsWithIds.put(R.id.landscape_sound_image, 13);
        sViewsWithIds.put(R.id.landscape_mic_image, 14);
    }

    public MultiscreenLandVideoControlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MultiscreenLandVideoControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the included binding is local field 0, which onFieldChange matches.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.CheckBox) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.torrelia.hubiotmodule.databinding.VideoSavePromptLayoutBinding) bindings[1]
            );
        // landScapeContainer is the root from slot 0, so the root's tag is cleared through that
        // public field.
        this.landScapeContainer.setTag(null);
        // Marks the included binding as contained by this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.videoSavePromptBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidates the included binding too, so its views are refreshed in the same pass.
        videoSavePromptBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (videoSavePromptBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.context == variableId) {
            setContext((android.content.Context) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContext(@Nullable android.content.Context Context) {
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.context);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        videoSavePromptBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVideoSavePromptBinding((com.torrelia.hubiotmodule.databinding.VideoSavePromptLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideoSavePromptBinding(VideoSavePromptLayoutBinding VideoSavePromptBinding, int fieldId) {
        // Only a whole-object change (BR._all) from the included binding sets bit 0x1; other field
        // ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock, so a setter that runs during this pass
            // sets a fresh bit and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.content.Context context = mContext;
        // Mask 0x6 covers a context change and a full invalidation. After setContext the flags are
        // 0x2, and 0x2 & 0x6 = 2, so the context is pushed. After only an included-binding change
        // the flags are 0x1, 0x1 & 0x6 = 0, and the push is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.videoSavePromptBinding.setContext(context);
        }
        // Runs the included binding's pending work now, after its context has been set.
        executeBindingsOn(videoSavePromptBinding);
    }
    /**
     * All ones from the initializer; the constructor's invalidateAll replaces it with 0x4 before
     * any pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
