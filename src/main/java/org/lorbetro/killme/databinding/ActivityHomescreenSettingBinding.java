/*
 * Binds the activity_homescreen_setting layout to typed view references. Both inflate overloads
 * funnel into bind, which resolves each child id in a fixed order and passes the results, with the
 * ConstraintLayout root, to the private constructor. One field, layoutColorPicker, is not looked
 * up by id; it is the root itself, so it and getRoot() return the same object. Once construction
 * succeeds, every field is final and non-null. A missing id aborts the whole bind with a
 * NullPointerException that names that id.
 */
package org.lorbetro.killme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.lorbetro.killme.R;

public final class ActivityHomescreenSettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so bind accepts whatever view type carries this id, and callers get
     * only View methods without a cast; Divider2 and backgroundViewHS work the same way.
     */
    @NonNull
    public final View Divider1;

    @NonNull
    public final View Divider2;

    @NonNull
    public final TextView LinearLayoutColorHS;

    @NonNull
    public final FrameLayout adViewBanner;

    @NonNull
    public final CardView backgroundHS;

    @NonNull
    public final View backgroundViewHS;

    @NonNull
    public final TextView categoryHS;

    @NonNull
    public final TextView colorHS;

    @NonNull
    public final ImageView colorTextHS;

    /**
     * Aliases the root rather than a child. bind assigns the cast root here, so this field and
     * rootView hold the same ConstraintLayout, and changes made through either affect the whole
     * screen.
     */
    @NonNull
    public final ConstraintLayout layoutColorPicker;

    @NonNull
    public final TextView logColorHS;

    @NonNull
    public final ImageView logoImgHS;

    @NonNull
    public final Button saveHS;

    @NonNull
    public final SeekBar seekBarHS;

    @NonNull
    public final TextView selectCategoryHS;

    @NonNull
    public final TextView testSizeHS;

    @NonNull
    public final TextView textHS;

    @NonNull
    public final TextView titleColorHS;

    @NonNull
    public final TextView toolbarTextView;

    @NonNull
    public final ImageView widgetHS;

    /**
     * Only stores the references and checks nothing. It is private so that it is reached only from
     * bind, after every lookup has returned non-null.
     */
    private ActivityHomescreenSettingBinding(@NonNull ConstraintLayout rootView, @NonNull View Divider1,
                                             @NonNull View Divider2, @NonNull TextView LinearLayoutColorHS,
                                             @NonNull FrameLayout adViewBanner, @NonNull CardView backgroundHS,
                                             @NonNull View backgroundViewHS, @NonNull TextView categoryHS,
                                             @NonNull TextView colorHS, @NonNull ImageView colorTextHS,
                                             @NonNull ConstraintLayout layoutColorPicker, @NonNull TextView logColorHS,
                                             @NonNull ImageView logoImgHS, @NonNull Button saveHS,
                                             @NonNull SeekBar seekBarHS, @NonNull TextView selectCategoryHS,
                                             @NonNull TextView testSizeHS, @NonNull TextView textHS,
                                             @NonNull TextView titleColorHS, @NonNull TextView toolbarTextView,
                                             @NonNull ImageView widgetHS) {
        this.rootView = rootView;
        this.Divider1 = Divider1;
        this.Divider2 = Divider2;
        this.LinearLayoutColorHS = LinearLayoutColorHS;
        this.adViewBanner = adViewBanner;
        this.backgroundHS = backgroundHS;
        this.backgroundViewHS = backgroundViewHS;
        this.categoryHS = categoryHS;
        this.colorHS = colorHS;
        this.colorTextHS = colorTextHS;
        this.layoutColorPicker = layoutColorPicker;
        this.logColorHS = logColorHS;
        this.logoImgHS = logoImgHS;
        this.saveHS = saveHS;
        this.seekBarHS = seekBarHS;
        this.selectCategoryHS = selectCategoryHS;
        this.testSizeHS = testSizeHS;
        this.textHS = textHS;
        this.titleColorHS = titleColorHS;
        this.toolbarTextView = toolbarTextView;
        this.widgetHS = widgetHS;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomescreenSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, leaving the returned root detached; the caller must
        // attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomescreenSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching and then adds the root by hand below, so the parent
        // can still shape layout params. attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_homescreen_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomescreenSettingBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id set, for the error message below.
        int id;
        // Views are checked in the order written, and only the first absent one is named. For
        // example, if save_HS and widget_HS are both missing, the exception names save_HS, because
        // id is overwritten only on the lookups that run before the break.
        missingId: {
            id = R.id.Divider_1;
            View Divider1 = rootView.findViewById(id);
            if (Divider1 == null) {
                break missingId;
            }

            id = R.id.Divider_2;
            View Divider2 = rootView.findViewById(id);
            if (Divider2 == null) {
                break missingId;
            }

            id = R.id.LinearLayoutColor_HS;
            TextView LinearLayoutColorHS = rootView.findViewById(id);
            if (LinearLayoutColorHS == null) {
                break missingId;
            }

            id = R.id.adViewBanner;
            FrameLayout adViewBanner = rootView.findViewById(id);
            if (adViewBanner == null) {
                break missingId;
            }

            id = R.id.background_HS;
            CardView backgroundHS = rootView.findViewById(id);
            if (backgroundHS == null) {
                break missingId;
            }

            id = R.id.backgroundView_HS;
            View backgroundViewHS = rootView.findViewById(id);
            if (backgroundViewHS == null) {
                break missingId;
            }

            id = R.id.categoryHS;
            TextView categoryHS = rootView.findViewById(id);
            if (categoryHS == null) {
                break missingId;
            }

            id = R.id.color_HS;
            TextView colorHS = rootView.findViewById(id);
            if (colorHS == null) {
                break missingId;
            }

            id = R.id.colorText_HS;
            ImageView colorTextHS = rootView.findViewById(id);
            if (colorTextHS == null) {
                break missingId;
            }

            // The cast sits midway through the lookups. A root that is not a ConstraintLayout
            // throws ClassCastException before logColor_HS and the later ids are checked, and
            // never reaches the missing-id message.
            ConstraintLayout layoutColorPicker = (ConstraintLayout) rootView;

            id = R.id.logColor_HS;
            TextView logColorHS = rootView.findViewById(id);
            if (logColorHS == null) {
                break missingId;
            }

            id = R.id.logoImg_HS;
            ImageView logoImgHS = rootView.findViewById(id);
            if (logoImgHS == null) {
                break missingId;
            }

            id = R.id.save_HS;
            Button saveHS = rootView.findViewById(id);
            if (saveHS == null) {
                break missingId;
            }

            id = R.id.seekBarHS;
            SeekBar seekBarHS = rootView.findViewById(id);
            if (seekBarHS == null) {
                break missingId;
            }

            id = R.id.selectCategoryHS;
            TextView selectCategoryHS = rootView.findViewById(id);
            if (selectCategoryHS == null) {
                break missingId;
            }

            id = R.id.testSizeHS;
            TextView testSizeHS = rootView.findViewById(id);
            if (testSizeHS == null) {
                break missingId;
            }

            id = R.id.text_HS;
            TextView textHS = rootView.findViewById(id);
            if (textHS == null) {
                break missingId;
            }

            id = R.id.titleColor_HS;
            TextView titleColorHS = rootView.findViewById(id);
            if (titleColorHS == null) {
                break missingId;
            }

            id = R.id.toolbarTextView;
            TextView toolbarTextView = rootView.findViewById(id);
            if (toolbarTextView == null) {
                break missingId;
            }

            id = R.id.widget_HS;
            ImageView widgetHS = rootView.findViewById(id);
            if (widgetHS == null) {
                break missingId;
            }

            // The second cast of the same root cannot fail at this point, since that object
            // already passed the cast for layoutColorPicker. The argument order must match the
            // constructor's parameter order exactly, because many parameters share the TextView
            // type and a swap would still compile.
            return new ActivityHomescreenSettingBinding((ConstraintLayout) rootView, Divider1, Divider2,
                    LinearLayoutColorHS, adViewBanner, backgroundHS, backgroundViewHS, categoryHS, colorHS,
                    colorTextHS, layoutColorPicker, logColorHS, logoImgHS, saveHS, seekBarHS, selectCategoryHS,
                    testSizeHS, textHS, titleColorHS, toolbarTextView, widgetHS);
        }
        // id still holds the value set just before the failing lookup; getResourceName converts it
        // into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
