/*
 * Binds one cruising task row: the switch shows the model's open flag, and tapping the action
 * image asks the view model to handle a click for that model. Setters store the variable, set
 * their dirty bit and request a rebind. executeBindings snapshots and clears the bits under the
 * lock and then reapplies only the views whose bits are set. The click path reads both variables
 * at click time, so swapping either one takes effect without re-attaching the listener, which is
 * attached once on a full refresh.
 */
package com.torrelia.care.viewer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.generated.callback.OnClickListener;
import com.torrelia.care.viewer.preset.CruisingTaskScrollingView;
import com.torrelia.care.viewer.preset.model.IntelligentCruiseModel;
import com.torrelia.care.viewer.preset.viewmodle.CruisingTaskViewModel;
import com.torrelia.framwork.view.SwitchButton;

public class CruisingTaskItemLayoutBindingImpl extends CruisingTaskItemLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 2 come from tags in the layout, and these ids fill slots 3 to 5 of the
        // six-slot array.
        sViewsWithIds.put(R.id.task_number_tv, 3);
        sViewsWithIds.put(R.id.intelligent_cruise_tv, 4);
        sViewsWithIds.put(R.id.task_icon_view, 5);
    }
    // listeners
    @Nullable
    private final View.OnClickListener callback1;
    private long mDirtyFlags = -1L;

    public CruisingTaskItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CruisingTaskItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array is unpacked out of order to match the base constructor's parameter list. For
        // example, slot 1 becomes the action image and slot 2 the switch.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (SwitchButton) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (AppCompatImageView) bindings[1]
            , (CruisingTaskScrollingView) bindings[5]
            , (TextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.switchButton.setTag(null);
        this.actionImage.setTag(null);
        setRootTag(root);
        // listeners
        callback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. Both the 0x5 switch mask and the 0x4 listener mask
                // include it.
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
        // Ids 35 and 58 select the model and the view model. Any other id is rejected with false.
        if (35 == variableId) {
            setModel((IntelligentCruiseModel) variable);
        }
        else if (58 == variableId) {
            setViewModel((CruisingTaskViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable IntelligentCruiseModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable CruisingTaskViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in neither mask of executeBindings, so this rebind updates no view. The
            // new view model is still used because clicks read mViewModel directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // The model is passed on even when it is null; only a null view model stops the click.
        IntelligentCruiseModel model = mModel;
        CruisingTaskViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onCruiseViewClick(view, model);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IntelligentCruiseModel model = mModel;

        // This is nonzero when the model changed or on a full refresh. Dirty 0x1 gives 0x1, while
        // 0x2 alone gives 0, so a change of view model leaves the switch as it is.
        long flag0Getter = (dirtyFlags) & 0x5L;
        boolean modelOpenFlag = false;
        // model.openFlag
        if (flag0Getter != 0 && model != null) {
            // A null model leaves modelOpenFlag false, so the switch is set to unchecked rather
            // than kept at its old state.
            modelOpenFlag = model.getOpenFlag();
        }
        if ((flag0Getter) != 0) {
            this.switchButton.setChecked(modelOpenFlag);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionImage.setOnClickListener(callback1);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
