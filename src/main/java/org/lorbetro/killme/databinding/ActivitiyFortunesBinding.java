/*
 * Connects the activitiy_fortunes layout to typed view references. Both inflate overloads end in
 * bind, which looks up eight child views by id and hands them, with the LinearLayout root, to the
 * private constructor, so every instance comes from bind. All fields are final and set once, so a
 * binding keeps pointing at the views of the tree it was built from. If any id is absent, bind
 * throws instead of returning a partly filled binding.
 */
package org.lorbetro.killme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.lorbetro.killme.R;

public final class ActivitiyFortunesBinding implements ViewBinding {
    /**
     * Top-level view of the inflated layout, kept private and exposed only through getRoot().
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout adViewBanner;

    @NonNull
    public final ImageView copyFortunes;

    @NonNull
    public final ImageView datePickerDialogButton;

    @NonNull
    public final TextView datePickerValue;

    @NonNull
    public final TextView fortunesTextView;

    @NonNull
    public final ImageView shareFortunes;

    @NonNull
    public final LinearLayout toolbar;

    @NonNull
    public final TextView yourBirdDay;

    private ActivitiyFortunesBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adViewBanner,
                                     @NonNull ImageView copyFortunes, @NonNull ImageView datePickerDialogButton,
                                     @NonNull TextView datePickerValue, @NonNull TextView fortunesTextView,
                                     @NonNull ImageView shareFortunes, @NonNull LinearLayout toolbar,
                                     @NonNull TextView yourBirdDay) {
        this.rootView = rootView;
        this.adViewBanner = adViewBanner;
        this.copyFortunes = copyFortunes;
        this.datePickerDialogButton = datePickerDialogButton;
        this.datePickerValue = datePickerValue;
        this.fortunesTextView = fortunesTextView;
        this.shareFortunes = shareFortunes;
        this.toolbar = toolbar;
        this.yourBirdDay = yourBirdDay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitiyFortunesBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no layout params from a container and
        // the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitiyFortunesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Inflates with attachToParent false even when the caller asked to attach, so the parent
        // can still supply layout params while the adding happens explicitly below; attachToParent
        // true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activitiy_fortunes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitiyFortunesBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id set, for the error message below.
        int id;
        // Lookups run in field order, and the first null breaks out of the block. Only the first
        // missing view is reported: a layout lacking copyFortunes throws for R.id.copyFortunes,
        // and the adViewBanner already found is discarded.
        missingId: {
            id = R.id.adViewBanner;
            FrameLayout adViewBanner = rootView.findViewById(id);
            if (adViewBanner == null) {
                break missingId;
            }

            id = R.id.copyFortunes;
            ImageView copyFortunes = rootView.findViewById(id);
            if (copyFortunes == null) {
                break missingId;
            }

            id = R.id.datePickerDialogButton;
            ImageView datePickerDialogButton = rootView.findViewById(id);
            if (datePickerDialogButton == null) {
                break missingId;
            }

            id = R.id.datePickerValue;
            TextView datePickerValue = rootView.findViewById(id);
            if (datePickerValue == null) {
                break missingId;
            }

            id = R.id.fortunesTextView;
            TextView fortunesTextView = rootView.findViewById(id);
            if (fortunesTextView == null) {
                break missingId;
            }

            id = R.id.shareFortunes;
            ImageView shareFortunes = rootView.findViewById(id);
            if (shareFortunes == null) {
                break missingId;
            }

            id = R.id.toolbar;
            LinearLayout toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.yourBirdDay;
            TextView yourBirdDay = rootView.findViewById(id);
            if (yourBirdDay == null) {
                break missingId;
            }

            // The root cast runs only after all eight lookups succeed, so a root that is not a
            // LinearLayout fails here with ClassCastException rather than with the missing-id
            // message.
            return new ActivitiyFortunesBinding((LinearLayout) rootView, adViewBanner, copyFortunes,
                    datePickerDialogButton, datePickerValue, fortunesTextView, shareFortunes, toolbar, yourBirdDay);
        }
        // Reached only through a break. getResourceName turns the numeric id left in id into its
        // readable resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
