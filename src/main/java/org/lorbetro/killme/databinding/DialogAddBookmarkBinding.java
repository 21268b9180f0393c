/*
 * Binds the dialog_add_bookmark layout, giving typed references to two TextViews, an EditText and
 * a LinearLayout under a ConstraintLayout root. inflate builds the tree and passes it to bind,
 * which checks the four ids in order and throws naming the first missing one. A returned binding
 * therefore has every field set.
 */
package org.lorbetro.killme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.lorbetro.killme.R;

public final class DialogAddBookmarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The capitalised fields (CloseAddSave, MySaveBtn, SaveEditText) keep the exact R.id names, so
   * they read like type names but are instance fields.
   */
  @NonNull
  public final TextView CloseAddSave;

  /**
   * A TextView, not a Button; the view in the layout must be a TextView or a subclass for bind's
   * assignment to succeed.
   */
  @NonNull
  public final TextView MySaveBtn;

  /**
   * Must be an EditText or a subclass; bind fails with ClassCastException if the layout uses some
   * other view under this id.
   */
  @NonNull
  public final EditText SaveEditText;

  @NonNull
  public final LinearLayout addFavoriteTitle;

  private DialogAddBookmarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView CloseAddSave, @NonNull TextView MySaveBtn, @NonNull EditText SaveEditText,
      @NonNull LinearLayout addFavoriteTitle) {
    this.rootView = rootView;
    this.CloseAddSave = CloseAddSave;
    this.MySaveBtn = MySaveBtn;
    this.SaveEditText = SaveEditText;
    this.addFavoriteTitle = addFavoriteTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed only while attachToParent is false; otherwise addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_add_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddBookmarkBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.CloseAddSave;
      TextView CloseAddSave = rootView.findViewById(id);
      if (CloseAddSave == null) {
        break missingId;
      }

      id = R.id.MySaveBtn;
      TextView MySaveBtn = rootView.findViewById(id);
      if (MySaveBtn == null) {
        break missingId;
      }

      id = R.id.SaveEditText;
      EditText SaveEditText = rootView.findViewById(id);
      if (SaveEditText == null) {
        break missingId;
      }

      id = R.id.addFavoriteTitle;
      LinearLayout addFavoriteTitle = rootView.findViewById(id);
      if (addFavoriteTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null; the root must be a ConstraintLayout
      // for this cast to pass.
      return new DialogAddBookmarkBinding((ConstraintLayout) rootView, CloseAddSave, MySaveBtn,
          SaveEditText, addFavoriteTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
