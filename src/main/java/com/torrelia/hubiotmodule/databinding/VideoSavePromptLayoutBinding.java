/*
 * Data-binding base for video_save_prompt_layout, the save prompt included in the multiscreen
 * landscape controls: the close button, the prompt text, the share and view-file entries, a bindable
 * Context.
 */
package com.torrelia.hubiotmodule.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;

/**
 * Abstract base that the concrete binding class extends: it holds the four views with ids from
 * video_save_prompt_layout and the Context variable, and leaves storing the variable to the
 * subclass.
 */
public abstract class VideoSavePromptLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closePrompt;

  @NonNull
  public final AppCompatTextView landRecordCapturePrompt;

  @NonNull
  public final AppCompatTextView shareFile;

  @NonNull
  public final AppCompatTextView viewFile;

  /**
   * Set only by the subclass's setContext and read back through getContext; it stays null until
   * someone sets it.
   */
  @Bindable
  protected Context mContext;

  /**
   * The subclass looks the views up in the inflated root and passes them in, so each field is
   * assigned exactly once here.
   */
  protected VideoSavePromptLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closePrompt, AppCompatTextView landRecordCapturePrompt, AppCompatTextView shareFile,
      AppCompatTextView viewFile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closePrompt = closePrompt;
    this.landRecordCapturePrompt = landRecordCapturePrompt;
    this.shareFile = shareFile;
    this.viewFile = viewFile;
  }

  public abstract void setContext(@Nullable Context context);

  @Nullable
  public Context getContext() {
    return mContext;
  }

  @NonNull
  public static VideoSavePromptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates video_save_prompt_layout through the default binding component and returns the
    // binding created for that layout.
    return ViewDataBinding.<VideoSavePromptLayoutBinding>inflateInternal(inflater, R.layout.video_save_prompt_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoSavePromptLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, null, false);
  }

  public static VideoSavePromptLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout; the cast is needed because the inherited
    // bind returns the general binding type.
    return (VideoSavePromptLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.video_save_prompt_layout);
  }
}
