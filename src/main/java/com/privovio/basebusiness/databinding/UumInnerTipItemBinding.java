/*
 * Wraps an inflated tip card so that its eight required child views are exposed as final fields: a
 * nested ConstraintLayout, two image views and five text views. bind resolves each child by id
 * under the root, the private constructor stores them, and getRoot returns the ConstraintLayout
 * root. No inflate method exists, so callers inflate the layout themselves and then call bind.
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

public final class UumInnerTipItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by id among the root's descendants, so this is a different view from the one getRoot
     * returns.
     */
    @NonNull
    public final ConstraintLayout innerLayout;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivTip;

    @NonNull
    public final TextView tvNegative;

    @NonNull
    public final TextView tvPositive;

    @NonNull
    public final TextView tvSetting;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTitle;

    private UumInnerTipItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout innerLayout, @NonNull ImageView ivClose,
            @NonNull ImageView ivTip, @NonNull TextView tvNegative, @NonNull TextView tvPositive,
            @NonNull TextView tvSetting, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.innerLayout = innerLayout;
        this.ivClose = ivClose;
        this.ivTip = ivTip;
        this.tvNegative = tvNegative;
        this.tvPositive = tvPositive;
        this.tvSetting = tvSetting;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UumInnerTipItemBinding bind(@NonNull View rootView) {
        // Each lookup reassigns id first, so on failure the exception names the first absent view
        // in the order innerLayout, ivClose, ivTip, tvNegative, tvPositive, tvSetting, tvTip,
        // tvTitle. For example, if only tvSetting is absent, the five earlier lookups succeed, id
        // holds R$id.tvSetting, and the message carries that resource's name.
        int id = R$id.innerLayout;
        ConstraintLayout innerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (innerLayout != null) {
            id = R$id.ivClose;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose != null) {
                id = R$id.ivTip;
                ImageView ivTip = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivTip != null) {
                    id = R$id.tvNegative;
                    TextView tvNegative = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvNegative != null) {
                        id = R$id.tvPositive;
                        TextView tvPositive = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvPositive != null) {
                            id = R$id.tvSetting;
                            TextView tvSetting = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvSetting != null) {
                                id = R$id.tvTip;
                                TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvTip != null) {
                                    id = R$id.tvTitle;
                                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvTitle != null) {
                                        // The root is cast only after every child has been found.
                                        // A root that is not a ConstraintLayout fails here with
                                        // ClassCastException instead of the NullPointerException
                                        // below.
                                        return new UumInnerTipItemBinding((ConstraintLayout) rootView,
                                                innerLayout, ivClose, ivTip, tvNegative, tvPositive, tvSetting,
                                                tvTip, tvTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the package-qualified name of the id, in the form
        // package:id/name, so the failing view can be identified from the exception message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
