/*
 * Binds a layout whose root is a SmartRefreshLayout holding a RecyclerView. inflate builds the
 * view from its layout resource and calls bind. bind casts the root, then looks up the one
 * required list child. getRoot and refreshLayout both return the same refresh container.
 */
package com.privovio.basebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.privovio.basebusiness.R$id;
import com.privovio.basebusiness.R$layout;

public final class UumRefreshListLayoutBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvList;

    private UumRefreshListLayoutBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UumRefreshListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets parent supply layout parameters without attaching the view. Attaching
        // happens below only when asked for, so a null parent is valid only when attachToParent is
        // false.
        View root = inflater.inflate(R$layout.uum_refresh_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UumRefreshListLayoutBinding bind(@NonNull View rootView) {
        // The refresh container is the root itself, so a cast replaces a lookup. A root of another
        // type throws ClassCastException before rvList is searched for.
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;
        int id = R$id.rvList;
        RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (rvList != null) {
            return new UumRefreshListLayoutBinding((SmartRefreshLayout) rootView,
                    refreshLayout, rvList);
        }
        // This is reached only when no descendant has the rvList id. The message carries that id's
        // full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
