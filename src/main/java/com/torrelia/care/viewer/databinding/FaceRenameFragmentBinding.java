/*
 * Binds a form screen made of a title bar, an EditText, a Button, two prompt text views and two
 * divider views under a ConstraintLayout root. inflate produces the tree and defers to bind. bind
 * resolves seven children in a fixed order and wraps the title view in a BaseTitleLayoutBinding.
 * Only after all of that succeeds is the constructor called, so a caller never receives an
 * instance with a missing view. A miss throws a NullPointerException carrying the resource name of
 * the first id not found.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;
import com.torrelia.framwork.databinding.BaseTitleLayoutBinding;

public final class FaceRenameFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final TextView createNamePrompt;

  @NonNull
  public final EditText faceNameEdit;

  @NonNull
  public final TextView faceRenamePrompt;

  /**
   * line1 and line2 are plain View fields, so their lookups accept any view class under those ids.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * This holds the nested binding for the title bar, not the title view itself.
   */
  @NonNull
  public final BaseTitleLayoutBinding titleLayout;

  public FaceRenameFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDone,
      @NonNull TextView createNamePrompt, @NonNull EditText faceNameEdit,
      @NonNull TextView faceRenamePrompt, @NonNull View line1, @NonNull View line2,
      @NonNull BaseTitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.createNamePrompt = createNamePrompt;
    this.faceNameEdit = faceNameEdit;
    this.faceRenamePrompt = faceRenamePrompt;
    this.line1 = line1;
    this.line2 = line2;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaceRenameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaceRenameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout parameters only, and the root is attached below when asked.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.face_rename_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaceRenameFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id names the view that was not found.
    int id;
    // Lookups stop at the first miss. If face_name_edit and line1 are both absent, the exception
    // names face_name_edit.
    missingId: {
      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.create_name_prompt;
      TextView createNamePrompt = ViewBindings.findChildViewById(rootView, id);
      if (createNamePrompt == null) {
        break missingId;
      }

      id = R.id.face_name_edit;
      EditText faceNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (faceNameEdit == null) {
        break missingId;
      }

      // The field faceRenamePrompt is filled from the id face_rename_propmt. Keep that exact
      // spelling when editing the layout.
      id = R.id.face_rename_propmt;
      TextView faceRenamePrompt = ViewBindings.findChildViewById(rootView, id);
      if (faceRenamePrompt == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Wrapping runs only after every other child was found. A throw from the nested bind leaves
      // no instance of this class.
      BaseTitleLayoutBinding binding_titleLayout = BaseTitleLayoutBinding.bind(titleLayout);

      // The root is cast, so a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      return new FaceRenameFragmentBinding((ConstraintLayout) rootView, btnDone, createNamePrompt,
          faceNameEdit, faceRenamePrompt, line1, line2, binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
