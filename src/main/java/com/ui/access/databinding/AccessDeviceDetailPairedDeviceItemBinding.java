/*
 * Holds direct references to the views of a paired-device list item, so callers can reach the
 * divider, four image views and three text views without looking each one up again. The static
 * bind method is the only way to build an instance. It searches the given root for each child by
 * ID, casts each match to its expected type and passes all of them to the private constructor. If
 * any required child is absent, bind throws a NullPointerException that names the missing
 * resource. The class has no inflate method, so the caller must inflate the layout first and then
 * pass its root to bind.
 */
package com.ui.access.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.R$id;

public final class AccessDeviceDetailPairedDeviceItemBinding implements ViewBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout item;
    @NonNull
    public final ImageView ivLastIcon;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final ImageView ivPort;
    @NonNull
    public final ImageView ivStatusIcon;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvTitle1;
    @NonNull
    public final TextView tvTitle1Tip;
    @NonNull
    public final TextView tvTitle2;

    /**
     * Only bind calls this constructor, and it stores the references without checking them. It
     * relies on bind having already confirmed that each view is non-null.
     */
    private AccessDeviceDetailPairedDeviceItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider, @NonNull ConstraintLayout item, @NonNull ImageView ivLastIcon, @NonNull ImageView ivLogo, @NonNull ImageView ivPort, @NonNull ImageView ivStatusIcon, @NonNull TextView tvTitle1, @NonNull TextView tvTitle1Tip, @NonNull TextView tvTitle2) {
        this.rootView = rootView;
        this.divider = divider;
        this.item = item;
        this.ivLastIcon = ivLastIcon;
        this.ivLogo = ivLogo;
        this.ivPort = ivPort;
        this.ivStatusIcon = ivStatusIcon;
        this.tvTitle1 = tvTitle1;
        this.tvTitle1Tip = tvTitle1Tip;
        this.tvTitle2 = tvTitle2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AccessDeviceDetailPairedDeviceItemBinding bind(@NonNull View view) {
        // id is reassigned before each lookup so that, if a lookup fails, it still holds the ID
        // being searched for. For example, if ivLogo is absent, id still equals R$id.ivLogo when
        // the final throw runs, and the message names that resource.
        int id = R$id.divider;
        View divider = ViewBindings.findChildViewById(view, id);
        if (divider != null) {
            // The cast runs only after divider has been found. It throws ClassCastException if the
            // root passed in is not a ConstraintLayout.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            id = R$id.ivLastIcon;
            ImageView ivLastIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivLastIcon != null) {
                id = R$id.ivLogo;
                ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(view, id);
                if (ivLogo != null) {
                    id = R$id.ivPort;
                    ImageView ivPort = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (ivPort != null) {
                        id = R$id.ivStatusIcon;
                        ImageView ivStatusIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (ivStatusIcon != null) {
                            id = R$id.tvTitle1;
                            TextView tvTitle1 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvTitle1 != null) {
                                id = R$id.tvTitle1Tip;
                                TextView tvTitle1Tip = (TextView) ViewBindings.findChildViewById(view, id);
                                if (tvTitle1Tip != null) {
                                    id = R$id.tvTitle2;
                                    TextView tvTitle2 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (tvTitle2 != null) {
                                        // constraintLayout is passed twice, once as rootView and
                                        // once as item.
                                        return new AccessDeviceDetailPairedDeviceItemBinding(constraintLayout, divider, constraintLayout, ivLastIcon, ivLogo, ivPort, ivStatusIcon, tvTitle1, tvTitle1Tip, tvTitle2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Execution reaches this throw only when one of the nested null checks fails.
        // getResourceName turns the int in id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
