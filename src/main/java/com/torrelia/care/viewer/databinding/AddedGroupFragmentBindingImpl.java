/*
 * Binds the added-group fragment layout to an AddGroupingViewModel and passes each of four
 * per-device video states to its own included image layout binding. setViewModel or invalidateAll
 * raises bits in mDirtyFlags and asks for a rebind. The observable video fields, once registered
 * in executeBindings, raise their own bits through onFieldChange. executeBindings takes and clears
 * mDirtyFlags under the lock and reads viewModel.videoState. It then re-registers and reads only
 * the video fields whose own bit, the view-model bit or the invalidate bit is set, pushes each
 * value to the matching include, and runs the includes' own pending bindings.
 */
package com.torrelia.care.viewer.databinding;

import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;

public class AddedGroupFragmentBindingImpl extends AddedGroupFragmentBinding {

    /**
     * Describes the 11 binding slots and which of them hold included layouts; it is passed to
     * mapBindings together with sViewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 2-5 are the four included image layouts, all placed inside the view at slot 1
        // (relativeLayout); each name, slot and layout resource is matched by position across the
        // three arrays.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[]{"added_group_image1_layout", "added_group_image2_layout", "added_group_image3_layout", "added_group_image4_layout"}, new int[]{2, 3, 4, 5}, new int[]{R.layout.added_group_image1_layout, R.layout.added_group_image2_layout, R.layout.added_group_image3_layout, R.layout.added_group_image4_layout});
        // Views located by resource id rather than by binding tag, each mapped to its slot: 6-8
        // here and 9-10 below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line1, 6);
        sViewsWithIds.put(R.id.line2, 7);
        sViewsWithIds.put(R.id.line_layout, 8);
        // These two ids come from com.torrelia.care.R, not from the viewer R used for the other ids.
        sViewsWithIds.put(com.torrelia.care.R.id.line, 9);
        sViewsWithIds.put(com.torrelia.care.R.id.recycler_view, 10);
    }
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so any check made before the constructor's invalidateAll sees
     * pending work; invalidateAll then replaces it with 0x400.
     */
    private long mDirtyFlags = -1L;

