/*
 * Binds the item_this_month_quote layout, a ConstraintLayout root with three plain View children
 * and one TextView. inflate creates the tree, and bind fetches positionOne, positionThree,
 * positionTwo and thisMonthQuote in that order. If any is missing, bind throws a
 * NullPointerException that names the first id not found. Only when all four are present does bind
 * call the private constructor.
 */
package org.lorbetro.killme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.lorbetro.killme.R;

public final class ItemThisMonthQuoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under this id passes; the same holds for positionTwo
   * and positionThree.
   */
  @NonNull
  public final View positionOne;

  @NonNull
  public final View positionThree;

  @NonNull
  public final View positionTwo;

  @NonNull
  public final TextView thisMonthQuote;

  /**
   * Parameter order is One, Three, Two, not numeric. bind passes arguments in the same order, and
   * because the three share the type View, a mismatch would compile yet swap the references.
   */
  private ItemThisMonthQuoteBinding(@NonNull ConstraintLayout rootView, @NonNull View positionOne,
      @NonNull View positionThree, @NonNull View positionTwo, @NonNull TextView thisMonthQuote) {
    this.rootView = rootView;
    this.positionOne = positionOne;
    this.positionThree = positionThree;
    this.positionTwo = positionTwo;
    this.thisMonthQuote = thisMonthQuote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThisMonthQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThisMonthQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation so the inflated root comes back; the addView below
    // attaches it only on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_this_month_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThisMonthQuoteBinding bind(@NonNull View rootView) {
    // If positionThree and thisMonthQuote are both missing, the lookup of positionThree breaks
    // first, so id names positionThree and thisMonthQuote is never checked.
    int id;
    missingId: {
      id = R.id.positionOne;
      View positionOne = rootView.findViewById(id);
      if (positionOne == null) {
        break missingId;
      }

      id = R.id.positionThree;
      View positionThree = rootView.findViewById(id);
      if (positionThree == null) {
        break missingId;
      }

      id = R.id.positionTwo;
      View positionTwo = rootView.findViewById(id);
      if (positionTwo == null) {
        break missingId;
      }

      id = R.id.thisMonthQuote;
      TextView thisMonthQuote = rootView.findViewById(id);
      if (thisMonthQuote == null) {
        break missingId;
      }

      return new ItemThisMonthQuoteBinding((ConstraintLayout) rootView, positionOne, positionThree,
          positionTwo, thisMonthQuote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
