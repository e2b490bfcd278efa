/*
 * Keeps a tone-setting list row in step with a RecordingStatu: the title and subtitle show its
 * title and text, the divider is GONE when it is hidden, and the leading icon is VISIBLE only when
 * it is checked. Setters and field-change callbacks OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose mask they hit. Taps on the row and on the trailing icon go through two listeners to
 * _internalCallbackOnClick, which passes the status id to onItemClick or onIconClick.
 */
package com.torrelia.prompttone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.prompttone.BR;

public class ToneSettingItemLayoutBindingImpl extends ToneSettingItemLayoutBinding implements com.torrelia.prompttone.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // contentLayout is found by its id and stored at index 6. The other views are found by the
    // tags that setTag(null) clears in the constructor, which is why contentLayout's tag is left
    // alone.
    sViewsWithIds.put(com.torrelia.prompttone.R.id.content_layout, 6);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  public ToneSettingItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // There are 7 slots: 0 is the root, 1 the leading icon, 2 the subtitle, 3 the title, 4 the
    // trailing icon, 5 the divider and 6 the content layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ToneSettingItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.view.View) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.leadingIcon.setTag(null);
    this.trailingIcon.setTag(null);
    this.divider.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new com.torrelia.prompttone.generated.callback.OnClickListener(this, 2);
    mCallback1 = new com.torrelia.prompttone.generated.callback.OnClickListener(this, 1);
    // Sets the full-refresh bit 0x20, which hits every mask in executeBindings, so the first pass
    // fills all the views and attaches both listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x20L;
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
    // Moves observation slot 0 to the new status, or clears it on null, so its property
    // notifications reach onFieldChange.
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
    // No mask in executeBindings includes 0x2, so changing itemClick rebinds no view; both click
    // cases read the field at tap time.
    this.itemClick = ItemClick;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.itemClick);
    super.requestRebind();
  }

  /**
   * Slot 0 is the only observed object, and returning true makes the base class request a rebind.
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
   * Notifications map to bits: all to 0x1, hidden to 0x4, text to 0x8 and title to 0x10. Any other
   * field id marks nothing and returns false.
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
    else if (fieldId == BR.title) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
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
      // Copying and clearing under the lock means that a change reported while the views update
      // starts a fresh pass instead of being lost.
      mDirtyFlags = 0;
    }
    com.torrelia.prompttone.bean.RecordingStatu recordingStatu = this.recordingStatu;
    java.lang.String recordingStatuTitle = null;
    int recordingStatuGone = 0;
    java.lang.String recordingStatuText = null;
    boolean recordingStatuHidden = false;
    int recordingStatuHiddenShowInvisible = 0;

    // 0x25 (object, hidden or refresh) drives the leading icon and the divider, 0x31 (object,
    // title or refresh) the title, and 0x29 (object, text or refresh) the subtitle. A title
    // notification alone gives 0x10, which is nonzero only against 0x31, so only titleText is set.
    if ((dirtyFlags & 0x3dL) != 0) {


      // With a null status, hidden and checked read false, so the divider is VISIBLE, the leading
      // icon INVISIBLE and both texts null.
      if ((dirtyFlags & 0x25L) != 0) {
          // read recordingStatu.hidden
          recordingStatuHidden = (recordingStatu != null) ? recordingStatu.isHidden() : false;
        if((dirtyFlags & 0x25L) != 0) {
          if(recordingStatuHidden) {
                dirtyFlags |= 0x200L;
          }
          else {
                dirtyFlags |= 0x100L;
          }
        }
          // read recordingStatu.hidden ? View.GONE : View.VISIBLE
          recordingStatuGone = ((recordingStatuHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
      }
      if ((dirtyFlags & 0x31L) != 0) {


          // read recordingStatu.title
          recordingStatuTitle = (recordingStatu != null) ? recordingStatu.getTitle() : null;
      }
      if ((dirtyFlags & 0x29L) != 0) {


          // read recordingStatu.text
          recordingStatuText = (recordingStatu != null) ? recordingStatu.getText() : null;
      }
      // The leading icon's visibility comes from isChecked but is refreshed under the same 0x25
      // mask as hidden.
      if ((dirtyFlags & 0x25L) != 0) {


          // read recordingStatu.checked ? View.VISIBLE : View.INVISIBLE
          recordingStatuHiddenShowInvisible = ((recordingStatu != null) ? recordingStatu.isChecked() : false)
              ? (android.view.View.VISIBLE)
              : (android.view.View.INVISIBLE);
      }
    }
    if ((0x25L & dirtyFlags) != 0) {

      this.leadingIcon.setVisibility(recordingStatuHiddenShowInvisible);
    }
    // Listeners are attached only on a full refresh: mCallback2 on the trailing icon and
    // mCallback1 on the root row.
    if ((0x20L & dirtyFlags) != 0) {

      this.trailingIcon.setOnClickListener(mCallback2);
      this.mboundView0.setOnClickListener(mCallback1);
    }
    if ((0x25L & dirtyFlags) != 0) {

      this.divider.setVisibility(recordingStatuGone);
    }
    if ((dirtyFlags & 0x31L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, recordingStatuTitle);
    }
    if ((dirtyFlags & 0x29L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, recordingStatuText);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Source 1 is the root row and reports onItemClick; source 2 is the trailing icon and reports
    // onIconClick. Any other id does nothing.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // recordingStatu
        com.torrelia.prompttone.bean.RecordingStatu recordingStatu = this.recordingStatu;
        // itemClick
        com.torrelia.prompttone.callback.ItemClick itemClick = this.itemClick;
        // itemClick != null
        boolean itemClickJavaLangObjectNull = false;
        // recordingStatu != null
        boolean recordingStatuJavaLangObjectNull = false;



        // The fields are read once into locals, and the call is made only when both itemClick and
        // the status are set; otherwise the tap is ignored.
        itemClickJavaLangObjectNull = (itemClick) != (null);
        if (itemClickJavaLangObjectNull) {




          recordingStatuJavaLangObjectNull = (recordingStatu) != (null);
          if (recordingStatuJavaLangObjectNull) {


            itemClick.onItemClick(recordingStatu.getId());
          }
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // recordingStatu
        com.torrelia.prompttone.bean.RecordingStatu recordingStatu = this.recordingStatu;
        // itemClick
        com.torrelia.prompttone.callback.ItemClick itemClick = this.itemClick;
        // itemClick != null
        boolean itemClickJavaLangObjectNull = false;
        // recordingStatu != null
        boolean recordingStatuJavaLangObjectNull = false;



        // The same guards apply as in case 1, so a tap on the icon with no status or no ItemClick
        // is ignored.
        itemClickJavaLangObjectNull = (itemClick) != (null);
        if (itemClickJavaLangObjectNull) {




          recordingStatuJavaLangObjectNull = (recordingStatu) != (null);
          if (recordingStatuJavaLangObjectNull) {


            itemClick.onIconClick(recordingStatu.getId());
          }
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
