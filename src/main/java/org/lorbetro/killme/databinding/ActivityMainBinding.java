/*
 * Binds the activity_main layout, a ConstraintLayout root holding a BottomNavigationView and a
 * FrameLayout container. inflate creates the tree and calls bind, which finds both children by id
 * before building the binding through the private constructor. The fields are final and non-null,
 * so they stay tied to the views of the tree the binding was built from.
 */
package org.lorbetro.killme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.lorbetro.killme.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BottomNavigationView bottomNavigationView;

    @NonNull
    public final FrameLayout container;

    private ActivityMainBinding(@NonNull ConstraintLayout rootView,
                                @NonNull BottomNavigationView bottomNavigationView, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.bottomNavigationView = bottomNavigationView;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is returned detached for the caller to
        // attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Always inflates unattached and then adds the root by hand below when asked.
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id set, for the error message below.
        int id;
        // bottomNavigationView is checked before container, so if both are absent only
        // R.id.bottomNavigationView appears in the error.
        missingId: {
            id = R.id.bottomNavigationView;
            BottomNavigationView bottomNavigationView = rootView.findViewById(id);
            if (bottomNavigationView == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            // The root cast runs only after both lookups succeed; a root of another type throws
            // ClassCastException here.
            return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigationView, container);
        }
        // Reached only through a break, with id naming the first child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
