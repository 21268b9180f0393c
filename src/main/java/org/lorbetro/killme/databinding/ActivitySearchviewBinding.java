/*
 * Binds the activity_searchview layout, whose LinearLayout root contains a search EditText, a
 * RecyclerView, an ImageView, a nested LinearLayout and several TextViews. Both inflate overloads
 * end in bind, which finds each child by id in field order and passes them all to the private
 * constructor. Every field is final and non-null after a successful bind. A missing id makes bind
 * throw a NullPointerException naming the first view not found, so no partly filled binding is
 * ever returned.
 */
package org.lorbetro.killme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.lorbetro.killme.R;

public final class ActivitySearchviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView All;

    @NonNull
    public final FrameLayout adViewBanner;

    @NonNull
    public final EditText editSearch;

    @NonNull
    public final TextView fileSearchView;

    @NonNull
    public final TextView healthSearchView;

    /**
     * A LinearLayout found by id under the root. It is held separately from rootView, which is
     * exposed only through getRoot().
     */
    @NonNull
    public final LinearLayout intentSearchActivity;

    @NonNull
    public final TextView lifeSearchView;

    @NonNull
    public final TextView motivationSearchView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView searchViewImageView;

    @NonNull
    public final TextView studySearchView;

    /**
     * Stores each argument unchanged. It is private, so only bind, after its null checks, can
     * create a binding.
     */
    private ActivitySearchviewBinding(@NonNull LinearLayout rootView, @NonNull TextView All,
                                      @NonNull FrameLayout adViewBanner, @NonNull EditText editSearch,
                                      @NonNull TextView fileSearchView, @NonNull TextView healthSearchView,
                                      @NonNull LinearLayout intentSearchActivity, @NonNull TextView lifeSearchView,
                                      @NonNull TextView motivationSearchView, @NonNull RecyclerView recyclerView,
                                      @NonNull ImageView searchViewImageView, @NonNull TextView studySearchView) {
        this.rootView = rootView;
        this.All = All;
        this.adViewBanner = adViewBanner;
        this.editSearch = editSearch;
        this.fileSearchView = fileSearchView;
        this.healthSearchView = healthSearchView;
        this.intentSearchActivity = intentSearchActivity;
        this.lifeSearchView = lifeSearchView;
        this.motivationSearchView = motivationSearchView;
        this.recyclerView = recyclerView;
        this.searchViewImageView = searchViewImageView;
        this.studySearchView = studySearchView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and false, returning a detached root that the caller must attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflates unattached, with the parent used only for layout params, and attaches below
        // when requested. attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_searchview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchviewBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id set, for the error message below.
        int id;
        // The eleven lookups run in field order, and the first null ends them. For example, if
        // recyclerView is missing, the error names R.id.recyclerView, and searchViewImageView and
        // studySearchView are never looked up.
        missingId: {
            id = R.id.All;
            TextView All = rootView.findViewById(id);
            if (All == null) {
                break missingId;
            }

            id = R.id.adViewBanner;
            FrameLayout adViewBanner = rootView.findViewById(id);
            if (adViewBanner == null) {
                break missingId;
            }

            id = R.id.editSearch;
            EditText editSearch = rootView.findViewById(id);
            if (editSearch == null) {
                break missingId;
            }

            id = R.id.fileSearchView;
            TextView fileSearchView = rootView.findViewById(id);
            if (fileSearchView == null) {
                break missingId;
            }

            id = R.id.healthSearchView;
            TextView healthSearchView = rootView.findViewById(id);
            if (healthSearchView == null) {
                break missingId;
            }

            id = R.id.intentSearchActivity;
            LinearLayout intentSearchActivity = rootView.findViewById(id);
            if (intentSearchActivity == null) {
                break missingId;
            }

            id = R.id.lifeSearchView;
            TextView lifeSearchView = rootView.findViewById(id);
            if (lifeSearchView == null) {
                break missingId;
            }

            id = R.id.motivationSearchView;
            TextView motivationSearchView = rootView.findViewById(id);
            if (motivationSearchView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.searchViewImageView;
            ImageView searchViewImageView = rootView.findViewById(id);
            if (searchViewImageView == null) {
                break missingId;
            }

            id = R.id.studySearchView;
            TextView studySearchView = rootView.findViewById(id);
            if (studySearchView == null) {
                break missingId;
            }

            // The LinearLayout cast of the root runs last, after every child is found; a
            // differently typed root throws ClassCastException here.
            return new ActivitySearchviewBinding((LinearLayout) rootView, All, adViewBanner, editSearch,
                    fileSearchView, healthSearchView, intentSearchActivity, lifeSearchView, motivationSearchView,
                    recyclerView, searchViewImageView, studySearchView);
        }
        // Reached only through a break. getResourceName maps the failing id to its resource name
        // so the message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
