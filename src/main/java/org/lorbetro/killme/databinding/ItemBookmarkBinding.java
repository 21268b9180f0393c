/*
 * Binds the item_bookmark layout, a LinearLayout root holding an ImageView and a TextView, by
 * inflating it and then looking both views up in bind. bind throws a NullPointerException naming
 * the first id not found, so a binding exists only when both views are present.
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

public final class ItemBookmarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView favoriteDelete;

  @NonNull
  public final TextView favoriteQuote;

  private ItemBookmarkBinding(@NonNull LinearLayout rootView, @NonNull ImageView favoriteDelete,
      @NonNull TextView favoriteQuote) {
    this.rootView = rootView;
    this.favoriteDelete = favoriteDelete;
    this.favoriteQuote = favoriteQuote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params of the parent's
    // type; attaching, if requested, is done by addView.
    View root = inflater.inflate(R.layout.item_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookmarkBinding bind(@NonNull View rootView) {
    // Holds favoriteDelete's id first. If that view exists but favoriteQuote does not, id is
    // R.id.favoriteQuote when the throw runs.
    int id;
    missingId: {
      id = R.id.favoriteDelete;
      ImageView favoriteDelete = rootView.findViewById(id);
      if (favoriteDelete == null) {
        break missingId;
      }

      id = R.id.favoriteQuote;
      TextView favoriteQuote = rootView.findViewById(id);
      if (favoriteQuote == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root type throws ClassCastException here.
      return new ItemBookmarkBinding((LinearLayout) rootView, favoriteDelete, favoriteQuote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
