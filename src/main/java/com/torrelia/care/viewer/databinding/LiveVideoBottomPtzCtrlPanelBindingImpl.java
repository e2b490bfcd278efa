/*
 * Concrete binding for the ptz panel that shows or hides the left, right, up and down icons
 * according to what a DeviceInfo reports it can support. mDirtyFlags bit 1 marks a new ptzState
 * and bit 2 a full invalidation. setPtzState and invalidateAll set these bits under the instance
 * lock and request a rebind. executeBindings snapshots and clears the flags, then asks the state
 * once for each direction. Each answer is mapped to VISIBLE or GONE, and the four visibilities are
 * applied together. No listeners are attached and no other views are changed by the pass.
 */
package com.torrelia.care.viewer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;

import ptz.DeviceInfo;

public class LiveVideoBottomPtzCtrlPanelBindingImpl extends LiveVideoBottomPtzCtrlPanelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 5 to 16; slots 0 to 4 are the root and the four direction icons, which
        // the constructor reads as downIcon (1), rightIcon (2), leftIcon (3) and upIcon (4).
        sViewsWithIds.put(R.id.rocker_view, 5);
        sViewsWithIds.put(R.id.fish_zoom_layout, 6);
        sViewsWithIds.put(R.id.imageView23, 7);
        sViewsWithIds.put(R.id.direction_up_imgBtn, 8);
        sViewsWithIds.put(R.id.direction_down_imgBtn, 9);
        sViewsWithIds.put(R.id.lens_button, 10);
        sViewsWithIds.put(R.id.camre_double_device_line, 11);
        sViewsWithIds.put(R.id.plus_double_camer, 12);
        sViewsWithIds.put(R.id.cut_double_camer, 13);
        sViewsWithIds.put(R.id.double_device, 14);
        sViewsWithIds.put(R.id.live_direction_recovery_view, 15);
        sViewsWithIds.put(R.id.added_preset_icon, 16);
    }

    private long mDirtyFlags;

    public LiveVideoBottomPtzCtrlPanelBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                  @NonNull View root) {
        // Seventeen slots cover indexes 0 to 16, the highest in use being 16 for the added preset
        // text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17,
                sIncludes, sViewsWithIds));
    }

    private LiveVideoBottomPtzCtrlPanelBindingImpl(DataBindingComponent bindingComponent,
                                                   View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so slot 16 becomes addedPresetText and
        // slot 5 becomes rockerView.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[16],
                (android.view.View) bindings[11],
                (android.widget.ImageView) bindings[3],
                (android.widget.ImageView) bindings[2],
                (android.widget.ImageView) bindings[4],
                (android.widget.ImageView) bindings[1],
                (android.widget.ImageView) bindings[13],
                (android.widget.ImageButton) bindings[8],
                (android.widget.ImageButton) bindings[9],
                (androidx.constraintlayout.widget.Group) bindings[14],
                (androidx.constraintlayout.widget.Group) bindings[6],
                (android.widget.ImageView) bindings[7],
                (android.widget.TextView) bindings[10],
                (android.widget.TextView) bindings[15],
                (android.widget.ImageView) bindings[12],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (com.torrelia.hubiotmodule.view.RockerView) bindings[5]);
        // Setting -1 turns on every bit, but invalidateAll replaces the value with 2, so the first
        // pass runs as a full invalidation.
        this.mDirtyFlags = -1L;
        // The four direction icons and the root were found by tag, and their tags are cleared once
        // mapping is done.
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.upIcon.setTag(null);
        this.downIcon.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first pass, so the icons get their visibility even if setPtzState is never
        // called; with a null state, all four are hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 2 alone; this is enough because every view update checks for bit 1 or
            // bit 2.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while a setter call or an invalidation has not yet been consumed by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 41 belongs to this layout; any other id returns false, and a non-null value that
        // is not a DeviceInfo fails the cast.
        if (41 == variableId) {
            setPtzState((DeviceInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPtzState(@Nullable DeviceInfo PtzState) {
        // The field is written before the flag is set, so the pass triggered here reads the new
        // state.
        this.mPtzState = PtzState;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so changes inside DeviceInfo are not observed; a new value
        // must go through setPtzState to refresh the icons.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter that runs during this pass sets bits
            // for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once outside the lock; if a setter runs in parallel, it still sets bit 1, so the
        // next pass applies the newer value.
        DeviceInfo ptzState = mPtzState;
        // These zero defaults are never applied, because the final block runs under the same 0x3
        // check as the block that assigns them.
        int ptzStateCanSupportLeftDirectionViewVISIBLEViewGONE = 0;
        int ptzStateCanSupportRightDirectionViewVISIBLEViewGONE = 0;
        int ptzStateCanSupportDownDirectionViewVISIBLEViewGONE = 0;
        int ptzStateCanSupportUpDirectionViewVISIBLEViewGONE = 0;

        // Either bit 1 (a new ptzState) or bit 2 (an invalidation) causes all four directions to
        // be recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean ptzStateCanSupportRightDirection = false;
            boolean ptzStateCanSupportLeftDirection = false;
            boolean ptzStateCanSupportDownDirection = false;
            boolean ptzStateCanSupportUpDirection = false;

            // With a null ptzState, all four flags stay false, so every direction icon ends up
            // GONE.
            if (ptzState != null) {
                // read ptzState.canSupportRightDirection
                ptzStateCanSupportRightDirection = ptzState.canSupportRightDirection();
                // read ptzState.canSupportLeftDirection
                ptzStateCanSupportLeftDirection = ptzState.canSupportLeftDirection();
                // read ptzState.canSupportDownDirection
                ptzStateCanSupportDownDirection = ptzState.canSupportDownDirection();
                // read ptzState.canSupportUpDirection
                ptzStateCanSupportUpDirection = ptzState.canSupportUpDirection();
            }

            if ((dirtyFlags & 0x3L) != 0) {
                if (ptzStateCanSupportRightDirection) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (ptzStateCanSupportLeftDirection) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (ptzStateCanSupportDownDirection) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (ptzStateCanSupportUpDirection) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            // read ptzState.canSupportRightDirection ? View.VISIBLE : View.GONE
            ptzStateCanSupportRightDirectionViewVISIBLEViewGONE = ((ptzStateCanSupportRightDirection) ? (View.VISIBLE) : (View.GONE));
            // read ptzState.canSupportLeftDirection ? View.VISIBLE : View.GONE
            ptzStateCanSupportLeftDirectionViewVISIBLEViewGONE = ((ptzStateCanSupportLeftDirection) ? (View.VISIBLE) : (View.GONE));
            // read ptzState.canSupportDownDirection ? View.VISIBLE : View.GONE
            ptzStateCanSupportDownDirectionViewVISIBLEViewGONE = ((ptzStateCanSupportDownDirection) ? (View.VISIBLE) : (View.GONE));
            // read ptzState.canSupportUpDirection ? View.VISIBLE : View.GONE
            ptzStateCanSupportUpDirectionViewVISIBLEViewGONE = ((ptzStateCanSupportUpDirection) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, a state that supports only left and right leaves leftIcon and rightIcon
            // VISIBLE and upIcon and downIcon GONE; GONE also removes an icon's space from the
            // layout.
            this.leftIcon.setVisibility(ptzStateCanSupportLeftDirectionViewVISIBLEViewGONE);
            this.rightIcon.setVisibility(ptzStateCanSupportRightDirectionViewVISIBLEViewGONE);
            this.upIcon.setVisibility(ptzStateCanSupportUpDirectionViewVISIBLEViewGONE);
            this.downIcon.setVisibility(ptzStateCanSupportDownDirectionViewVISIBLEViewGONE);
        }
    }
}
