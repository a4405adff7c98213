/*
 * Binds the access_toast layout, whose FrameLayout root holds an ImageView and a TextView for the
 * toast. Both inflate overloads create the root and pass it to bind. bind finds toastIcon and then
 * toastText and returns the binding, or throws a NullPointerException naming the missing ID.
 */
package com.privovio.basebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.R;

/**
 * 吐司
 */
public final class AccessToastBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView toastIcon;

    @NonNull
    public final TextView toastText;

    private AccessToastBinding(@NonNull FrameLayout rootView, @NonNull ImageView toastIcon,
            @NonNull TextView toastText) {
        this.rootView = rootView;
        this.toastIcon = toastIcon;
        this.toastText = toastText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccessToastBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form uses no parent and never attaches, so the caller places the
        // returned root view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccessToastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent gives the root layout params without attaching it; the
        // explicit addView below then needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.access_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccessToastBinding bind(@NonNull View rootView) {
        int id;
        // toastIcon is searched before toastText, so a layout missing both reports toastIcon,
        // because id holds the failing ID when the break reaches the throw.
        missingId:
        do {
            id = R.id.toastIcon;
            ImageView toastIcon = ViewBindings.findChildViewById(rootView, id);
            if (toastIcon == null) {
                break missingId;
            }

            id = R.id.toastText;
            TextView toastText = ViewBindings.findChildViewById(rootView, id);
            if (toastText == null) {
                break missingId;
            }

            // The FrameLayout cast is reached only after both lookups succeed and throws
            // ClassCastException for any other root type.
            return new AccessToastBinding((FrameLayout) rootView, toastIcon, toastText);
        } while (false);
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
