/*
 * Wraps the custom_edit_text_item layout: a ConstraintLayout root holding a text input plus name
 * and error text views. Only the three-argument inflate is declared, and it marks the parent
 * @NonNull. bind finds the three children under the root and builds the binding. The public root
 * field and getRoot both refer to the root view itself.
 */
package com.privovio.basebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.privovio.basebusiness.R;

public final class CustomEditTextItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextInputEditText etContent;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvError;

    @NonNull
    public final TextView tvName;

    private CustomEditTextItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextInputEditText etContent, @NonNull ConstraintLayout root,
            @NonNull TextView tvError, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.root = root;
        this.tvError = tvError;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomEditTextItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater build layout parameters for the root while
        // attaching stays false. addView below attaches the root only when asked.
        View root = inflater.inflate(R.layout.custom_edit_text_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomEditTextItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.etContent;
            TextInputEditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            // The root field is the root view itself cast to ConstraintLayout, so it is the same
            // object getRoot returns. The cast throws ClassCastException for any other root type.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.tvError;
            TextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new CustomEditTextItemBinding((ConstraintLayout) rootView, etContent, root,
                    tvError, tvName);
        }
        // Reports whichever of etContent, tvError or tvName was checked last, since the lookups
        // run in that order and stop at the first miss.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
