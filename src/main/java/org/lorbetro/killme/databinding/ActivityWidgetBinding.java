/*
 * Binds the activity_widget layout. Its RelativeLayout root also serves as the backgroundWidget
 * field, and bind resolves a text view and a logo image under it. bind checks the two ids in order
 * and fails on the first one not found, reporting its resource name.
 */
package org.lorbetro.killme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.lorbetro.killme.R;

public final class ActivityWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appwidgetText1;

  /**
   * Not looked up by id: bind assigns the root itself here, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout backgroundWidget;

  @NonNull
  public final ImageView logoWidget;

  private ActivityWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appwidgetText1, @NonNull RelativeLayout backgroundWidget,
      @NonNull ImageView logoWidget) {
    this.rootView = rootView;
    this.appwidgetText1 = appwidgetText1;
    this.backgroundWidget = backgroundWidget;
    this.logoWidget = logoWidget;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same attach rule as the other bindings: the parent supplies layout params, and a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWidgetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The ids here use underscores (appwidget_text1, logo_widget) while the fields use camel
      // case, so renaming an id in the layout means changing this R.id reference, not just the
      // field.
      id = R.id.appwidget_text1;
      TextView appwidgetText1 = rootView.findViewById(id);
      if (appwidgetText1 == null) {
        break missingId;
      }

      // The cast comes before the logo lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even if logo_widget is also missing.
      RelativeLayout backgroundWidget = (RelativeLayout) rootView;

      id = R.id.logo_widget;
      ImageView logoWidget = rootView.findViewById(id);
      if (logoWidget == null) {
        break missingId;
      }

      return new ActivityWidgetBinding((RelativeLayout) rootView, appwidgetText1,
          backgroundWidget, logoWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
