/*
 * Concrete binding for the bottom media panel that turns a capture button click into a call on the
 * view model. mDirtyFlags uses bit 1 for the device uid, bit 2 for the view model and bit 4 for a
 * full invalidation. The setters and invalidateAll set bits under the instance lock and then
 * request a rebind; executeBindings later reads and clears them. Only the full-invalidation bit
 * causes view work, which attaches one shared click listener to captureBtn. That listener reads
 * the current view model and uid when each click arrives, so later setter calls take effect
 * without touching the view again.
 */
package com.torrelia.care.viewer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.generated.callback.OnClickListener;
import com.torrelia.grouping.ui.GroupVideoViewModel;

/**
 * Implementing the Listener lets the click object created with source id 1 call back into
 * _internalCallbackOnClick on this binding.
 */
public class LiveVideoBottomMediaCtrlPanelBindingImpl extends LiveVideoBottomMediaCtrlPanelBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps layout ids to slots in the array built by mapBindings; slot 0 (root) and slot 1
        // (captureBtn) are not listed here. For example, R.id.capture_img goes to slot 3, which
        // the constructor passes on as captureImg.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.capture_rl, 2);
        sViewsWithIds.put(R.id.capture_img, 3);
        sViewsWithIds.put(R.id.video_ic_buzzer_layout, 4);
        sViewsWithIds.put(R.id.video_ic_buzzer_iv, 5);
        sViewsWithIds.put(R.id.video_ic_buzzer_tv, 6);
        sViewsWithIds.put(R.id.video_ic_buzzer_group, 7);
        sViewsWithIds.put(R.id.record_video_rl, 8);
        sViewsWithIds.put(R.id.record_video_img, 9);
    }

    /**
     * Created once per binding and reused; every full invalidation sets this same instance on
     * captureBtn again.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags;

    public LiveVideoBottomMediaCtrlPanelBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                    @NonNull View root) {
        // Ten slots cover indexes 0 to 9, the highest in use being 9 for the record image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10,
                sIncludes, sViewsWithIds));
    }

    private LiveVideoBottomMediaCtrlPanelBindingImpl(DataBindingComponent bindingComponent,
                                                     View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not slot order, so slot 3 becomes
        // captureImg, slot 1 becomes captureBtn and slot 0 becomes rootLayout.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[3],
                (android.widget.RelativeLayout) bindings[2],
                (android.widget.ImageView) bindings[1],
                (android.widget.ImageView) bindings[9],
                (android.widget.RelativeLayout) bindings[8],
                (androidx.constraintlayout.widget.Group) bindings[7],
                (androidx.appcompat.widget.AppCompatImageView) bindings[5],
                (android.view.View) bindings[4],
                (androidx.appcompat.widget.AppCompatTextView) bindings[6],
                (android.widget.LinearLayout) bindings[0]);
        // Setting -1 turns on every bit, but invalidateAll below replaces the value with 4, so the
        // first pass sees only the full-invalidation bit.
        this.mDirtyFlags = -1L;
        // captureBtn and the root were found by tag rather than by id, and their tags are cleared
        // once mapping is done.
        this.captureBtn.setTag(null);
        this.rootLayout.setTag(null);
        // Records this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Runs after mCallback1 is assigned, so the pending pass attaches a non-null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so bits 1 and 2 are dropped; bit 4 is the only bit
            // executeBindings checks.
            mDirtyFlags = 4L;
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
        // These are the same ids passed to notifyPropertyChanged for the uid and the view model.
        // Any other id returns false so the caller knows this layout has no such variable, and a
        // non-null value of the wrong type fails the cast.
        if (19 == variableId) {
            setDeviceUid((String) variable);
        } else if (58 == variableId) {
            setViewModel((GroupVideoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDeviceUid(@Nullable String DeviceUid) {
        // The field is written before the flag is set and the rebind is requested, so any pass
        // triggered by this call sees the new value.
        this.mDeviceUid = DeviceUid;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Notifies callbacks registered on this binding for property id 19; bit 1 itself causes no
        // view work.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable GroupVideoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 2 is recorded, but the new model reaches clicks only because the click handler
            // reads mViewModel directly.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are tracked and this always reports
        // no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attaching the listener once is enough, because the listener reads the current fields
            // on every click.
            this.captureBtn.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel
        GroupVideoViewModel viewModel = mViewModel;
        // deviceUid
        String deviceUid = mDeviceUid;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // When the view model is null the click is ignored; a null uid is still passed through to
        // trackView along with the clicked view.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.trackView(callbackArg_0, deviceUid);
        }
    }
}
