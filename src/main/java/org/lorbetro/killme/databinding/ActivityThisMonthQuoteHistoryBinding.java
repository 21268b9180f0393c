/*
 * Binds the activity_this_month_quote_history layout, giving typed access to a FrameLayout ad
 * banner container, a LinearLayout under the lottieAnimationView id, a RecyclerView and a TextView
 * toolbar. inflate builds the tree and hands its root to bind, which resolves the four ids in
 * order and either constructs the binding or throws, naming the first id not found.
 */
package org.lorbetro.killme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.lorbetro.killme.R;

public final class ActivityThisMonthQuoteHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewBanner;

  /**
   * Declared as LinearLayout, so the view under this id must be a LinearLayout or a subclass, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout lottieAnimationView;

  /**
   * Must be the androidx RecyclerView or a subclass; a different view under this id fails the
   * assignment in bind.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView toolbar;

  private ActivityThisMonthQuoteHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewBanner, @NonNull LinearLayout lottieAnimationView,
      @NonNull RecyclerView recyclerView, @NonNull TextView toolbar) {
    this.rootView = rootView;
    this.adViewBanner = adViewBanner;
    this.lottieAnimationView = lottieAnimationView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThisMonthQuoteHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThisMonthQuoteHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, then attaches through addView only when asked; a
    // null parent together with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_this_month_quote_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThisMonthQuoteHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.adViewBanner;
      FrameLayout adViewBanner = rootView.findViewById(id);
      if (adViewBanner == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LinearLayout lottieAnimationView = rootView.findViewById(id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TextView toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only once all four lookups returned non-null; the root is cast to ConstraintLayout
      // last.
      return new ActivityThisMonthQuoteHistoryBinding((ConstraintLayout) rootView, adViewBanner,
          lottieAnimationView, recyclerView, toolbar);
    }
    // The resource name of the first id that failed is turned into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
