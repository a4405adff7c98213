/*
 * Binds an already-inflated item whose ConstraintLayout root holds two ImageViews, ivLine and
 * ivType. The class offers only bind, which can be called directly on such a view;
 * AccessRelayCarPositionItemLayoutBinding.bind also calls it once for each of its five carPosition
 * views.
 */
package com.privovio.basebusiness.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.R;

public final class AccessRelayCarPositionItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivLine;

    @NonNull
    public final ImageView ivType;

    private AccessRelayCarPositionItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivLine, @NonNull ImageView ivType) {
        this.rootView = rootView;
        this.ivLine = ivLine;
        this.ivType = ivType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccessRelayCarPositionItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, and a break leaves id at the failing ID so the thrown
        // message names it. For example, with ivLine present and ivType absent, the message ends
        // in id/ivType.
        missingId:
        do {
            id = R.id.ivLine;
            ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
            if (ivLine == null) {
                break missingId;
            }

            id = R.id.ivType;
            ImageView ivType = ViewBindings.findChildViewById(rootView, id);
            if (ivType == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after both images are found; a root of
            // another type throws ClassCastException.
            return new AccessRelayCarPositionItemBinding((ConstraintLayout) rootView, ivLine,
                    ivType);
        } while (false);
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
