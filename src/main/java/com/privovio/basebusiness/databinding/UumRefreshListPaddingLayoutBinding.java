/*
 * Exposes the same pair of refresh container and list as the refresh list binding, but inflates
 * the uum_refresh_list_padding_layout resource instead. bind uses the SmartRefreshLayout root as
 * both the root and refreshLayout, then requires a descendant RecyclerView with the rvList id. The
 * constructor only stores the three references.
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

public final class UumRefreshListPaddingLayoutBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvList;

    private UumRefreshListPaddingLayoutBinding(@NonNull SmartRefreshLayout rootView,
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
    public static UumRefreshListPaddingLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added to parent only when attachToParent is true. In
        // that case parent must not be null.
        View root = inflater.inflate(R$layout.uum_refresh_list_padding_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UumRefreshListPaddingLayoutBinding bind(@NonNull View rootView) {
        // This cast happens before the lookup, so a root of the wrong type fails with
        // ClassCastException even if rvList is present.
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;
        int id = R$id.rvList;
        RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (rvList != null) {
            return new UumRefreshListPaddingLayoutBinding((SmartRefreshLayout) rootView,
                    refreshLayout, rvList);
        }
        // Thrown when the layout has no rvList descendant. id is never reassigned in this method,
        // so the message always names rvList.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
