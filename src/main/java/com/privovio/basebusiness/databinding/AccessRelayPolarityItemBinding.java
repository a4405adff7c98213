/*
 * Binds access_relay_polarity_item: a ConstraintLayout root with ivPos and ivNeg images, a line
 * image for each, and a TextView tvType. inflate builds the root from that layout and forwards it
 * to bind. bind must find all five children before the binding exists; otherwise it throws a
 * NullPointerException naming the first missing one.
 */
package com.privovio.basebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.R;

public final class AccessRelayPolarityItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivLineNeg;

    @NonNull
    public final ImageView ivLinePos;

    @NonNull
    public final ImageView ivNeg;

    @NonNull
    public final ImageView ivPos;

    @NonNull
    public final TextView tvType;

    private AccessRelayPolarityItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivLineNeg, @NonNull ImageView ivLinePos, @NonNull ImageView ivNeg,
            @NonNull ImageView ivPos, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.ivLineNeg = ivLineNeg;
        this.ivLinePos = ivLinePos;
        this.ivNeg = ivNeg;
        this.ivPos = ivPos;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccessRelayPolarityItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root gets matching layout params, but attaching is always
        // done by the addView below; a true attachToParent with a null parent fails there.
        View root = inflater.inflate(R.layout.access_relay_polarity_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccessRelayPolarityItemBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order is ivLineNeg, ivLinePos, ivNeg, ivPos, tvType. id is reassigned before
        // each search, so after a break it names exactly the view that was null, for example
        // tvType when the four images exist but the text view does not.
        missingId:
        do {
            id = R.id.ivLineNeg;
            ImageView ivLineNeg = ViewBindings.findChildViewById(rootView, id);
            if (ivLineNeg == null) {
                break missingId;
            }

            id = R.id.ivLinePos;
            ImageView ivLinePos = ViewBindings.findChildViewById(rootView, id);
            if (ivLinePos == null) {
                break missingId;
            }

            id = R.id.ivNeg;
            ImageView ivNeg = ViewBindings.findChildViewById(rootView, id);
            if (ivNeg == null) {
                break missingId;
            }

            id = R.id.ivPos;
            ImageView ivPos = ViewBindings.findChildViewById(rootView, id);
            if (ivPos == null) {
                break missingId;
            }

            id = R.id.tvType;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // The cast assumes a ConstraintLayout root and is reached only after all five lookups
            // succeed; any other root type throws ClassCastException.
            return new AccessRelayPolarityItemBinding((ConstraintLayout) rootView, ivLineNeg,
                    ivLinePos, ivNeg, ivPos, tvType);
        } while (false);
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
