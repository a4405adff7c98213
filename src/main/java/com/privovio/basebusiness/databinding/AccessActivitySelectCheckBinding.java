/*
 * Wraps the inflated access_activity_select_check layout, keeping its LinearLayout root plus the
 * FrameLayout container and UiToolbarView so callers reach them without repeated lookups. Both
 * inflate overloads inflate the layout and hand the root to bind. bind looks up the two children
 * in order and builds the binding only when both are found; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.privovio.basebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.base.ui.widget.UiToolbarView;
import com.privovio.basebusiness.R;

public final class AccessActivitySelectCheckBinding implements ViewBinding {
    /**
     * The root stays private and is exposed through getRoot, typed as LinearLayout because bind
     * casts the root view to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final UiToolbarView uiToolbarView;

    private AccessActivitySelectCheckBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout container, @NonNull UiToolbarView uiToolbarView) {
        this.rootView = rootView;
        this.container = container;
        this.uiToolbarView = uiToolbarView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccessActivitySelectCheckBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Shortcut for a standalone root: no parent is used and nothing is attached, so the caller
        // decides where the returned root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccessActivitySelectCheckBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root, while
        // attaching is always left to the explicit addView below. A true attachToParent therefore
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.access_activity_select_check, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccessActivitySelectCheckBinding bind(@NonNull View rootView) {
        int id;
        // The labeled do/while(false) body runs once, and any break skips the return and reaches
        // the throw with id still set to the lookup that failed. For example, if container is
        // found but uiToolbarView is not, the message names uiToolbarView.
        missingId:
        do {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.uiToolbarView;
            UiToolbarView uiToolbarView = ViewBindings.findChildViewById(rootView, id);
            if (uiToolbarView == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException here, after both children were found.
            return new AccessActivitySelectCheckBinding((LinearLayout) rootView,
                    container,
                    uiToolbarView);
        } while (false);
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
