/*
 * Holds the views of one search row: a divider, delete and search icons, and a name label under a
 * ConstraintLayout root. bind maps an existing row view onto these fields. There is no inflate
 * method, so the row must be inflated elsewhere before bind is called.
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

public final class UumSearchItemLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final TextView tvName;

    private UumSearchItemLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout content, @NonNull View divider, @NonNull ImageView ivDelete,
            @NonNull ImageView ivSearch, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.content = content;
        this.divider = divider;
        this.ivDelete = ivDelete;
        this.ivSearch = ivSearch;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UumSearchItemLayoutBinding bind(@NonNull View rootView) {
        // content is the root itself, cast before any lookup. A root of the wrong type throws
        // ClassCastException before any child is checked.
        ConstraintLayout content = (ConstraintLayout) rootView;
        // The lookups go divider, ivDelete, ivSearch, tvName. id is updated before each one, so
        // the exception below names the first view that is absent.
        int id = R$id.divider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider != null) {
            id = R$id.ivDelete;
            ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDelete != null) {
                id = R$id.ivSearch;
                ImageView ivSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivSearch != null) {
                    id = R$id.tvName;
                    TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvName != null) {
                        return new UumSearchItemLayoutBinding((ConstraintLayout) rootView, content, divider,
                                ivDelete, ivSearch, tvName);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
