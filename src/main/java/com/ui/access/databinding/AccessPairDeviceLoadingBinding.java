/*
 * Binds a loading placeholder whose ConstraintLayout root also serves as the root field, and which
 * contains a ShimmerFrameLayout. Only bind is provided. It needs an inflated view and throws a
 * NullPointerException if the shimmer child cannot be found.
 */
package com.ui.access.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ui.access.R$id;

public final class AccessPairDeviceLoadingBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final ConstraintLayout root;
    public final ShimmerFrameLayout shimmerFrameLayout;

    private AccessPairDeviceLoadingBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ShimmerFrameLayout shimmerFrameLayout) {
        this.rootView = constraintLayout;
        this.root = constraintLayout2;
        this.shimmerFrameLayout = shimmerFrameLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static AccessPairDeviceLoadingBinding bind(View view) {
        // The cast happens before the lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException first.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int id = R$id.shimmerFrameLayout;
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, id);
        if (shimmerFrameLayout != null) {
            // The same object fills both rootView and root, so getRoot() and the root field always
            // return one view.
            return new AccessPairDeviceLoadingBinding(constraintLayout, constraintLayout, shimmerFrameLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
