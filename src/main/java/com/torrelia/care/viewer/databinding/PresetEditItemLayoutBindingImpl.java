/*
 * Fills one preset list row from a PresetModel and routes its three icon taps to a
 * PresetEditListAdapter. Each setter stores its value, raises a dirty bit (model 0x1, adapter 0x2)
 * and schedules a rebind; invalidateAll raises 0x4. When 0x1 or 0x4 is pending, executeBindings
 * reads the model's name and watched state and picks the watch icon drawable from that state; it
 * attaches the click listeners only under 0x4. Each tap calls adapter.onItemClick with the tapped
 * view and the model current at that moment, so the adapter decides what each icon does.
 */
package com.torrelia.care.viewer.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.generated.callback.OnClickListener;

public class PresetEditItemLayoutBindingImpl extends PresetEditItemLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views without bindings are looked up by id: line2 at 5, the line1 view at 6 and the
        // preview image at 7. Indices 1 to 4 hold the bound icons and the name label.
        sViewsWithIds.put(R.id.line2, 5);
        // line1 comes from the id line in com.torrelia.care.R, not from R.id.line1.
        sViewsWithIds.put(com.torrelia.care.R.id.line, 6);
        sViewsWithIds.put(R.id.preset_img_iv, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mRightIconCallback;
    @Nullable
    private final android.view.View.OnClickListener mLeftIconCallback;
    @Nullable
    private final android.view.View.OnClickListener mWatchIconCallback;

    public PresetEditItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Eight slots: the root at 0 plus seven child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PresetEditItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Array order is watch 1, right 2, left 3, name 4, line2 5, line1 6, preview 7. These
        // casts rearrange it into the parent constructor's parameter order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.watchIcon.setTag(null);
        setRootTag(root);
        // listeners
        mRightIconCallback = new OnClickListener(this, 2);
        mLeftIconCallback = new OnClickListener(this, 3);
        mWatchIconCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Variable id 35 goes to setModel and 3 to setAdapter. Passing the wrong object type for
        // either id throws ClassCastException at the cast.
        if (35 == variableId) {
            setModel((com.torrelia.hubiotmodule.camera_device.setting.entity.PresetModel) variable);
        }
        else if (3 == variableId) {
            setAdapter((com.torrelia.care.viewer.preset.adapter.PresetEditListAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.torrelia.hubiotmodule.camera_device.setting.entity.PresetModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps other pending bits, so when model and adapter are set back to back, the
            // next executeBindings sees both 0x1 and 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.torrelia.care.viewer.preset.adapter.PresetEditListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Only tap handling reads mAdapter, and it does so at tap time, so this bit causes no
            // view update in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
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
            mDirtyFlags = 0;
        }
        // The model is read once here, so the whole pass uses one reference even if setModel runs
        // concurrently.
        com.torrelia.hubiotmodule.camera_device.setting.entity.PresetModel model = mModel;
        boolean modelWatched = false;
        java.lang.String modelName = null;
        Drawable watchDrawable = null;

        // 0x5 covers a model change (0x1) or full invalidation (0x4); an adapter-only change skips
        // this block.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model the name stays null and watched stays false, so the label is
                // cleared and the normal watch icon is shown.
                if (model != null) {
                    // read model.watched
                    modelWatched = model.isWatched();
                    // read model.name
                    modelName = model.getName();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(modelWatched) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // pressed icon while the preset is watched, normal icon otherwise
                watchDrawable = modelWatched ? AppCompatResources.getDrawable(watchIcon.getContext(), R.drawable.watch_pos_pressed) : AppCompatResources.getDrawable(watchIcon.getContext(), R.drawable.watch_pos);
        }
        // Listeners are attached only on full invalidation, which the constructor triggers. They
        // stay attached afterwards and read the current model and adapter on each tap.
        if ((dirtyFlags & 0x4L) != 0) {

            this.leftIcon.setOnClickListener(mLeftIconCallback);
            this.rightIcon.setOnClickListener(mRightIconCallback);
            this.watchIcon.setOnClickListener(mWatchIconCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Text and drawable are applied under the same 0x5 condition used to compute them, so
            // a pass that skipped the computation never writes the null defaults.
            TextViewBindingAdapter.setText(this.nameText, modelName);
            ImageViewBindingAdapter.setImageDrawable(this.watchIcon, watchDrawable);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case snapshots adapter and model before the null check. With no adapter the tap is
        // dropped, while a null model is passed to onItemClick as is.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // adapter
                com.torrelia.care.viewer.preset.adapter.PresetEditListAdapter adapter = mAdapter;
                // model
                com.torrelia.hubiotmodule.camera_device.setting.entity.PresetModel model = mModel;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;



                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {




                    adapter.onItemClick(callbackArg_0, model);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // adapter
                com.torrelia.care.viewer.preset.adapter.PresetEditListAdapter adapter = mAdapter;
                // model
                com.torrelia.hubiotmodule.camera_device.setting.entity.PresetModel model = mModel;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;



                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {




                    adapter.onItemClick(callbackArg_0, model);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // adapter
                com.torrelia.care.viewer.preset.adapter.PresetEditListAdapter adapter = mAdapter;
                // model
                com.torrelia.hubiotmodule.camera_device.setting.entity.PresetModel model = mModel;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;



                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {




                    adapter.onItemClick(callbackArg_0, model);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): adapter
        flag 2 (0x4L): null
    flag mapping end*/
}
