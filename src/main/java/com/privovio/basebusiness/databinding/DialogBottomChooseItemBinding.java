/*
 * Wraps the dialog_bottom_choose_item layout, a ConstraintLayout row with a divider, the
 * selectStatus ImageView and a tvValue text view. Only the three-argument inflate is declared,
 * with a @NonNull parent, and it delegates to bind. bind exposes the root twice: through getRoot
 * and as the public llItem field, which is the same object.
 */
package com.privovio.basebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.R;

public final class DialogBottomChooseItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout llItem;

    @NonNull
    public final ImageView selectStatus;

    @NonNull
    public final TextView tvValue;

    private DialogBottomChooseItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull View divider, @NonNull ConstraintLayout llItem,
            @NonNull ImageView selectStatus, @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.divider = divider;
        this.llItem = llItem;
        this.selectStatus = selectStatus;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBottomChooseItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters. The row is attached, through addView, only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_bottom_choose_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBottomChooseItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.divider;
            // Accepted as any View type, since the field is declared as View.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // llItem is not searched for: it is the root cast to ConstraintLayout. A root of any
            // other type throws ClassCastException here, before the later lookups run.
            ConstraintLayout llItem = (ConstraintLayout) rootView;

            id = R.id.selectStatus;
            ImageView selectStatus = ViewBindings.findChildViewById(rootView, id);
            if (selectStatus == null) {
                break missingId;
            }

            id = R.id.tvValue;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            return new DialogBottomChooseItemBinding((ConstraintLayout) rootView, divider, llItem,
                    selectStatus, tvValue);
        }
        // The lookups run divider, selectStatus, tvValue. The first missing one ends binding, and
        // its resource name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