    public AddedGroupFragmentBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // mapBindings walks the root's view tree and returns an 11-element array indexed by the
        // slot numbers set up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private AddedGroupFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Passes 8 as the local field count, giving the slots 0-7 that updateRegistration uses and
        // onFieldChange switches on; each cast picks a view or include out of the bindings array
        // by its slot.
        super(bindingComponent, root, 8, (com.torrelia.care.viewer.databinding.AddedGroupImage1LayoutBinding) bindings[2], (com.torrelia.care.viewer.databinding.AddedGroupImage2LayoutBinding) bindings[3], (com.torrelia.care.viewer.databinding.AddedGroupImage3LayoutBinding) bindings[4], (com.torrelia.care.viewer.databinding.AddedGroupImage4LayoutBinding) bindings[5], (android.widget.RelativeLayout) bindings[1], (android.widget.TextView) bindings[9], (android.view.View) bindings[6], (android.view.View) bindings[7], (android.widget.LinearLayout) bindings[8], (androidx.recyclerview.widget.RecyclerView) bindings[10]);
        // Marks each include as contained in this binding, so the include's rebinds are driven
        // from this binding's executeBindings.
        setContainedBinding(this.image1Layout);
        setContainedBinding(this.image2Layout);
        setContainedBinding(this.image3Layout);
        setContainedBinding(this.image4Layout);
        // Clears the binding tags that mapBindings used to locate these views.
        this.relativeLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x400 is the invalidate bit and lies inside every mask
            // tested in executeBindings, so the next pass re-reads all four video fields.
            mDirtyFlags = 0x400L;
        }
        // The includes are invalidated too, so their visibility and colour bindings are recomputed
        // when executeBindingsOn runs them.
        image1Layout.invalidateAll();
        image2Layout.invalidateAll();
        image3Layout.invalidateAll();
        image4Layout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work anywhere counts: this binding's bits are checked first, then each
            // include in turn, stopping at the first one that has pending bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (image1Layout.hasPendingBindings()) {
            return true;
        }
        if (image2Layout.hasPendingBindings()) {
            return true;
        }
        if (image3Layout.hasPendingBindings()) {
            return true;
        }
        if (image4Layout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Ids 57 and 59 select fragment and viewModel; any other id is ignored and reported by
        // returning false.
        if (57 == variableId) {
            setFragment((com.torrelia.grouping.ui.add_grouping.AddGroupingFragment) variable);
        } else if (59 == variableId) {
            setViewModel((com.torrelia.grouping.ui.add_grouping.AddGroupingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@androidx.annotation.Nullable com.torrelia.grouping.ui.add_grouping.AddGroupingFragment Fragment) {
        // Stores the fragment without touching mDirtyFlags or requesting a rebind; executeBindings
        // reads only viewModel.
        this.fragment = Fragment;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.torrelia.grouping.ui.add_grouping.AddGroupingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x200 is in every video mask (0x610, 0x620, 0x640, 0x680), so a new view model,
            // or null, makes executeBindings re-read and re-register all four video fields.
            mDirtyFlags |= 0x200L;
        }
        // The field is assigned before notifying, so listeners on property 59 see the new value.
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each include gets the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        image1Layout.setLifecycleOwner(lifecycleOwner);
        image2Layout.setLifecycleOwner(lifecycleOwner);
        image3Layout.setLifecycleOwner(lifecycleOwner);
        image4Layout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; slots 4-7 hold video2, video1,
        // video4 and video3 in that order. For example, a change in slot 5 (video1) sets 0x20,
        // which passes only the 0x620 test, so only image1Layout is updated later.
        switch (localFieldId) {
            case 0:
                return onImage4Changed((com.torrelia.care.viewer.databinding.AddedGroupImage4LayoutBinding) object, fieldId);
            case 1:
                return onImage1Changed((com.torrelia.care.viewer.databinding.AddedGroupImage1LayoutBinding) object, fieldId);
            case 2:
                return onImage3Changed((com.torrelia.care.viewer.databinding.AddedGroupImage3LayoutBinding) object, fieldId);
            case 3:
                return onImage2Changed((com.torrelia.care.viewer.databinding.AddedGroupImage2LayoutBinding) object, fieldId);
            case 4:
                return onVideo2Changed((androidx.databinding.ObservableField<com.torrelia.grouping.data.entity.DeviceVideoStatus>) object, fieldId);
            case 5:
                return onVideo1Changed((androidx.databinding.ObservableField<com.torrelia.grouping.data.entity.DeviceVideoStatus>) object, fieldId);
            case 6:
                return onVideo4Changed((androidx.databinding.ObservableField<com.torrelia.grouping.data.entity.DeviceVideoStatus>) object, fieldId);
            case 7:
                return onVideo3Changed((androidx.databinding.ObservableField<com.torrelia.grouping.data.entity.DeviceVideoStatus>) object, fieldId);
        }
        // Unknown slots report no change, so no rebind is requested.
        return false;
    }

    private boolean onImage4Changed(com.torrelia.care.viewer.databinding.AddedGroupImage4LayoutBinding Image4, int fieldId) {
        // Only fieldId 0, a change to the observed object as a whole, marks this binding dirty;
        // returning true lets a rebind be requested.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onImage1Changed(com.torrelia.care.viewer.databinding.AddedGroupImage1LayoutBinding Image1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onImage3Changed(com.torrelia.care.viewer.databinding.AddedGroupImage3LayoutBinding Image3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onImage2Changed(com.torrelia.care.viewer.databinding.AddedGroupImage2LayoutBinding Image2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onVideo2Changed(androidx.databinding.ObservableField<com.torrelia.grouping.data.entity.DeviceVideoStatus> video2, int fieldId) {
        // For an ObservableField, set() notifies with fieldId 0, so each new value sets 0x10 and
        // causes the next pass to re-read video2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onVideo1Changed(androidx.databinding.ObservableField<com.torrelia.grouping.data.entity.DeviceVideoStatus> video1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onVideo4Changed(androidx.databinding.ObservableField<com.torrelia.grouping.data.entity.DeviceVideoStatus> video4, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onVideo3Changed(androidx.databinding.ObservableField<com.torrelia.grouping.data.entity.DeviceVideoStatus> video3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torrelia.grouping.ui.add_grouping.AddGroupingViewModel viewModel = this.viewModel;
        com.torrelia.grouping.data.entity.DeviceVideoStatus viewModelVideoState3Video3Get = null;
        com.torrelia.grouping.data.bean.VideoStateBean viewModelVideoState3 = null;
        com.torrelia.grouping.data.entity.DeviceVideoStatus viewModelVideoState3Video2Get = null;
        com.torrelia.grouping.data.entity.DeviceVideoStatus viewModelVideoState3Video1Get = null;
        com.torrelia.grouping.data.entity.DeviceVideoStatus viewModelVideoState3Video4Get = null;

        // 0x6f0 is the union of the four video bits, the view-model bit 0x200 and the invalidate
        // bit 0x400; if none of them is set there is nothing to read.
        if ((dirtyFlags & 0x6f0L) != 0) {
            // A null view model leaves videoState null, so every field below reads as null and
            // each include that is updated receives a null status.
            if (viewModel != null) {
                // read viewModel.videoState
                viewModelVideoState3 = viewModel.videoState;
            }

            // Example: after video2.set(x) only 0x10 is set, so 0x610 passes while 0x620, 0x640
            // and 0x680 fail; only video2 is re-read and only image2Layout is updated.
            if ((dirtyFlags & 0x610L) != 0) {
                androidx.databinding.ObservableField<com.torrelia.grouping.data.entity.DeviceVideoStatus> viewModelVideoState3Video2 = null;
                if (viewModelVideoState3 != null) {
                    // read viewModel.videoState.video2
                    viewModelVideoState3Video2 = viewModelVideoState3.video2;
                }
                // Re-registers slot 4 on the current field object, dropping any listener on a
                // previous one; passing null just removes the old registration.
                updateRegistration(4, viewModelVideoState3Video2);

                if (viewModelVideoState3Video2 != null) {
                    // read viewModel.videoState.video2.get()
                    viewModelVideoState3Video2Get = viewModelVideoState3Video2.get();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                androidx.databinding.ObservableField<com.torrelia.grouping.data.entity.DeviceVideoStatus> viewModelVideoState3Video1 = null;
                if (viewModelVideoState3 != null) {
                    // read viewModel.videoState.video1
                    viewModelVideoState3Video1 = viewModelVideoState3.video1;
                }
                updateRegistration(5, viewModelVideoState3Video1);

                if (viewModelVideoState3Video1 != null) {
                    // read viewModel.videoState.video1.get()
                    viewModelVideoState3Video1Get = viewModelVideoState3Video1.get();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                androidx.databinding.ObservableField<com.torrelia.grouping.data.entity.DeviceVideoStatus> viewModelVideoState3Video4 = null;
                if (viewModelVideoState3 != null) {
                    // read viewModel.videoState.video4
                    viewModelVideoState3Video4 = viewModelVideoState3.video4;
                }
                updateRegistration(6, viewModelVideoState3Video4);

                if (viewModelVideoState3Video4 != null) {
                    // read viewModel.videoState.video4.get()
                    viewModelVideoState3Video4Get = viewModelVideoState3Video4.get();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                androidx.databinding.ObservableField<com.torrelia.grouping.data.entity.DeviceVideoStatus> viewModelVideoState3Video3 = null;
                if (viewModelVideoState3 != null) {
                    // read viewModel.videoState.video3
                    viewModelVideoState3Video3 = viewModelVideoState3.video3;
                }
                updateRegistration(7, viewModelVideoState3Video3);

                if (viewModelVideoState3Video3 != null) {
                    // read viewModel.videoState.video3.get()
                    viewModelVideoState3Video3Get = viewModelVideoState3Video3.get();
                }
            }
        }
        // Each setter uses the same mask as its read above, so an include is updated only when its
        // value was recomputed; otherwise the local would still hold its initial null.
        if ((dirtyFlags & 0x620L) != 0) {
            this.image1Layout.setDeviceVideoStatus(viewModelVideoState3Video1Get);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            this.image2Layout.setDeviceVideoStatus(viewModelVideoState3Video2Get);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            this.image3Layout.setDeviceVideoStatus(viewModelVideoState3Video3Get);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            this.image4Layout.setDeviceVideoStatus(viewModelVideoState3Video4Get);
        }
        // Runs each include's pending bindings now, so the statuses pushed above reach their views
        // in the same pass.
        executeBindingsOn(image1Layout);
        executeBindingsOn(image2Layout);
        executeBindingsOn(image3Layout);
        executeBindingsOn(image4Layout);
    }
    /* flag mapping
        flag 0 (0x1L): image4Layout
        flag 1 (0x2L): image1Layout
        flag 2 (0x4L): image3Layout
        flag 3 (0x8L): image2Layout
        flag 4 (0x10L): viewModel.videoState.video2
        flag 5 (0x20L): viewModel.videoState.video1
        flag 6 (0x40L): viewModel.videoState.video4
        flag 7 (0x80L): viewModel.videoState.video3
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
