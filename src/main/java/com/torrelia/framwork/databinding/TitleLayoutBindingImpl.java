/*
 * Binds a BaseFragment's title state to the title bar and forwards back and right-button clicks to
 * the fragment. Each rebind follows a chain: the fragment's mField, which is an ObservableField
 * holding a TitleStatus, and then that TitleStatus. Both are registered as observed local fields,
 * so replacing the status or changing a status property marks the binding dirty. executeBindings
 * takes and clears the dirty bits under the lock, walks the chain, moves the two observers onto
 * whatever objects it found, and then sets visibility and text. Bit 0x8, set only by
 * invalidateAll, also attaches the click listeners.
 */
package com.torrelia.framwork.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrelia.framwork.BR;
import com.torrelia.framwork.base.BaseFragment;
import com.torrelia.framwork.generated.callback.OnClickListener;

public class TitleLayoutBindingImpl extends TitleLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    /**
     * Nonzero means a pass is pending. The constructor's invalidateAll replaces this with 0x8.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public TitleLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }
    private TitleLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes the TitleStatus and slot 1 the ObservableField holding
        // it. These indexes must match the ones used by updateRegistration and onFieldChange
        // below.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.backContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rightButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are 0x1 for a status property change, 0x2 for a replaced field value,
                // 0x4 for a new fragment and 0x8 for full invalidation. All four fall in the 0xf
                // mask, so any of them re-reads the whole chain.
                mDirtyFlags = 0x8L;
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
        if (BR.fragment == variableId) {
            setFragment((com.torrelia.framwork.base.BaseFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable BaseFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Registers nothing itself. The next executeBindings reads mField from the new
            // fragment and moves the observers to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Returning true means a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeStatus((com.torrelia.framwork.bean.TitleStatus) object, fieldId);
            case 1 :
                return onChangeFieldStatus((androidx.databinding.ObservableField<com.torrelia.framwork.bean.TitleStatus>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatus(com.torrelia.framwork.bean.TitleStatus status, int fieldId) {
        // Only the status property id counts; changes to other TitleStatus properties are ignored
        // here.
        if (fieldId == BR.status) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFieldStatus(androidx.databinding.ObservableField<com.torrelia.framwork.bean.TitleStatus> fieldStatus, int fieldId) {
        // Only notifications carrying the all-properties id mark the binding dirty. Any other id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String statusRightText = null;
        com.torrelia.framwork.base.BaseFragment fragment = mFragment;
        boolean statusBackVisible = false;
        java.lang.String statusTitle = null;
        com.torrelia.framwork.bean.TitleStatus status = null;
        int fragmentBackVISIBLEGONE = 0;
        androidx.databinding.ObservableField<com.torrelia.framwork.bean.TitleStatus> fragmentField = null;
        boolean statusNextStepVisible = false;
        int statusNextStepVisibleRightButtonVISIBLEINVISIBLE = 0;

        if ((dirtyFlags & 0xfL) != 0) {


                if (fragment != null) {
                    // read fragment.mField
                    fragmentField = fragment.mField;
                }
                // Registering null, when the fragment or its mField is null, drops the old
                // observer, so a replaced fragment's field stops triggering rebinds.
                updateRegistration(1, fragmentField);


                if (fragmentField != null) {
                    // read fragment.mField.get()
                    status = fragmentField.get();
                }
                // Moves the status observer to the value currently held, so both a later set on
                // mField and edits to the new status reach onFieldChange.
                updateRegistration(0, status);


                // A null anywhere in the chain leaves the defaults: null texts and both flags
                // false.
                if (status != null) {
                    // read status.title
                    statusTitle = status.getTitle();
                    // read status.backVisible
                    statusBackVisible = status.isBackVisible();
                    // read status.rightText
                    statusRightText = status.getRightText();
                    // read status.nextStepVisible
                    statusNextStepVisible = status.isNextStepVisible();
                }
            if((dirtyFlags & 0xfL) != 0) {
                if(statusBackVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xfL) != 0) {
                if(statusNextStepVisible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read (status.backVisible) ? (View.VISIBLE) : (View.GONE)
                fragmentBackVISIBLEGONE = ((statusBackVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (status.nextStepVisible) ? (View.VISIBLE) : (View.INVISIBLE)
                statusNextStepVisibleRightButtonVISIBLEINVISIBLE = ((statusNextStepVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Example: backVisible true and nextStepVisible false make backContainer VISIBLE and
        // rightButton INVISIBLE, which keeps its space. With backVisible false, backContainer
        // would instead be removed from the layout with GONE.
        if ((dirtyFlags & 0xfL) != 0) {

            this.backContainer.setVisibility(fragmentBackVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightButton, statusRightText);
            this.rightButton.setVisibility(statusNextStepVisibleRightButtonVISIBLEINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, statusTitle);
        }
        // Listeners are attached only on full invalidation. Later fragment changes keep them, and
        // the handlers read mFragment at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.backContainer.setOnClickListener(mCallback3);
            this.rightButton.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.torrelia.framwork.base.BaseFragment fragment = mFragment;



        // sourceId 1 comes from mCallback3 on backContainer and calls backClick; 2 comes from
        // mCallback4 on rightButton and calls nextStep. With no fragment bound, clicks do nothing.
        switch(sourceId) {
            case 1: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // fragment.backClick()



                    fragment.backClick();
                }
                break;
            }
            case 2: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // fragment.nextStep()



                    fragment.nextStep();
                }
                break;
            }
        }
    }
}
