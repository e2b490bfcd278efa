/*
 * Keeps the default tone-setting row in step with a RecordingStatu: the label shows its text, the
 * container is GONE when it is hidden, and the icon is VISIBLE only when it is checked. Setters
 * and field-change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock and touches only the views whose mask they hit.
 * A click on the root reaches _internalCallbackOnClick, which passes the status id to the
 * ItemClick.
 */
package com.torrelia.prompttone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.prompttone.BR;

/**
 * Concrete binding. The root view's click routes through mCallback1 (source id 1) to
 * _internalCallbackOnClick.
 */
public class ToneSettingDefaultLayoutBindingImpl extends ToneSettingDefaultLayoutBinding implements com.torrelia.prompttone.generated.callback.OnClickListener.Listener {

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
  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  public ToneSettingDefaultLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // There are 4 bound views: index 0 is the root ConstraintLayout, 1 the icon, 2 the label and 3
    // the container; none is looked up by id, so sViewsWithIds stays null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ToneSettingDefaultLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[1]
        , (android.view.View) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.icon.setTag(null);
    this.container.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.label.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.torrelia.prompttone.generated.callback.OnClickListener(this, 1);
    // This leaves only the full-refresh bit 0x10 set, and that bit hits every mask in
    // executeBindings, so the first pass sets all three views and attaches the click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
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

  /**
   * Returns false for any id other than recordingStatu or itemClick, so a caller can tell that the
   * variable does not belong to this layout.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.recordingStatu == variableId) {
      setRecordingStatu((com.torrelia.prompttone.bean.RecordingStatu) variable);
    }
    else if (BR.itemClick == variableId) {
      setItemClick((com.torrelia.prompttone.callback.ItemClick) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRecordingStatu(@Nullable com.torrelia.prompttone.bean.RecordingStatu RecordingStatu) {
    // Moves observation slot 0 from the old status to the new one, or clears it on null, so that
    // property changes of the new object reach onFieldChange.
    updateRegistration(0, RecordingStatu);
    this.recordingStatu = RecordingStatu;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.recordingStatu);
    super.requestRebind();
  }
  @Override
  public void setItemClick(@Nullable com.torrelia.prompttone.callback.ItemClick ItemClick) {
    // Bit 0x2 is in no mask of executeBindings, so no view is rebound; the click handler reads the
    // field when the click happens.
    this.itemClick = ItemClick;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.itemClick);
    super.requestRebind();
  }

  /**
   * Slot 0 is the only observed object. Returning true makes the base class request a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeRecordingStatu((com.torrelia.prompttone.bean.RecordingStatu) object, fieldId);
    }
    return false;
  }
  /**
   * Maps a notification to a dirty bit: all to 0x1, hidden to 0x4 and text to 0x8. Any other field
   * id marks nothing and returns false, so no rebind follows.
   */
  private boolean onChangeRecordingStatu(com.torrelia.prompttone.bean.RecordingStatu RecordingStatu, int fieldId) {
    if (fieldId == BR.all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.hidden) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == BR.text) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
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
      // Copying and zeroing the flags in one locked step means that a change reported while the
      // views are being set starts a new pass instead of being lost.
      mDirtyFlags = 0;
    }
    com.torrelia.prompttone.bean.RecordingStatu recordingStatu = this.recordingStatu;
    int recordingStatuGone = 0;
    java.lang.String recordingStatuText = null;
    boolean recordingStatuHidden = false;
    int recordingStatuHiddenShowInvisible = 0;

    // 0x15 covers the whole object, hidden or a full refresh and drives both visibilities; 0x19
    // covers the object, text or a refresh and drives the label. For a hidden change alone (0x4),
    // 0x4 & 0x15 is nonzero and 0x4 & 0x19 is zero, so only the icon and the container change.
    if ((dirtyFlags & 0x1dL) != 0) {


      // A null status reads as not hidden and not checked, which leaves the container VISIBLE, the
      // icon INVISIBLE and the label text null.
      if ((dirtyFlags & 0x15L) != 0) {
          // read recordingStatu.hidden
          recordingStatuHidden = (recordingStatu != null) ? recordingStatu.isHidden() : false;
        if((dirtyFlags & 0x15L) != 0) {
          if(recordingStatuHidden) {
                dirtyFlags |= 0x100L;
          }
          else {
                dirtyFlags |= 0x80L;
          }
        }
          // read recordingStatu.hidden ? View.GONE : View.VISIBLE
          recordingStatuGone = ((recordingStatuHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
      }
      if ((dirtyFlags & 0x19L) != 0) {


          // read recordingStatu.text
          recordingStatuText = (recordingStatu != null) ? recordingStatu.getText() : null;
      }
      if ((dirtyFlags & 0x15L) != 0) {


          // read recordingStatu.checked ? View.VISIBLE : View.INVISIBLE
          recordingStatuHiddenShowInvisible = ((recordingStatu != null) ? recordingStatu.isChecked() : false)
              ? (android.view.View.VISIBLE)
              : (android.view.View.INVISIBLE);
      }
    }
    if ((0x15L & dirtyFlags) != 0) {

      this.icon.setVisibility(recordingStatuHiddenShowInvisible);
    }
    if ((0x15L & dirtyFlags) != 0) {

      this.container.setVisibility(recordingStatuGone);
    }
    // Only a full refresh sets the listener, so it is attached once and later updates leave it in
    // place.
    if ((0x10L & dirtyFlags) != 0) {

      this.mboundView0.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x19L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, recordingStatuText);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // recordingStatu != null
    boolean recordingStatuJavaLangObjectNull = false;
    // itemClick
    com.torrelia.prompttone.callback.ItemClick itemClick = this.itemClick;
    // itemClick != null
    boolean itemClickJavaLangObjectNull = false;
    // recordingStatu
    com.torrelia.prompttone.bean.RecordingStatu recordingStatu = this.recordingStatu;


    // The fields are read once into locals. The click reaches onItemClick only when both itemClick
    // and the status are set, and it is dropped otherwise. sourceId goes unchecked because only
    // one listener exists.
    itemClickJavaLangObjectNull = (itemClick) != (null);
    if (itemClickJavaLangObjectNull) {




      recordingStatuJavaLangObjectNull = (recordingStatu) != (null);
      if (recordingStatuJavaLangObjectNull) {


        itemClick.onItemClick(recordingStatu.getId());
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
