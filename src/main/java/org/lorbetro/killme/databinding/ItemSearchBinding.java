/*
 * Binds the item_search layout: a LinearLayout root and two TextViews, quote and quoteIndex. bind
 * looks them up in that order and throws a NullPointerException naming the first missing one.
 * Otherwise it returns a binding whose fields all hold views from that tree.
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

public final class ItemSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView quote;

  @NonNull
  public final TextView quoteIndex;

  private ItemSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView quote,
      @NonNull TextView quoteIndex) {
    this.rootView = rootView;
    this.quote = quote;
    this.quoteIndex = quoteIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens separately so that the
    // inflated root, not the parent, goes to bind.
    View root = inflater.inflate(R.layout.item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.quote;
      TextView quote = rootView.findViewById(id);
      if (quote == null) {
        break missingId;
      }

      id = R.id.quoteIndex;
      TextView quoteIndex = rootView.findViewById(id);
      if (quoteIndex == null) {
        break missingId;
      }

      return new ItemSearchBinding((LinearLayout) rootView, quote, quoteIndex);
    }
    // If quote was found but quoteIndex was not, id equals R.id.quoteIndex here, so the message
    // names quoteIndex and the found quote view is dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
