/*
 * Binds a task list item with a divider, close and warning icons, a determinate circular
 * indicator, a spinning progress bar and two text views under a ConstraintLayout root. bind looks
 * up the seven children in a fixed order and throws a NullPointerException naming the first one
 * that is missing. Otherwise it passes the root twice, as rootView and as item, together with the
 * children, to the private constructor.
 */
package com.ui.access.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ui.access.R$id;

public final class AccessDeviceSfTaskItemBinding implements ViewBinding {
    @NonNull
    public final View divider;
    /**
     * The same object as the root, because bind passes the root for both rootView and item.
     */
    @NonNull
    public final ConstraintLayout item;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivWarn;
    /**
     * Although named progressBar, this field is a CircularProgressIndicator. The separate
     * spinningBar field is the plain ProgressBar.
     */
    @NonNull
    public final CircularProgressIndicator progressBar;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ProgressBar spinningBar;
    @NonNull
    public final TextView tvInfo;
    @NonNull
    public final TextView tvTitle;

    private AccessDeviceSfTaskItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider, @NonNull ConstraintLayout item, @NonNull ImageView ivClose, @NonNull ImageView ivWarn, @NonNull CircularProgressIndicator progressBar, @NonNull ProgressBar spinningBar, @NonNull TextView tvInfo, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.divider = divider;
        this.item = item;
        this.ivClose = ivClose;
        this.ivWarn = ivWarn;
        this.progressBar = progressBar;
        this.spinningBar = spinningBar;
        this.tvInfo = tvInfo;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AccessDeviceSfTaskItemBinding bind(@NonNull View view) {
        // id records each lookup's target so the final throw can name the view that was not found.
        // For example, a missing tvInfo leaves id equal to R$id.tvInfo.
        int id = R$id.divider;
        View divider = ViewBindings.findChildViewById(view, id);
        if (divider != null) {
            // The root is cast once divider has been found and before the remaining lookups. A
            // root that is not a ConstraintLayout throws ClassCastException here.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            id = R$id.ivClose;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivClose != null) {
                id = R$id.ivWarn;
                ImageView ivWarn = (ImageView) ViewBindings.findChildViewById(view, id);
                if (ivWarn != null) {
                    id = R$id.progressBar;
                    // The child with the progressBar ID is cast to CircularProgressIndicator, so
                    // the layout must declare that type for this ID.
                    CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(view, id);
                    if (circularProgressIndicator != null) {
                        id = R$id.spinningBar;
                        ProgressBar spinningBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                        if (spinningBar != null) {
                            id = R$id.tvInfo;
                            TextView tvInfo = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvInfo != null) {
                                id = R$id.tvTitle;
                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                if (tvTitle != null) {
                                    // constraintLayout appears twice in this call, filling both
                                    // the rootView and item parameters.
                                    return new AccessDeviceSfTaskItemBinding(constraintLayout, divider, constraintLayout, ivClose, ivWarn, circularProgressIndicator, spinningBar, tvInfo, tvTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the seven lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
