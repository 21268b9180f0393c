/*
 * Binds the fragment_setting layout. inflate creates the view tree under an optional parent, and
 * bind resolves sixteen required child views by id, then passes them with the ConstraintLayout
 * root into the private constructor. Lookups run one after another inside a labeled block; the
 * first one that returns null breaks out and skips construction. The code after the block converts
 * the remembered id to its resource name and throws. A returned binding therefore has every field
 * filled, and because the fields are final, the same view references stay for the binding's
 * lifetime.
 */
package org.lorbetro.killme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.lorbetro.killme.R;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout; it is the view passed to bind, cast at
   * construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView go;

  @NonNull
  public final LinearLayout goLinear;

  @NonNull
  public final TextView homeScreenWidgetHead;

  /**
   * A ConstraintLayout nested under the root and found by id in bind, unlike the root, which is
   * never looked up.
   */
  @NonNull
  public final ConstraintLayout intentHomeScreenWidget;

  @NonNull
  public final LinearLayout intentInstagram;

  @NonNull
  public final LinearLayout intentPlayStore;

  @NonNull
  public final ConstraintLayout intentPushNotification;

  @NonNull
  public final TextView pushNotificationHead;

  @NonNull
  public final TextView recommendation;

  @NonNull
  public final LinearLayout recommendationLinear;

  @NonNull
  public final LinearLayout sendBugReport;

  @NonNull
  public final TextView setting1;

  @NonNull
  public final LinearLayout settingLinear;

  @NonNull
  public final LinearLayout settingSuggest;

  @NonNull
  public final TextView settingTitle;

  @NonNull
  public final LinearLayout viewOtherApplications;

  /**
   * Parameters follow the alphabetical field order, and bind must pass them in exactly that order.
   * Several neighbours share a type, such as intentInstagram and intentPlayStore, so a swap would
   * still compile but bind the wrong views.
   */
  private FragmentSettingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView go,
      @NonNull LinearLayout goLinear, @NonNull TextView homeScreenWidgetHead,
      @NonNull ConstraintLayout intentHomeScreenWidget, @NonNull LinearLayout intentInstagram,
      @NonNull LinearLayout intentPlayStore,
      @NonNull ConstraintLayout intentPushNotification, @NonNull TextView pushNotificationHead,
      @NonNull TextView recommendation, @NonNull LinearLayout recommendationLinear,
      @NonNull LinearLayout sendBugReport, @NonNull TextView setting1,
      @NonNull LinearLayout settingLinear, @NonNull LinearLayout settingSuggest,
      @NonNull TextView settingTitle, @NonNull LinearLayout viewOtherApplications) {
    this.rootView = rootView;
    this.go = go;
    this.goLinear = goLinear;
    this.homeScreenWidgetHead = homeScreenWidgetHead;
    this.intentHomeScreenWidget = intentHomeScreenWidget;
    this.intentInstagram = intentInstagram;
    this.intentPlayStore = intentPlayStore;
    this.intentPushNotification = intentPushNotification;
    this.pushNotificationHead = pushNotificationHead;
    this.recommendation = recommendation;
    this.recommendationLinear = recommendationLinear;
    this.sendBugReport = sendBugReport;
    this.setting1 = setting1;
    this.settingLinear = settingLinear;
    this.settingSuggest = settingSuggest;
    this.settingTitle = settingTitle;
    this.viewOtherApplications = viewOtherApplications;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in every call so inflate returns the new root; the caller's choice is
    // honoured by addView below.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it names the view that was not found.
    int id;
    missingId: {
      // findViewById also matches the view it is called on, so a root carrying this id would
      // satisfy the check.
      id = R.id.go;
      TextView go = rootView.findViewById(id);
      if (go == null) {
        break missingId;
      }

      id = R.id.goLinear;
      LinearLayout goLinear = rootView.findViewById(id);
      if (goLinear == null) {
        break missingId;
      }

      id = R.id.homeScreenWidgetHead;
      TextView homeScreenWidgetHead = rootView.findViewById(id);
      if (homeScreenWidgetHead == null) {
        break missingId;
      }

      id = R.id.intentHomeScreenWidget;
      ConstraintLayout intentHomeScreenWidget = rootView.findViewById(id);
      if (intentHomeScreenWidget == null) {
        break missingId;
      }

      id = R.id.intentInstagram;
      LinearLayout intentInstagram = rootView.findViewById(id);
      if (intentInstagram == null) {
        break missingId;
      }

      id = R.id.intentPlayStore;
      LinearLayout intentPlayStore = rootView.findViewById(id);
      if (intentPlayStore == null) {
        break missingId;
      }

      id = R.id.intentPushNotification;
      ConstraintLayout intentPushNotification = rootView.findViewById(id);
      if (intentPushNotification == null) {
        break missingId;
      }

      id = R.id.pushNotificationHead;
      TextView pushNotificationHead = rootView.findViewById(id);
      if (pushNotificationHead == null) {
        break missingId;
      }

      id = R.id.recommendation;
      TextView recommendation = rootView.findViewById(id);
      if (recommendation == null) {
        break missingId;
      }

      id = R.id.recommendationLinear;
      LinearLayout recommendationLinear = rootView.findViewById(id);
      if (recommendationLinear == null) {
        break missingId;
      }

      id = R.id.sendBugReport;
      LinearLayout sendBugReport = rootView.findViewById(id);
      if (sendBugReport == null) {
        break missingId;
      }

      id = R.id.setting1;
      TextView setting1 = rootView.findViewById(id);
      if (setting1 == null) {
        break missingId;
      }

      id = R.id.settingLinear;
      LinearLayout settingLinear = rootView.findViewById(id);
      if (settingLinear == null) {
        break missingId;
      }

      id = R.id.settingSuggest;
      LinearLayout settingSuggest = rootView.findViewById(id);
      if (settingSuggest == null) {
        break missingId;
      }

      id = R.id.settingTitle;
      TextView settingTitle = rootView.findViewById(id);
      if (settingTitle == null) {
        break missingId;
      }

      id = R.id.viewOtherApplications;
      LinearLayout viewOtherApplications = rootView.findViewById(id);
      if (viewOtherApplications == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when rootView is not a ConstraintLayout, even
      // though every child lookup succeeded.
      return new FragmentSettingBinding((ConstraintLayout) rootView, go, goLinear,
          homeScreenWidgetHead, intentHomeScreenWidget, intentInstagram, intentPlayStore,
          intentPushNotification, pushNotificationHead, recommendation, recommendationLinear,
          sendBugReport, setting1, settingLinear, settingSuggest, settingTitle,
          viewOtherApplications);
    }
    // getResourceName returns the full name, for example org.lorbetro.killme:id/go, which makes
    // the failure easy to trace.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name, so an absent settingTitle yields
    // the prefix followed by that view's full id name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
