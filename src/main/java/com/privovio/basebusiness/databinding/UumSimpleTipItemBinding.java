/*
 * Binds a row view with a ConstraintLayout root and one required tip text. bind finds tvTip among
 * the root's descendants and wraps both, and there is no inflate method.
 */
package com.privovio.basebusiness.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.R$id;

public final class UumSimpleTipItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvTip;

    private UumSimpleTipItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UumSimpleTipItemBinding bind(@NonNull View rootView) {
        int id = R$id.tvTip;
        TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvTip != null) {
            // The cast runs only after tvTip is found. A root of another type throws
            // ClassCastException here.
            return new UumSimpleTipItemBinding((ConstraintLayout) rootView, tvTip);
        }
        // Reached only when tvTip is absent, so the message always names that id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
