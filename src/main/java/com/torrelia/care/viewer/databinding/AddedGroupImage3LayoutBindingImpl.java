/*
 * Concrete binding that maps one DeviceVideoStatus onto three views: whether the status layout
 * shows, whether a plain ImageView shows, and which of two color resources fills the AddedImagView
 * background. The setter and invalidateAll only record changes as bits in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the lock, reads both status
 * booleans once, and applies all three view updates together.
 */
package com.torrelia.care.viewer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.torrelia.care.viewer.R;

public class AddedGroupImage3LayoutBindingImpl extends AddedGroupImage3LayoutBinding {

    /**
     * Both are null, so mapBindings fills the four slots from the markers placed on the layout's
     * views rather than by view id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public AddedGroupImage3LayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: 0 is the root ConstraintLayout, 1 the AddedImagView, 2 the status
        // LinearLayout, and 3 the ImageView toggled by isNumVisisble.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AddedGroupImage3LayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (com.torrelia.grouping.view.AddedImagView) bindings[1]
            );
        // Clearing each tag removes the slot marker that mapBindings read, leaving the tag free
        // for other use.
        this.statusLayout.setTag(null);
        this.addedImageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Everything is marked dirty, so the first pass sets the views even if no status is ever
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is assigned rather than OR-ed. Bit 0x2 alone means a full refresh, and it
                // falls inside the 0x3 mask in executeBindings.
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
        // Only id 7 is handled, and it goes to setDeviceVideoStatus. Any other id returns false,
        // telling the caller the variable was not taken.
        if (7 == variableId) {
            setDeviceVideoStatus((com.torrelia.grouping.data.entity.DeviceVideoStatus) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceVideoStatus(@Nullable com.torrelia.grouping.data.entity.DeviceVideoStatus DeviceVideoStatus) {
        this.mDeviceVideoStatus = DeviceVideoStatus;
        synchronized(this) {
            // The bit is OR-ed so a pending full refresh is kept. notifyPropertyChanged(7) then
            // informs listeners under the same id, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This always returns false, since the constructor declares zero local fields and nothing
        // observed can change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen in one locked step. A setter that runs after this
            // sets fresh bits, and the next pass picks them up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torrelia.grouping.data.entity.DeviceVideoStatus deviceVideoStatus = mDeviceVideoStatus;
        boolean deviceVideoStatusIsNumVisisble = false;
        boolean deviceVideoStatusIsDeviceStatus = false;
        int statusLayoutVisibility = 0;
        int mboundView3Visibility = 0;
        int addedImageViewBackgroundColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null status leaves both booleans false. For example,
                // setDeviceVideoStatus(null) yields statusLayout GONE, the ImageView GONE, and the
                // color_eae8e8 background.
                if (deviceVideoStatus != null) {
                    deviceVideoStatusIsNumVisisble = deviceVideoStatus.isNumVisisble();
                    deviceVideoStatusIsDeviceStatus = deviceVideoStatus.isDeviceStatus();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(deviceVideoStatusIsNumVisisble) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(deviceVideoStatusIsDeviceStatus) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // isNumVisisble drives two outputs. True gives VISIBLE and color_334343; false gives
            // GONE and color_eae8e8.
            mboundView3Visibility = deviceVideoStatusIsNumVisisble ? View.VISIBLE : View.GONE;
            addedImageViewBackgroundColor = getColorFromResource(this.addedImageView,
                    deviceVideoStatusIsNumVisisble ? R.color.color_334343 : R.color.color_eae8e8);
            statusLayoutVisibility = deviceVideoStatusIsDeviceStatus ? View.VISIBLE : View.GONE;
        }

        // This uses the same 0x3 mask as above, so views are written only after a new status or
        // invalidateAll. A pass with neither bit set writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            this.statusLayout.setVisibility(statusLayoutVisibility);
            ViewBindingAdapter.setBackground(this.addedImageView, Converters.convertColorToDrawable(addedImageViewBackgroundColor));
            this.mboundView3.setVisibility(mboundView3Visibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceVideoStatus
        flag 1 (0x2L): null
        flags 2-3 (0x4L, 0x8L): deviceVideoStatus.isDeviceStatus false / true
        flags 4-7 (0x10L, 0x40L / 0x20L, 0x80L): deviceVideoStatus.isNumVisisble false / true
    flag mapping end*/
}
