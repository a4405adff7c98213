/*
 * Binds a layout whose root is itself the RecyclerView, so rvList and getRoot return the same
 * object. inflate builds the view and hands it to bind, which casts the root and does no child
 * lookup.
 */
package com.privovio.basebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privovio.basebusiness.R$layout;

public final class UumListLayoutBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView rvList;

    private UumListLayoutBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvList) {
        this.rootView = rootView;
        this.rvList = rvList;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static UumListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false still lets parent supply layout parameters, but the view is not
        // attached yet. It is added afterwards only on request, so attachToParent set to true
        // requires a non-null parent, or addView throws NullPointerException.
        View root = inflater.inflate(R$layout.uum_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UumListLayoutBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No lookup is needed because the list is the root. A root of any other type throws
        // ClassCastException.
        RecyclerView recyclerView = (RecyclerView) rootView;
        return new UumListLayoutBinding((RecyclerView) rootView, recyclerView);
    }
}
