/*
 * Binds a RootDialogConfig to the dialog layout's views and sends clicks on the two buttons back
 * to the config. setDialogInfo stores the config, marks bit 0x1 dirty and requests a rebind, while
 * invalidateAll marks bit 0x2. executeBindings later takes and clears the flags under the object
 * lock, reads every config getter once, and pushes text, colors, backgrounds and visibility to the
 * views. Only bit 0x2 installs the click listeners, so they are attached on the first pass after
 * construction. The config is not observed for changes, so edits to it show only after
 * setDialogInfo or invalidateAll is called again.
 */
package com.torrelia.framwork.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrelia.framwork.BR;
import com.torrelia.framwork.R;
import com.torrelia.framwork.RootDialogConfig;
import com.torrelia.framwork.generated.callback.OnClickListener;

public class RootDialogLayoutBindingImpl extends RootDialogLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        // Index 5 of the mapped views array is filled from the view with id line, which becomes
        // the divider field. The other indexes come from the layout's binding tags.
        VIEWS_WITH_IDS.put(R.id.line, 5);
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with 0x2, and
     * any nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public RootDialogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: indexes 0 to 4 hold the root and the four tagged views, and 5 holds the
        // divider found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }
    private RootDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order decides which view lands in which field: 3 is cancelButton, 2 is messageText,
        // 5 is divider, 4 is confirmButton and 1 is extraText.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the view tags that were read during mapping.
        this.cancelButton.setTag(null);
        this.messageText.setTag(null);
        // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.confirmButton.setTag(null);
        this.extraText.setTag(null);
        // Stores this binding on the root view so that ViewDataBinding.bind or getBinding on that
        // view can find it again.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // Schedules the first pass, which sets the listeners and binds with a null config.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending 0x1 is dropped. The config is
                // still re-read because 0x2 also falls inside the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the config bit from setDialogInfo, means executeBindings has
            // not yet run for that change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only dialogInfo is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (BR.dialogInfo == variableId) {
            setDialogInfo((RootDialogConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialogInfo(@Nullable RootDialogConfig DialogInfo) {
        // The field is written before the flag, so the pass triggered below always reads this
        // config. A null config binds all defaults.
        this.mDialogInfo = DialogInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that dialogInfo changed. The view update itself waits
        // for requestRebind.
        notifyPropertyChanged(BR.dialogInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them under the lock. A setDialogInfo that arrives while the
        // views are being updated sets new bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dialogInfoGravity = 0;
        java.lang.String dialogInfoTitle = null;
        int dialogInfoBackgroundRes = 0;
        java.lang.String dialogInfoMessage = null;
        int dialogInfoTextColor = 0;
        boolean dialogInfoCancelable = false;
        java.lang.String dialogInfoConfirmText = null;
        int dialogInfoIconResId = 0;
        java.lang.String dialogInfoCancelText = null;
        boolean dialogInfoOutsideCancelable = false;
        int dialogInfoCancelableJavaLangObjectNullDialogInfoCancelableVISIBLEGONE = 0;
        int dialogInfoOutsideCancelableVISIBLEGONE = 0;
        boolean dialogInfoShowClose = false;
        int dialogInfoShowCloseVISIBLEGONE = 0;
        // Read once into a local so the whole pass uses one config, even if setDialogInfo swaps it
        // in the meantime.
        com.torrelia.framwork.RootDialogConfig dialogInfo = mDialogInfo;
        android.graphics.drawable.ColorDrawable androidxDatabindingConvertersConvertColorToDrawableDialogInfoTextColor = null;
        android.graphics.drawable.ColorDrawable androidxDatabindingConvertersConvertColorToDrawableDialogInfoBackgroundRes = null;

        // Either 0x1 (config set) or 0x2 (full invalidation) re-reads all properties. With a null
        // config every value keeps its default: null strings, 0 ints and false flags.
        if ((dirtyFlags & 0x3L) != 0) {



                if (dialogInfo != null) {
                    // read dialogInfo.confirmText
                    dialogInfoConfirmText = dialogInfo.getConfirmText();
                    // read dialogInfo.gravity
                    dialogInfoGravity = dialogInfo.getGravity();
                    // read dialogInfo.textColor
                    dialogInfoTextColor = dialogInfo.getTextColor();
                    // read dialogInfo.iconResId
                    dialogInfoIconResId = dialogInfo.getIconResId();
                    // read dialogInfo.title
                    dialogInfoTitle = dialogInfo.getTitle();
                    // read dialogInfo.backgroundRes
                    dialogInfoBackgroundRes = dialogInfo.getBackgroundRes();
                    // read dialogInfo.message
                    dialogInfoMessage = dialogInfo.getMessage();
                    // read dialogInfo.outsideCancelable
                    dialogInfoOutsideCancelable = dialogInfo.isOutsideCancelable();
                    // read dialogInfo.cancelText
                    dialogInfoCancelText = dialogInfo.getCancelText();
                    // read dialogInfo.cancelable
                    dialogInfoCancelable = dialogInfo.isCancelable();
                    // read dialogInfo.showClose
                    dialogInfoShowClose = dialogInfo.isShowClose();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(dialogInfoOutsideCancelable) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dialogInfoCancelable) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dialogInfoShowClose) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read (dialogInfo.cancelable) ? (View.VISIBLE) : (View.GONE)
                dialogInfoCancelableJavaLangObjectNullDialogInfoCancelableVISIBLEGONE = ((dialogInfoCancelable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (dialogInfo.outsideCancelable) ? (View.VISIBLE) : (View.GONE)
                dialogInfoOutsideCancelableVISIBLEGONE = ((dialogInfoOutsideCancelable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (dialogInfo.showClose) ? (View.VISIBLE) : (View.GONE)
                dialogInfoShowCloseVISIBLEGONE = ((dialogInfoShowClose) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidx.databinding.adapters.Converters.convertColorToDrawable(dialogInfo.textColor)
                androidxDatabindingConvertersConvertColorToDrawableDialogInfoTextColor = androidx.databinding.adapters.Converters.convertColorToDrawable(dialogInfoTextColor);
                // read androidx.databinding.adapters.Converters.convertColorToDrawable(dialogInfo.backgroundRes)
                androidxDatabindingConvertersConvertColorToDrawableDialogInfoBackgroundRes = androidx.databinding.adapters.Converters.convertColorToDrawable(dialogInfoBackgroundRes);
        }
        // Visibility is driven by showClose for cancelButton, outsideCancelable for confirmButton
        // and cancelable for extraText; true maps to VISIBLE and false to GONE. Example with a
        // null config: all three views are GONE, the texts are null, setTextColor receives 0
        // (fully transparent), and both backgrounds become ColorDrawables of 0.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelButton, dialogInfoConfirmText);
            this.cancelButton.setTextColor(dialogInfoIconResId);
            this.cancelButton.setVisibility(dialogInfoShowCloseVISIBLEGONE);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.cancelButton, androidxDatabindingConvertersConvertColorToDrawableDialogInfoBackgroundRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, dialogInfoTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmButton, dialogInfoCancelText);
            this.confirmButton.setTextColor(dialogInfoGravity);
            this.confirmButton.setVisibility(dialogInfoOutsideCancelableVISIBLEGONE);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.confirmButton, androidxDatabindingConvertersConvertColorToDrawableDialogInfoTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extraText, dialogInfoMessage);
            this.extraText.setVisibility(dialogInfoCancelableJavaLangObjectNullDialogInfoCancelableVISIBLEGONE);
        }
        // Only bit 0x2 installs the listeners, so setDialogInfo alone never re-attaches them. They
        // stay on the buttons from the first pass.
        if ((dirtyFlags & 0x2L) != 0) {

            this.cancelButton.setOnClickListener(mCallback1);
            this.confirmButton.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // dialogInfo != null
        boolean dialogInfoJavaLangObjectNull = false;
        // dialogInfo
        com.torrelia.framwork.RootDialogConfig dialogInfo = mDialogInfo;



        // sourceId is the id given to the listener: 1 for mCallback1 on cancelButton and 2 for
        // mCallback2 on confirmButton. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // dialogInfo != null
                dialogInfoJavaLangObjectNull = (dialogInfo) != (null);
                // With no config bound the click is dropped. Otherwise the clicked view is passed
                // to notifyClick, so the config tells the two buttons apart by that view.
                if (dialogInfoJavaLangObjectNull) {
                    // dialogInfo.notifyClick(view)




                    dialogInfo.notifyClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // dialogInfo != null
                dialogInfoJavaLangObjectNull = (dialogInfo) != (null);
                // Handled the same way as case 1, so both buttons report through the same
                // notifyClick method.
                if (dialogInfoJavaLangObjectNull) {
                    // dialogInfo.notifyClick(view)




                    dialogInfo.notifyClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
