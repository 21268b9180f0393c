/*
 * Binds the activity_push_notification layout to typed references: an ad container, two buttons, a
 * TimePicker and several TextViews under a ConstraintLayout root. inflate builds the tree and
 * always hands it to bind, which resolves each id in field order. If all are found, bind builds
 * the binding; at the first missing id it stops and throws a NullPointerException naming that id.
 * The fields are final, so a binding never switches to another view tree.
 */
package org.lorbetro.killme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.lorbetro.killme.R;

public final class ActivityPushNotificationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout adViewBanner;

    @NonNull
    public final Button add;

    @NonNull
    public final Button cancel;

    @NonNull
    public final TextView category;

    @NonNull
    public final TextView categoryTextView;

    @NonNull
    public final TextView time;

    @NonNull
    public final TimePicker timePicker;

    @NonNull
    public final TextView timeTextView;

    @NonNull
    public final TextView toolbarTextView;

    /**
     * Only assigns the references. It is private, so callers obtain instances through bind, which
     * guarantees that no argument is null.
     */
    private ActivityPushNotificationBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adViewBanner,
                                            @NonNull Button add, @NonNull Button cancel, @NonNull TextView category,
                                            @NonNull TextView categoryTextView, @NonNull TextView time,
                                            @NonNull TimePicker timePicker, @NonNull TextView timeTextView,
                                            @NonNull TextView toolbarTextView) {
        this.rootView = rootView;
        this.adViewBanner = adViewBanner;
        this.add = add;
        this.cancel = cancel;
        this.category = category;
        this.categoryTextView = categoryTextView;
        this.time = time;
        this.timePicker = timePicker;
        this.timeTextView = timeTextView;
        this.toolbarTextView = toolbarTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPushNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching; the caller must place getRoot() into a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPushNotificationBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached even when attaching was requested, then attaches explicitly below,
        // so that bind runs on the layout's own root rather than on the parent.
        View root = inflater.inflate(R.layout.activity_push_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPushNotificationBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id set, for the error message below.
        int id;
        // Lookups stop at the first null. For example, a layout lacking both cancel and time
        // reports R.id.cancel, since id is set for time only after the cancel check passes.
        missingId: {
            id = R.id.adViewBanner;
            FrameLayout adViewBanner = rootView.findViewById(id);
            if (adViewBanner == null) {
                break missingId;
            }

            id = R.id.add;
            Button add = rootView.findViewById(id);
            if (add == null) {
                break missingId;
            }

            id = R.id.cancel;
            Button cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.category;
            TextView category = rootView.findViewById(id);
            if (category == null) {
                break missingId;
            }

            id = R.id.categoryTextView;
            TextView categoryTextView = rootView.findViewById(id);
            if (categoryTextView == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }

            id = R.id.timePicker;
            TimePicker timePicker = rootView.findViewById(id);
            if (timePicker == null) {
                break missingId;
            }

            id = R.id.timeTextView;
            TextView timeTextView = rootView.findViewById(id);
            if (timeTextView == null) {
                break missingId;
            }

            id = R.id.toolbarTextView;
            TextView toolbarTextView = rootView.findViewById(id);
            if (toolbarTextView == null) {
                break missingId;
            }

            // Casting rootView to ConstraintLayout happens after all nine lookups, so a root of
            // another type throws ClassCastException instead of the missing-view message.
            return new ActivityPushNotificationBinding((ConstraintLayout) rootView, adViewBanner, add, cancel, category,
                    categoryTextView, time, timePicker, timeTextView, toolbarTextView);
        }
        // id holds the failed lookup's resource id; getResourceName turns it into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
