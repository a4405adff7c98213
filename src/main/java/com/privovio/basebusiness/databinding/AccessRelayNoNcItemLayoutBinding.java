/*
 * Binds access_relay_no_nc_item_layout, whose ConstraintLayout root holds a LinearLayout
 * noNcLayout and a TextView tvType. inflate creates the root and passes it to bind, which finds
 * both children. bind then either returns the binding or throws a NullPointerException naming the
 * ID it could not find.
 */
package com.privovio.basebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.R;

public final class AccessRelayNoNcItemLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout noNcLayout;

    @NonNull
    public final TextView tvType;

    private AccessRelayNoNcItemLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout noNcLayout, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.noNcLayout = noNcLayout;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccessRelayNoNcItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation uses the parent only to create layout params; the root is added by the
        // explicit addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.access_relay_no_nc_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccessRelayNoNcItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // noNcLayout is searched first, so when both children are absent only noNcLayout is
        // reported.
        missingId:
        do {
            id = R.id.noNcLayout;
            LinearLayout noNcLayout = ViewBindings.findChildViewById(rootView, id);
            if (noNcLayout == null) {
                break missingId;
            }

            id = R.id.tvType;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // The root cast to ConstraintLayout happens last; a root of another type throws
            // ClassCastException even though both children were found.
            return new AccessRelayNoNcItemLayoutBinding((ConstraintLayout) rootView, noNcLayout,
                    tvType);
        } while (false);
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
