/*
 * Inflates or wraps the fragment_event layout and holds typed references to its twelve child views
 * plus the ConstraintLayout root. Both inflate overloads lead into bind, which looks up each view
 * by id in a fixed order. Only when every lookup succeeds does bind build the object through the
 * private constructor, so a returned binding never carries a null field. If any view is absent,
 * bind stops at the first gap and throws a NullPointerException naming that id. The class keeps no
 * state beyond these final references, which point at the view objects in the inflated tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import org.lorbetro.killme.R;

public final class FragmentEventBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as ConstraintLayout
   * rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewBanner;

  @NonNull
  public final View divider;

  @NonNull
  public final ViewPager2 eventQuoteViewPager;

  @NonNull
  public final TextView eventTime;

  @NonNull
  public final LinearLayout intentFortunes;

  @NonNull
  public final TextView numberOfThisMonth;

  @NonNull
  public final TextView numberOfToday;

  @NonNull
  public final LinearLayout sendQuote;

  @NonNull
  public final LinearLayout submissionTop;

  @NonNull
  public final LinearLayout thisMonthHistory;

  @NonNull
  public final TextView thisMonthTextView;

  @NonNull
  public final TextView todayTextView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentEventBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adViewBanner,
      @NonNull View divider, @NonNull ViewPager2 eventQuoteViewPager,
      @NonNull TextView eventTime, @NonNull LinearLayout intentFortunes,
      @NonNull TextView numberOfThisMonth, @NonNull TextView numberOfToday,
      @NonNull LinearLayout sendQuote, @NonNull LinearLayout submissionTop,
      @NonNull LinearLayout thisMonthHistory, @NonNull TextView thisMonthTextView,
      @NonNull TextView todayTextView) {
    this.rootView = rootView;
    this.adViewBanner = adViewBanner;
    this.divider = divider;
    this.eventQuoteViewPager = eventQuoteViewPager;
    this.eventTime = eventTime;
    this.intentFortunes = intentFortunes;
    this.numberOfThisMonth = numberOfThisMonth;
    this.numberOfToday = numberOfToday;
    this.sendQuote = sendQuote;
    this.submissionTop = submissionTop;
    this.thisMonthHistory = thisMonthHistory;
    this.thisMonthTextView = thisMonthTextView;
    this.todayTextView = todayTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so layout attributes
    // on the root of fragment_event are not applied until a caller adds the view to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching is always
    // false here so that inflate returns the inflated root rather than the parent; the optional
    // attach happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_event, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Any break jumps past the return to the throw below. Lookups run in the order shown, so if
    // both divider and eventTime are missing, the message names divider.
    missingId: {
      id = R.id.adViewBanner;
      FrameLayout adViewBanner = rootView.findViewById(id);
      if (adViewBanner == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.eventQuoteViewPager;
      ViewPager2 eventQuoteViewPager = rootView.findViewById(id);
      if (eventQuoteViewPager == null) {
        break missingId;
      }

      id = R.id.eventTime;
      TextView eventTime = rootView.findViewById(id);
      if (eventTime == null) {
        break missingId;
      }

      id = R.id.intentFortunes;
      LinearLayout intentFortunes = rootView.findViewById(id);
      if (intentFortunes == null) {
        break missingId;
      }

      id = R.id.numberOfThisMonth;
      TextView numberOfThisMonth = rootView.findViewById(id);
      if (numberOfThisMonth == null) {
        break missingId;
      }

      id = R.id.numberOfToday;
      TextView numberOfToday = rootView.findViewById(id);
      if (numberOfToday == null) {
        break missingId;
      }

      id = R.id.sendQuote;
      LinearLayout sendQuote = rootView.findViewById(id);
      if (sendQuote == null) {
        break missingId;
      }

      id = R.id.submissionTop;
      LinearLayout submissionTop = rootView.findViewById(id);
      if (submissionTop == null) {
        break missingId;
      }

      id = R.id.thisMonthHistory;
      LinearLayout thisMonthHistory = rootView.findViewById(id);
      if (thisMonthHistory == null) {
        break missingId;
      }

      id = R.id.thisMonthTextView;
      TextView thisMonthTextView = rootView.findViewById(id);
      if (thisMonthTextView == null) {
        break missingId;
      }

      id = R.id.todayTextView;
      TextView todayTextView = rootView.findViewById(id);
      if (todayTextView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a
      // ConstraintLayout, even when every child was found.
      return new FragmentEventBinding((ConstraintLayout) rootView, adViewBanner, divider,
          eventQuoteViewPager, eventTime, intentFortunes, numberOfThisMonth, numberOfToday,
          sendQuote, submissionTop, thisMonthHistory, thisMonthTextView, todayTextView);
    }
    // getResourceName turns the numeric id back into a name such as
    // org.lorbetro.killme:id/divider, so the message shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
