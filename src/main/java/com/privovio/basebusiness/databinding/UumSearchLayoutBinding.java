/*
 * Binds a search bar whose root is a LinearLayout containing a text input, a clear icon, a cancel
 * label and two nested containers. inflate builds the view from uum_search_layout and hands it to
 * bind. bind requires all five descendants and only then wraps the root, so a layout that matches
 * only in part never yields a binding.
 */
package com.privovio.basebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.R$id;
import com.privovio.basebusiness.R$layout;

public final class UumSearchLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final ConstraintLayout searchLayout;

    @NonNull
    public final TextView tvSearchCancel;

    private UumSearchLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
            @NonNull ImageView ivClear, @NonNull LinearLayout llSearch,
            @NonNull ConstraintLayout searchLayout, @NonNull TextView tvSearchCancel) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.ivClear = ivClear;
        this.llSearch = llSearch;
        this.searchLayout = searchLayout;
        this.tvSearchCancel = tvSearchCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UumSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without being attached and is added to parent afterwards only when
        // attachToParent is true. In that case parent must be non-null.
        View root = inflater.inflate(R$layout.uum_search_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UumSearchLayoutBinding bind(@NonNull View rootView) {
        // The lookups run in the order etSearch, ivClear, llSearch, searchLayout, tvSearchCancel.
        // Because id is reassigned before each, the first missing view is the one named in the
        // exception.
        int id = R$id.etSearch;
        EditText etSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (etSearch != null) {
            id = R$id.ivClear;
            ImageView ivClear = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClear != null) {
                id = R$id.llSearch;
                // llSearch is found among the descendants, so it is a different LinearLayout from
                // the root even though the two share a type.
                LinearLayout llSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (llSearch != null) {
                    id = R$id.searchLayout;
                    ConstraintLayout searchLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (searchLayout != null) {
                        id = R$id.tvSearchCancel;
                        TextView tvSearchCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvSearchCancel != null) {
                            // The root is cast to LinearLayout only here. A different root type
                            // throws ClassCastException after every child has been found.
                            return new UumSearchLayoutBinding((LinearLayout) rootView, etSearch, ivClear,
                                    llSearch, searchLayout, tvSearchCancel);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
