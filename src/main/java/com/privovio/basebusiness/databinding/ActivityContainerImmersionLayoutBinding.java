/*
 * Binds activity_container_immersion_layout: a ConstraintLayout root holding a
 * ConnectionStatusView and a FrameLayout container. The one-argument inflate delegates to the
 * three-argument one with no parent, which inflates the layout and hands the root to bind. bind
 * requires both children and otherwise throws a NullPointerException naming the missing ID. Its
 * fields, lookup order and failure handling match ActivityDfContainerBinding, and only the layout
 * resource differs.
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

import com.privovio.basebusiness.R;
import com.privovio.basebusiness.unifi.controller.connector.view.ConnectionStatusView;

public final class ActivityContainerImmersionLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConnectionStatusView connectionStatusView;

    @NonNull
    public final FrameLayout container;

    private ActivityContainerImmersionLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConnectionStatusView connectionStatusView, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.connectionStatusView = connectionStatusView;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContainerImmersionLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContainerImmersionLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params while inflating; attaching is the separate
        // addView call below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_container_immersion_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityContainerImmersionLayoutBinding bind(@NonNull View rootView) {
        int id;
        // connectionStatusView is looked up before container, so a layout missing both reports
        // connectionStatusView in the exception message.
        missingId:
        do {
            id = R.id.connectionStatusView;
            // The generic lookup result is assigned straight to ConnectionStatusView, so a view
            // with this ID of another class throws ClassCastException here, not the missing-ID
            // exception.
            ConnectionStatusView connectionStatusView = ViewBindings.findChildViewById(rootView, id);
            if (connectionStatusView == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // The root cast to ConstraintLayout runs only after both children are found and throws
            // ClassCastException for any other root type.
            return new ActivityContainerImmersionLayoutBinding((ConstraintLayout) rootView,
                    connectionStatusView, container);
        } while (false);
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
