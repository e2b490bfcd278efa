/*
 * Maps the DeviceVideoStatus set on it to the second image layout's views in the same way as the
 * first. isDeviceStatus() controls the container's visibility, and isNumVisisble() controls both
 * the status icon's visibility and the image background colour (color_334343 when true,
 * color_eae8e8 when false). Setting a status or invalidating marks mDirtyFlags and requests a
 * rebind, and executeBindings recomputes and applies all three values in one pass.
 */
package com.torrelia.care.viewer.databinding;

import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;

public class AddedGroupImage2LayoutBindingImpl extends AddedGroupImage2LayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are no includes and no id-based lookups; every view is found by its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    private final android.widget.ImageView statusIcon;
    /**
     * All bits stay set until the constructor's invalidateAll assigns 0x2.
     */
    private long mDirtyFlags = -1L;

    public AddedGroupImage2LayoutBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // Four slots: 0 is the root, 1 imageView, 2 containerLayout and 3 statusIcon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AddedGroupImage2LayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // No observable slots are registered, so onFieldChange has nothing to handle and returns
        // false.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[2], (com.torrelia.grouping.view.AddedImagView) bindings[1]);
        this.containerLayout.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusIcon = (android.widget.ImageView) bindings[3];
        this.statusIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 7 is accepted; any other returns false.
        if (7 == variableId) {
            setDeviceVideoStatus((com.torrelia.grouping.data.entity.DeviceVideoStatus) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDeviceVideoStatus(@androidx.annotation.Nullable com.torrelia.grouping.data.entity.DeviceVideoStatus DeviceVideoStatus) {
        this.mDeviceVideoStatus = DeviceVideoStatus;
        synchronized (this) {
            // 0x1 lies inside the 0x3 mask, so the next executeBindings recomputes the container,
            // background and icon.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torrelia.grouping.data.entity.DeviceVideoStatus deviceVideoStatus = mDeviceVideoStatus;
        int deviceVideoStatus3IsNumVisisble = 0;
        int imageViewViewColorEAE8E8Imageview = 0;
        boolean deviceVideoStatus3IsDeviceStatus = false;
        boolean deviceVideoStatus3NumVisisble = false;
        int containerLayoutDeviceVideoStatusIsDeviceStatusViewVISIBLEViewGONE = 0;

        // 0x3 is a new status (0x1) or invalidateAll (0x2); in either case all three outputs are
        // recomputed from the one status object.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null status leaves both flags false: the container and icon become GONE and the
            // background color_eae8e8.
            if (deviceVideoStatus != null) {
                // read deviceVideoStatus.isNumVisisble()
                deviceVideoStatus3NumVisisble = deviceVideoStatus.isNumVisisble();
                // read deviceVideoStatus.isDeviceStatus()
                deviceVideoStatus3IsDeviceStatus = deviceVideoStatus.isDeviceStatus();
            }
            // The branch bits set here (0x10 or 0x20, 0x40 or 0x80, 0x4 or 0x8) go only into the
            // local copy and leave mDirtyFlags unchanged.
            if ((dirtyFlags & 0x3L) != 0) {
                if (deviceVideoStatus3NumVisisble) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (deviceVideoStatus3IsDeviceStatus) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // read deviceVideoStatus.isNumVisisble() ? View.VISIBLE : View.GONE
            deviceVideoStatus3IsNumVisisble = deviceVideoStatus3NumVisisble ? android.view.View.VISIBLE : android.view.View.GONE;
            // read deviceVideoStatus.isNumVisisble() ? @color/color_334343 : @color/color_eae8e8
            imageViewViewColorEAE8E8Imageview = androidx.databinding.ViewDataBinding.getColorFromResource(imageView, deviceVideoStatus3NumVisisble ? R.color.color_334343 : R.color.color_eae8e8);
            // read deviceVideoStatus.isDeviceStatus() ? View.VISIBLE : View.GONE
            containerLayoutDeviceVideoStatusIsDeviceStatusViewVISIBLEViewGONE = deviceVideoStatus3IsDeviceStatus ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Example: isDeviceStatus() false and isNumVisisble() true give a GONE container, a
        // VISIBLE icon and a color_334343 background.
        if ((dirtyFlags & 0x3L) != 0) {
            this.containerLayout.setVisibility(containerLayoutDeviceVideoStatusIsDeviceStatusViewVISIBLEViewGONE);
            // The colour is looked up through imageView's context and wrapped in a ColorDrawable
            // for the background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.imageView, androidx.databinding.adapters.Converters.convertColorToDrawable(imageViewViewColorEAE8E8Imageview));
            this.statusIcon.setVisibility(deviceVideoStatus3IsNumVisisble);
        }
    }
    /* flag mapping
        flag 0 (0x1L): deviceVideoStatus
        flag 1 (0x2L): null
        flag 2 (0x4L): (deviceVideoStatus.isDeviceStatus()) ? View.VISIBLE : View.GONE
        flag 3 (0x8L): (deviceVideoStatus.isDeviceStatus()) ? View.VISIBLE : View.GONE
        flag 4 (0x10L): deviceVideoStatus.numVisisble
        flag 5 (0x20L): deviceVideoStatus.numVisisble
        flag 6 (0x40L): (deviceVideoStatus.isNumVisisble()) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): (deviceVideoStatus.isNumVisisble()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
