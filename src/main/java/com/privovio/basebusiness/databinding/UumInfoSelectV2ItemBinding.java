/*
 * Holds typed references to the views of a selectable row, so callers can reach them without
 * looking them up again. The static bind method finds four required descendants of a row view that
 * has already been inflated, then passes them and the root to the private constructor. getRoot
 * returns that root. There is no inflate method here, so the row view has to be created elsewhere
 * before bind is called.
 */
package com.privovio.basebusiness.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.R$id;

public final class UumInfoSelectV2ItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout item;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvTitle;

    private UumInfoSelectV2ItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull ConstraintLayout item, @NonNull ImageView ivCheck, @NonNull TextView tvInfo,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.divider = divider;
        this.item = item;
        this.ivCheck = ivCheck;
        this.tvInfo = tvInfo;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UumInfoSelectV2ItemBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so when a lookup fails it still holds the id that
        // was missing. The lookups run in the order divider, ivCheck, tvInfo, tvTitle, and only
        // the first absent view is reported.
        int id = R$id.divider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider != null) {
            // A root that is not a ConstraintLayout throws ClassCastException here, and only after
            // divider has been found.
            ConstraintLayout item = (ConstraintLayout) rootView;
            id = R$id.ivCheck;
            ImageView ivCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCheck != null) {
                id = R$id.tvInfo;
                TextView tvInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvInfo != null) {
                    id = R$id.tvTitle;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvTitle != null) {
                        return new UumInfoSelectV2ItemBinding((ConstraintLayout) rootView, divider, item, ivCheck,
                                tvInfo, tvTitle);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
