/*
 * Wraps the activity_mfa layout by holding its ConstraintLayout root together with the fragment
 * container and toolbar found inside it. Both inflate overloads inflate the layout and hand the
 * result to bind. bind can also be called on a view inflated elsewhere. Either way the fields are
 * filled once, at construction, and are final.
 */
package com.privovio.basebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.privovio.basebusiness.R;

public final class ActivityMfaBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout mfaFragmentContainer;

    @NonNull
    public final MaterialToolbar mfaToolbar;

    private ActivityMfaBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout mfaFragmentContainer, @NonNull MaterialToolbar mfaToolbar) {
        this.rootView = rootView;
        this.mfaFragmentContainer = mfaFragmentContainer;
        this.mfaToolbar = mfaToolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMfaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMfaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters for the root. Attaching is done by addView
        // below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_mfa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMfaBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.mfaFragmentContainer;
            FrameLayout mfaFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (mfaFragmentContainer == null) {
                break missingId;
            }

            id = R.id.mfaToolbar;
            MaterialToolbar mfaToolbar = ViewBindings.findChildViewById(rootView, id);
            if (mfaToolbar == null) {
                break missingId;
            }

            // Requires the root to be a ConstraintLayout; any other type throws
            // ClassCastException.
            return new ActivityMfaBinding((ConstraintLayout) rootView, mfaFragmentContainer,
                    mfaToolbar);
        }
        // id still holds the last id tried, so if the container is found but the toolbar is not,
        // the message names the toolbar id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
