/*
 * Wraps the item_header_this_month_quote_history layout, a ConstraintLayout root with one required
 * TextView, headerView. inflate builds the tree and passes the root to bind. bind throws a
 * NullPointerException naming headerView's id if that view is absent, and otherwise returns the
 * binding.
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

public final class ItemHeaderThisMonthQuoteHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerView;

  private ItemHeaderThisMonthQuoteHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerView) {
    this.rootView = rootView;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderThisMonthQuoteHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderThisMonthQuoteHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params only. attachToParent is applied afterwards by
    // addView, so the returned view is always the inflated root, and a true flag requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_header_this_month_quote_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderThisMonthQuoteHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headerView;
      TextView headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      // Casting here fails with ClassCastException if the root is not a ConstraintLayout.
      return new ItemHeaderThisMonthQuoteHistoryBinding((ConstraintLayout) rootView, headerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
