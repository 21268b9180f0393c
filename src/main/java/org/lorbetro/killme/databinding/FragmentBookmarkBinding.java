/*
 * Binds the fragment_bookmark layout, a LinearLayout root holding a FrameLayout ad banner
 * container, two ImageViews and a RecyclerView. inflate builds the view tree and hands it to bind,
 * which resolves the four ids in order. bind throws with the resource name of the first id that is
 * missing, so a binding is never built with a null field.
 */
package org.lorbetro.killme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.lorbetro.killme.R;

public final class FragmentBookmarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout container; bind only checks that it exists, and nothing here adds content to it.
   */
  @NonNull
  public final FrameLayout adViewBanner;

  /**
   * The add and delete controls are ImageViews, so the views under these ids must be ImageViews or
   * subclasses, or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView addSaveQuoteButton;

  @NonNull
  public final ImageView deleteAllQuoteButton;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentBookmarkBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adViewBanner, @NonNull ImageView addSaveQuoteButton,
      @NonNull ImageView deleteAllQuoteButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.adViewBanner = adViewBanner;
    this.addSaveQuoteButton = addSaveQuoteButton;
    this.deleteAllQuoteButton = deleteAllQuoteButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; the view is attached through addView only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookmarkBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Order of checks is adViewBanner, addSaveQuoteButton, deleteAllQuoteButton, recyclerView; the
    // first null stops the block and leaves its id for the error message.
    missingId: {
      id = R.id.adViewBanner;
      FrameLayout adViewBanner = rootView.findViewById(id);
      if (adViewBanner == null) {
        break missingId;
      }

      id = R.id.addSaveQuoteButton;
      ImageView addSaveQuoteButton = rootView.findViewById(id);
      if (addSaveQuoteButton == null) {
        break missingId;
      }

      id = R.id.deleteAllQuoteButton;
      ImageView deleteAllQuoteButton = rootView.findViewById(id);
      if (deleteAllQuoteButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null; the root is cast to LinearLayout
      // only at this point.
      return new FragmentBookmarkBinding((LinearLayout) rootView, adViewBanner, addSaveQuoteButton,
          deleteAllQuoteButton, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
