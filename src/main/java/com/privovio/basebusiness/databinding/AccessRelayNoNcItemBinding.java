/*
 * Binds the access_relay_no_nc_item layout: a ConstraintLayout root holding six ImageViews, namely
 * ivCom, ivNc and ivNo plus a matching ivLine image for each. inflate creates the root from that
 * layout and passes it to bind, and bind can also be used on its own with a view inflated
 * elsewhere. Binding succeeds only when all six IDs are found under the root.
 */
package com.privovio.basebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.R;

public final class AccessRelayNoNcItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCom;

    @NonNull
    public final ImageView ivLineCom;

    @NonNull
    public final ImageView ivLineNc;

    @NonNull
    public final ImageView ivLineNo;

    @NonNull
    public final ImageView ivNc;

    @NonNull
    public final ImageView ivNo;

    private AccessRelayNoNcItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCom,
            @NonNull ImageView ivLineCom, @NonNull ImageView ivLineNc,
            @NonNull ImageView ivLineNo, @NonNull ImageView ivNc, @NonNull ImageView ivNo) {
        this.rootView = rootView;
        this.ivCom = ivCom;
        this.ivLineCom = ivLineCom;
        this.ivLineNc = ivLineNc;
        this.ivLineNo = ivLineNo;
        this.ivNc = ivNc;
        this.ivNo = ivNo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccessRelayNoNcItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation; adding the view is done
        // separately below, so attachToParent set to true requires a non-null parent.
        View root = inflater.inflate(R.layout.access_relay_no_nc_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccessRelayNoNcItemBinding bind(@NonNull View rootView) {
        int id;
        // The six lookups run in the order ivCom, ivLineCom, ivLineNc, ivLineNo, ivNc, ivNo, and
        // the first null ends the block with id still set to that view. So if both ivLineNc and
        // ivNo are missing, the message names only ivLineNc.
        missingId:
        do {
            id = R.id.ivCom;
            ImageView ivCom = ViewBindings.findChildViewById(rootView, id);
            if (ivCom == null) {
                break missingId;
            }

            id = R.id.ivLineCom;
            ImageView ivLineCom = ViewBindings.findChildViewById(rootView, id);
            if (ivLineCom == null) {
                break missingId;
            }

            id = R.id.ivLineNc;
            ImageView ivLineNc = ViewBindings.findChildViewById(rootView, id);
            if (ivLineNc == null) {
                break missingId;
            }

            id = R.id.ivLineNo;
            ImageView ivLineNo = ViewBindings.findChildViewById(rootView, id);
            if (ivLineNo == null) {
                break missingId;
            }

            id = R.id.ivNc;
            ImageView ivNc = ViewBindings.findChildViewById(rootView, id);
            if (ivNc == null) {
                break missingId;
            }

            id = R.id.ivNo;
            ImageView ivNo = ViewBindings.findChildViewById(rootView, id);
            if (ivNo == null) {
                break missingId;
            }

            // The ConstraintLayout cast is reached only after every image is found; a root of
            // another type throws ClassCastException.
            return new AccessRelayNoNcItemBinding((ConstraintLayout) rootView, ivCom, ivLineCom,
                    ivLineNc, ivLineNo, ivNc, ivNo);
        } while (false);
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
