/*
 * Holds typed references to the views of the item_this_month_quote_history layout under a
 * LinearLayout root. Both inflate overloads end in bind, which finds each child by id and builds
 * the binding only if all three are present.
 */
package org.lorbetro.killme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.lorbetro.killme.R;

public final class ItemThisMonthQuoteHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bookmark;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView nameView;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private ItemThisMonthQuoteHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bookmark, @NonNull View divider, @NonNull TextView nameView) {
    this.rootView = rootView;
    this.bookmark = bookmark;
    this.divider = divider;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThisMonthQuoteHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThisMonthQuoteHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_this_month_quote_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThisMonthQuoteHistoryBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still naming that view, skipping the
    // constructor.
    missingId: {
      id = R.id.bookmark;
      ImageView bookmark = rootView.findViewById(id);
      if (bookmark == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException.
      return new ItemThisMonthQuoteHistoryBinding((LinearLayout) rootView, bookmark, divider,
          nameView);
    }
    // Turns the numeric id into its resource name, such as package:id/divider, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
