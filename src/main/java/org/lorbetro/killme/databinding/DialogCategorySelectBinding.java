/*
 * Binds the dialog_category_select layout: a LinearLayout root holding four TextViews, one
 * labelled by a Cancel id and three by select ids. Callers get a binding either from inflate,
 * which builds the tree and then delegates, or from bind on an existing root. bind checks each id
 * in order, and only when all are present does it build the binding around the root cast to
 * LinearLayout.
 */
package org.lorbetro.killme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.lorbetro.killme.R;

public final class DialogCategorySelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field and id keep the capitalised name Cancel exactly as in R.id, unlike the camel-case select
   * fields.
   */
  @NonNull
  public final TextView Cancel;

  @NonNull
  public final TextView selectAllQuote;

  /**
   * The three select fields are all plain TextViews; bind requires each view under these ids to be
   * a TextView or a subclass.
   */
  @NonNull
  public final TextView selectGeneralQuote;

  @NonNull
  public final TextView selectOrdinaryPersonQuote;

  private DialogCategorySelectBinding(@NonNull LinearLayout rootView, @NonNull TextView Cancel,
      @NonNull TextView selectAllQuote, @NonNull TextView selectGeneralQuote,
      @NonNull TextView selectOrdinaryPersonQuote) {
    this.rootView = rootView;
    this.Cancel = Cancel;
    this.selectAllQuote = selectAllQuote;
    this.selectGeneralQuote = selectGeneralQuote;
    this.selectOrdinaryPersonQuote = selectOrdinaryPersonQuote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCategorySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCategorySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so layout params come from parent, then calls addView only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_category_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order Cancel, selectAllQuote, selectGeneralQuote,
   * selectOrdinaryPersonQuote, so a layout missing both Cancel and selectAllQuote reports only
   * Cancel.
   */
  @NonNull
  public static DialogCategorySelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.Cancel;
      TextView Cancel = rootView.findViewById(id);
      if (Cancel == null) {
        break missingId;
      }

      id = R.id.selectAllQuote;
      TextView selectAllQuote = rootView.findViewById(id);
      if (selectAllQuote == null) {
        break missingId;
      }

      id = R.id.selectGeneralQuote;
      TextView selectGeneralQuote = rootView.findViewById(id);
      if (selectGeneralQuote == null) {
        break missingId;
      }

      id = R.id.selectOrdinaryPersonQuote;
      TextView selectOrdinaryPersonQuote = rootView.findViewById(id);
      if (selectOrdinaryPersonQuote == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after the four lookups, so a wrong root type
      // shows up as ClassCastException, not as a missing-view error.
      return new DialogCategorySelectBinding((LinearLayout) rootView, Cancel, selectAllQuote,
          selectGeneralQuote, selectOrdinaryPersonQuote);
    }
    // The error carries the full resource name of the missing id, for example
    // "org.lorbetro.killme:id/Cancel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
