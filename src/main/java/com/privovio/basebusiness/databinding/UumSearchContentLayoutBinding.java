/*
 * Gives typed access to a screen made of a toolbar, a search widget, a LinearLayout and a
 * FrameLayout, all under a CoordinatorLayout root. Both inflate overloads build the view and pass
 * it to bind. bind requires all four descendants before the private constructor stores them, and
 * getRoot returns the CoordinatorLayout.
 */
package com.privovio.basebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.base.ui.widget.UiToolbarView;
import com.privovio.basebusiness.R$id;
import com.privovio.basebusiness.R$layout;
import com.privovio.basebusiness.ui.search.SearchSimpleLayout;

public final class UumSearchContentLayoutBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final SearchSimpleLayout searchLayout;

    @NonNull
    public final UiToolbarView uiToolbarView;

    private UumSearchContentLayoutBinding(@NonNull CoordinatorLayout rootView,
            @NonNull LinearLayout content, @NonNull FrameLayout contentLayout,
            @NonNull SearchSimpleLayout searchLayout, @NonNull UiToolbarView uiToolbarView) {
        this.rootView = rootView;
        this.content = content;
        this.contentLayout = contentLayout;
        this.searchLayout = searchLayout;
        this.uiToolbarView = uiToolbarView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UumSearchContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload has no parent, so the view gets no parent-derived layout parameters and is
        // attached nowhere. The caller must add getRoot to a container or window.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UumSearchContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added only on request. attachToParent set to true
        // with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R$layout.uum_search_content_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UumSearchContentLayoutBinding bind(@NonNull View rootView) {
        // The lookups run in the order content, contentLayout, searchLayout, uiToolbarView, and id
        // always holds the last id tried. For example, a layout that lacks only the toolbar passes
        // three checks and reports uiToolbarView.
        int id = R$id.content;
        LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (content != null) {
            id = R$id.contentLayout;
            FrameLayout contentLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
                id = R$id.searchLayout;
                SearchSimpleLayout searchLayout = (SearchSimpleLayout) ViewBindings.findChildViewById(rootView, id);
                if (searchLayout != null) {
                    id = R$id.uiToolbarView;
                    UiToolbarView uiToolbarView = (UiToolbarView) ViewBindings.findChildViewById(rootView, id);
                    if (uiToolbarView != null) {
                        // The root is cast last. A root of the wrong type therefore raises
                        // ClassCastException only after all four children have been found.
                        return new UumSearchContentLayoutBinding((CoordinatorLayout) rootView, content,
                                contentLayout, searchLayout, uiToolbarView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
