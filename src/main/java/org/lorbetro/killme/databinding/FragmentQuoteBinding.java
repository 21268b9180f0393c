/*
 * Wraps the fragment_quote layout, whose root must be a ConstraintLayout, and exposes fourteen
 * typed child references. inflate builds the tree and hands its root to bind. bind checks each
 * required id in turn and only then calls the private constructor, so every public field is
 * non-null. One field, fragmentQuote, is not looked up by id at all: it is the root itself, so it
 * and getRoot() return the same object. A missing view ends bind with a NullPointerException whose
 * message carries the resource name of the first absent id.
 */
package org.lorbetro.killme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.lorbetro.killme.R;

public final class FragmentQuoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewBanner;

  @NonNull
  public final ImageView backQuote;

  @NonNull
  public final ImageView bookmarkButton;

  @NonNull
  public final TextView categoryTextView;

  @NonNull
  public final ImageView copy;

  /**
   * Same object as rootView; bind assigns it from the root instead of by id lookup.
   */
  @NonNull
  public final ConstraintLayout fragmentQuote;

  @NonNull
  public final ImageView intentSearchActivity;

  /**
   * Typed as LinearLayout; bind's lookup assigns to this type, so a different view class under
   * that id fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout lottieAnimationView;

  @NonNull
  public final LinearLayout menuHome;

  @NonNull
  public final TextView quoteFrom;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ConstraintLayout topLinear;

  private FragmentQuoteBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adViewBanner,
      @NonNull ImageView backQuote, @NonNull ImageView bookmarkButton,
      @NonNull TextView categoryTextView, @NonNull ImageView copy,
      @NonNull ConstraintLayout fragmentQuote, @NonNull ImageView intentSearchActivity,
      @NonNull LinearLayout lottieAnimationView, @NonNull LinearLayout menuHome,
      @NonNull TextView quoteFrom, @NonNull RelativeLayout relativeLayout, @NonNull ImageView share,
      @NonNull TextView textView, @NonNull ConstraintLayout topLinear) {
    this.rootView = rootView;
    this.adViewBanner = adViewBanner;
    this.backQuote = backQuote;
    this.bookmarkButton = bookmarkButton;
    this.categoryTextView = categoryTextView;
    this.copy = copy;
    this.fragmentQuote = fragmentQuote;
    this.intentSearchActivity = intentSearchActivity;
    this.lottieAnimationView = lottieAnimationView;
    this.menuHome = menuHome;
    this.quoteFrom = quoteFrom;
    this.relativeLayout = relativeLayout;
    this.share = share;
    this.textView = textView;
    this.topLinear = topLinear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the call returns the inflated root, not the parent, while the
    // parent still decides the type of layout params the root receives.
    View root = inflater.inflate(R.layout.fragment_quote, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuoteBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the throw below reports the id that failed.
    int id;
    missingId: {
      id = R.id.adViewBanner;
      FrameLayout adViewBanner = rootView.findViewById(id);
      if (adViewBanner == null) {
        break missingId;
      }

      id = R.id.backQuote;
      ImageView backQuote = rootView.findViewById(id);
      if (backQuote == null) {
        break missingId;
      }

      id = R.id.bookmarkButton;
      ImageView bookmarkButton = rootView.findViewById(id);
      if (bookmarkButton == null) {
        break missingId;
      }

      id = R.id.categoryTextView;
      TextView categoryTextView = rootView.findViewById(id);
      if (categoryTextView == null) {
        break missingId;
      }

      id = R.id.copy;
      ImageView copy = rootView.findViewById(id);
      if (copy == null) {
        break missingId;
      }

      // The root is reused as fragmentQuote. The cast happens here, before the remaining lookups,
      // so a root of another type fails with ClassCastException even if later views are also
      // missing.
      ConstraintLayout fragmentQuote = (ConstraintLayout) rootView;

      id = R.id.intentSearchActivity;
      ImageView intentSearchActivity = rootView.findViewById(id);
      if (intentSearchActivity == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LinearLayout lottieAnimationView = rootView.findViewById(id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      // The resource id is menu_home while the field is menuHome, so a failure here shows the name
      // menu_home in the message.
      id = R.id.menu_home;
      LinearLayout menuHome = rootView.findViewById(id);
      if (menuHome == null) {
        break missingId;
      }

      id = R.id.quoteFrom;
      TextView quoteFrom = rootView.findViewById(id);
      if (quoteFrom == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.topLinear;
      ConstraintLayout topLinear = rootView.findViewById(id);
      if (topLinear == null) {
        break missingId;
      }

      // rootView is cast again for the root field; it is the same object already stored as
      // fragmentQuote.
      return new FragmentQuoteBinding((ConstraintLayout) rootView, adViewBanner, backQuote,
          bookmarkButton, categoryTextView, copy, fragmentQuote, intentSearchActivity,
          lottieAnimationView, menuHome, quoteFrom, relativeLayout, share, textView, topLinear);
    }
    // For a missing copy view, id still equals R.id.copy at this point. getResourceName turns it
    // into the full package:id/copy name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
