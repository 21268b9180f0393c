/*
 * Binds the activity_send_this_month_quote layout. inflate builds the view tree, and bind resolves
 * the event time, notice and report texts, the submission button and edit text, and the toolbar
 * under it. The root field is not found by id: bind reuses the passed root view itself, cast to
 * ConstraintLayout, so root and getRoot() return the same object. A missing id makes bind throw
 * with the resource name of the first absent view.
 */
package org.lorbetro.killme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.lorbetro.killme.R;

public final class ActivitySendThisMonthQuoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView eventTime;

  @NonNull
  public final TextView noticeTextView;

  @NonNull
  public final TextView reportTextView;

  /**
   * Same object as rootView, since bind assigns the cast root to both; changes made through either
   * reference act on one view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button submissionButton;

  @NonNull
  public final EditText submissionEditText;

  /**
   * A LinearLayout in this layout; code that reaches a toolbar id through another binding may get
   * a different view type.
   */
  @NonNull
  public final LinearLayout toolbar;

  private ActivitySendThisMonthQuoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView eventTime, @NonNull TextView noticeTextView,
      @NonNull TextView reportTextView, @NonNull ConstraintLayout root,
      @NonNull Button submissionButton, @NonNull EditText submissionEditText,
      @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.eventTime = eventTime;
    this.noticeTextView = noticeTextView;
    this.reportTextView = reportTextView;
    this.root = root;
    this.submissionButton = submissionButton;
    this.submissionEditText = submissionEditText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendThisMonthQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendThisMonthQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. A true attachToParent with a null parent fails
    // at addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_send_this_month_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendThisMonthQuoteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.eventTime;
      TextView eventTime = rootView.findViewById(id);
      if (eventTime == null) {
        break missingId;
      }

      id = R.id.noticeTextView;
      TextView noticeTextView = rootView.findViewById(id);
      if (noticeTextView == null) {
        break missingId;
      }

      id = R.id.reportTextView;
      TextView reportTextView = rootView.findViewById(id);
      if (reportTextView == null) {
        break missingId;
      }

      // No findViewById here: the root field is simply the passed view, cast to ConstraintLayout.
      // If the root is some other type, the cast throws ClassCastException instead of breaking
      // out, so id is not used for that failure.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.submissionButton;
      Button submissionButton = rootView.findViewById(id);
      if (submissionButton == null) {
        break missingId;
      }

      id = R.id.submissionEditText;
      EditText submissionEditText = rootView.findViewById(id);
      if (submissionEditText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The rootView and root arguments both receive the same cast root view.
      return new ActivitySendThisMonthQuoteBinding((ConstraintLayout) rootView, eventTime,
          noticeTextView, reportTextView, root, submissionButton, submissionEditText, toolbar);
    }
    // id still holds the value set just before the failed lookup; for example, when the button is
    // absent it holds R.id.submissionButton, and that name is what gets reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
