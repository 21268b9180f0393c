/*
 * Gives typed access to the views of the activity_select_category layout, so callers need no
 * lookups of their own. Callers either use one of the two inflate methods, which build the view
 * tree and pass its root to bind, or call bind directly on a root they already have. bind resolves
 * twenty child ids under that root and passes them, with the root cast to ConstraintLayout, to the
 * private constructor. If any lookup returns null it throws instead, so a binding object exists
 * only when every view was found. All fields are final and set once, so a binding stays tied to
 * one view tree.
 */
package org.lorbetro.killme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.lorbetro.killme.R;

public final class ActivitySelectCategoryBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and exposed through getRoot; bind casts whatever
   * view it was given to ConstraintLayout, so a root of another type fails with ClassCastException
   * once the lookups have passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Five names (film, health, life, motivation, study) each get a LinearLayout category, a
   * highlight View and a TextView; bookmark has only a LinearLayout, and favorite has only a
   * highlight and a text.
   */
  @NonNull
  public final LinearLayout bookmarkCategory;

  @NonNull
  public final View favoriteHighlight;

  @NonNull
  public final TextView favoriteText;

  @NonNull
  public final LinearLayout filmCategory;

  @NonNull
  public final View filmHighlight;

  @NonNull
  public final TextView filmText;

  @NonNull
  public final LinearLayout healthCategory;

  @NonNull
  public final View healthHighlight;

  @NonNull
  public final TextView healthText;

  @NonNull
  public final LinearLayout lifeCategory;

  @NonNull
  public final View lifeHighlight;

  @NonNull
  public final TextView lifeText;

  @NonNull
  public final LinearLayout motivationCategory;

  @NonNull
  public final View motivationHighlight;

  @NonNull
  public final TextView motivationText;

  /**
   * Declared as TextView, so the view under this id must be a TextView or a subclass; otherwise
   * assigning the findViewById result in bind throws ClassCastException.
   */
  @NonNull
  public final TextView selectCategoryButton;

  @NonNull
  public final LinearLayout studyCategory;

  @NonNull
  public final View studyHighlight;

  @NonNull
  public final TextView studyText;

  /**
   * Typed ConstraintLayout here, while the other bindings in this package resolve an id of the
   * same name to LinearLayout or TextView, so the type depends on which layout the root came from.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   * The argument order must match bind's call exactly: many parameters share a type, so swapping
   * two would still compile but wire the wrong views.
   */
  private ActivitySelectCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bookmarkCategory, @NonNull View favoriteHighlight,
      @NonNull TextView favoriteText, @NonNull LinearLayout filmCategory,
      @NonNull View filmHighlight, @NonNull TextView filmText,
      @NonNull LinearLayout healthCategory, @NonNull View healthHighlight,
      @NonNull TextView healthText, @NonNull LinearLayout lifeCategory,
      @NonNull View lifeHighlight, @NonNull TextView lifeText,
      @NonNull LinearLayout motivationCategory, @NonNull View motivationHighlight,
      @NonNull TextView motivationText, @NonNull TextView selectCategoryButton,
      @NonNull LinearLayout studyCategory, @NonNull View studyHighlight,
      @NonNull TextView studyText, @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.bookmarkCategory = bookmarkCategory;
    this.favoriteHighlight = favoriteHighlight;
    this.favoriteText = favoriteText;
    this.filmCategory = filmCategory;
    this.filmHighlight = filmHighlight;
    this.filmText = filmText;
    this.healthCategory = healthCategory;
    this.healthHighlight = healthHighlight;
    this.healthText = healthText;
    this.lifeCategory = lifeCategory;
    this.lifeHighlight = lifeHighlight;
    this.lifeText = lifeText;
    this.motivationCategory = motivationCategory;
    this.motivationHighlight = motivationHighlight;
    this.motivationText = motivationText;
    this.selectCategoryButton = selectCategoryButton;
    this.studyCategory = studyCategory;
    this.studyHighlight = studyHighlight;
    this.studyText = studyText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root's layout_
   * attributes are not applied and the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivitySelectCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so that layout params are built from it; attaching is
   * done separately with addView. A true attachToParent with a null parent throws
   * NullPointerException at addView. bind searches only the inflated root's own subtree, so
   * attaching first does not change what it finds.
   */
  @NonNull
  public static ActivitySelectCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the ids up in a fixed order and stops at the first null, so the error names only the
   * first absent view even when several are missing. findViewById checks the root itself and then
   * its descendants depth first, so an id used twice resolves to the first match. No inflating
   * happens here; any tree whose ids and view types match can be bound.
   */
  @NonNull
  public static ActivitySelectCategoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.bookmarkCategory;
      LinearLayout bookmarkCategory = rootView.findViewById(id);
      if (bookmarkCategory == null) {
        break missingId;
      }

      id = R.id.favoriteHighlight;
      View favoriteHighlight = rootView.findViewById(id);
      if (favoriteHighlight == null) {
        break missingId;
      }

      id = R.id.favoriteText;
      TextView favoriteText = rootView.findViewById(id);
      if (favoriteText == null) {
        break missingId;
      }

      id = R.id.filmCategory;
      LinearLayout filmCategory = rootView.findViewById(id);
      if (filmCategory == null) {
        break missingId;
      }

      id = R.id.filmHighlight;
      View filmHighlight = rootView.findViewById(id);
      if (filmHighlight == null) {
        break missingId;
      }

      id = R.id.filmText;
      TextView filmText = rootView.findViewById(id);
      if (filmText == null) {
        break missingId;
      }

      id = R.id.healthCategory;
      LinearLayout healthCategory = rootView.findViewById(id);
      if (healthCategory == null) {
        break missingId;
      }

      id = R.id.healthHighlight;
      View healthHighlight = rootView.findViewById(id);
      if (healthHighlight == null) {
        break missingId;
      }

      id = R.id.healthText;
      TextView healthText = rootView.findViewById(id);
      if (healthText == null) {
        break missingId;
      }

      id = R.id.lifeCategory;
      LinearLayout lifeCategory = rootView.findViewById(id);
      if (lifeCategory == null) {
        break missingId;
      }

      id = R.id.lifeHighlight;
      View lifeHighlight = rootView.findViewById(id);
      if (lifeHighlight == null) {
        break missingId;
      }

      id = R.id.lifeText;
      TextView lifeText = rootView.findViewById(id);
      if (lifeText == null) {
        break missingId;
      }

      id = R.id.motivationCategory;
      LinearLayout motivationCategory = rootView.findViewById(id);
      if (motivationCategory == null) {
        break missingId;
      }

      id = R.id.motivationHighlight;
      View motivationHighlight = rootView.findViewById(id);
      if (motivationHighlight == null) {
        break missingId;
      }

      id = R.id.motivationText;
      TextView motivationText = rootView.findViewById(id);
      if (motivationText == null) {
        break missingId;
      }

      id = R.id.selectCategoryButton;
      TextView selectCategoryButton = rootView.findViewById(id);
      if (selectCategoryButton == null) {
        break missingId;
      }

      id = R.id.studyCategory;
      LinearLayout studyCategory = rootView.findViewById(id);
      if (studyCategory == null) {
        break missingId;
      }

      id = R.id.studyHighlight;
      View studyHighlight = rootView.findViewById(id);
      if (studyHighlight == null) {
        break missingId;
      }

      id = R.id.studyText;
      TextView studyText = rootView.findViewById(id);
      if (studyText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all twenty lookups returned non-null; the cast of the root happens
      // here, after the lookups.
      return new ActivitySelectCategoryBinding((ConstraintLayout) rootView, bookmarkCategory,
          favoriteHighlight, favoriteText, filmCategory, filmHighlight, filmText, healthCategory,
          healthHighlight, healthText, lifeCategory, lifeHighlight, lifeText, motivationCategory,
          motivationHighlight, motivationText, selectCategoryButton, studyCategory, studyHighlight,
          studyText, toolbar);
    }
    // The name comes back in package:type/entry form, for example
    // "org.lorbetro.killme:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull return type true; one call reports at most one missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
