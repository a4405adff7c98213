/*
 * Binds a layout whose ConstraintLayout root is itself loadingView, so rootView and loadingView
 * refer to the same object. Only bind is offered: it takes an already-inflated view and does no
 * child lookups.
 */
package com.privovio.basebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AccessLottieAnimationLoadingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout loadingView;

    private AccessLottieAnimationLoadingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout loadingView) {
        this.rootView = rootView;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccessLottieAnimationLoadingBinding bind(@NonNull View rootView) {
        // A null root fails at once with a NullPointerException whose message is just "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No search is needed because the root is the loading view; a root of another type throws
        // ClassCastException here.
        ConstraintLayout loadingView = (ConstraintLayout) rootView;

        return new AccessLottieAnimationLoadingBinding((ConstraintLayout) rootView, loadingView);
    }
}
