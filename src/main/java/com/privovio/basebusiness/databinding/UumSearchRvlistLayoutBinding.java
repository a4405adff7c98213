/*
 * Binds a screen with a ConstraintLayout root holding a toolbar, a search widget, and a
 * SmartRefreshLayout with a RecyclerView. inflate builds the view and calls bind, which requires
 * four descendants. Here the refresh container is a child found by id rather than the root, so
 * getRoot and refreshLayout are different views.
 */
package com.privovio.basebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.privovio.base.ui.widget.UiToolbarView;
import com.privovio.basebusiness.R$id;
import com.privovio.basebusiness.R$layout;
import com.privovio.basebusiness.ui.search.SearchSimpleLayout;

public final class UumSearchRvlistLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final SearchSimpleLayout searchLayout;

    @NonNull
    public final UiToolbarView uiToolbarView;

    private UumSearchRvlistLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList,
            @NonNull SearchSimpleLayout searchLayout, @NonNull UiToolbarView uiToolbarView) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
        this.searchLayout = searchLayout;
        this.uiToolbarView = uiToolbarView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UumSearchRvlistLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added only if attachToParent is true, which needs a
        // non-null parent.
        View root = inflater.inflate(R$layout.uum_search_rvlist_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UumSearchRvlistLayoutBinding bind(@NonNull View rootView) {
        // The lookups run in the order refreshLayout, rvList, searchLayout, uiToolbarView. rvList
        // is searched from the root, not from refreshLayout, so it only has to be some descendant
        // of the root.
        int id = R$id.refreshLayout;
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
        if (refreshLayout != null) {
            id = R$id.rvList;
            RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvList != null) {
                id = R$id.searchLayout;
                SearchSimpleLayout searchLayout = (SearchSimpleLayout) ViewBindings.findChildViewById(rootView, id);
                if (searchLayout != null) {
                    id = R$id.uiToolbarView;
                    UiToolbarView uiToolbarView = (UiToolbarView) ViewBindings.findChildViewById(rootView, id);
                    if (uiToolbarView != null) {
                        // The root is cast to ConstraintLayout only after all four lookups
                        // succeed. A wrong root type gives ClassCastException here.
                        return new UumSearchRvlistLayoutBinding((ConstraintLayout) rootView, refreshLayout,
                                rvList, searchLayout, uiToolbarView);
                    }
                }
            }
        }
        // id holds the first id that had no matching descendant. For example, if searchLayout is
        // missing, id was set at the searchLayout step and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
