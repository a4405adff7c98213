/*
 * Binds a row view with a ConstraintLayout root and one required description text. bind looks up
 * tvDescription under the root and passes it with the cast root to the constructor. There is no
 * inflate method, so the view must be created elsewhere first.
 */
package com.privovio.basebusiness.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.R$id;

public final class UumSimpleDescriptionItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvDescription;

    private UumSimpleDescriptionItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvDescription) {
        this.rootView = rootView;
        this.tvDescription = tvDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UumSimpleDescriptionItemBinding bind(@NonNull View rootView) {
        int id = R$id.tvDescription;
        // The search covers the root's descendants, so the root itself is not matched even if it
        // carries this id.
        TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvDescription != null) {
            // The root is cast only after the text is found. A non-ConstraintLayout root then
            // throws ClassCastException.
            return new UumSimpleDescriptionItemBinding((ConstraintLayout) rootView, tvDescription);
        }
        // This is the only failure path for a missing child, and it always names tvDescription.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
