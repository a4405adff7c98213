/*
 * Binds a list-item layout with a ConstraintLayout root and one description TextView. There is
 * only bind, so the caller supplies an already inflated view, and bind throws a
 * NullPointerException if the description is absent.
 */
package com.ui.access.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.R$id;

public final class AccessGateClosingActionTipItemBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final TextView tvDescription;

    private AccessGateClosingActionTipItemBinding(ConstraintLayout constraintLayout, TextView textView) {
        this.rootView = constraintLayout;
        this.tvDescription = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static AccessGateClosingActionTipItemBinding bind(View view) {
        int id = R$id.tvDescription;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            // The root is cast only after the description is found, so a missing child is reported
            // before any root type mismatch.
            return new AccessGateClosingActionTipItemBinding((ConstraintLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
