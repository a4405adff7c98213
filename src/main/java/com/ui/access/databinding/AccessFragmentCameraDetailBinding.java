/*
 * Binds the camera detail layout, whose root is a LinearLayout, to typed references for its tab
 * pager include and its toolbar. inflate builds the view tree and passes it to bind. bind can also
 * be called on its own for a view tree that already exists. It looks up each required child by id
 * and throws a NullPointerException naming the first one it cannot find.
 */
package com.ui.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.R$id;
import com.ui.access.R$layout;
import com.privovio.base.ui.widget.UiToolbarView;

public final class AccessFragmentCameraDetailBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final AccessTabViewpageLayoutBinding tabLayout;
    public final UiToolbarView uiToolbarView;

    private AccessFragmentCameraDetailBinding(LinearLayout linearLayout, AccessTabViewpageLayoutBinding accessTabViewpageLayoutBinding, UiToolbarView uiToolbarView) {
        this.rootView = linearLayout;
        this.tabLayout = accessTabViewpageLayoutBinding;
        this.uiToolbarView = uiToolbarView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static AccessFragmentCameraDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed with attachToRoot false so it supplies layout parameters while the
        // call still returns the inflated root, not the parent. bind needs that root. When
        // attachToParent is true, viewGroup must be non-null for the addView step.
        View inflate = layoutInflater.inflate(R$layout.access_fragment_camera_detail, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static AccessFragmentCameraDetailBinding bind(View view) {
        int id = R$id.tabLayout;
        View findChildViewById = ViewBindings.findChildViewById(view, id);
        if (findChildViewById != null) {
            // The tabLayout id points to an included layout, so its child view is wrapped in its
            // own binding instead of being stored as a plain view.
            AccessTabViewpageLayoutBinding bind = AccessTabViewpageLayoutBinding.bind(findChildViewById);
            int toolbarId = R$id.uiToolbarView;
            UiToolbarView uiToolbarView = (UiToolbarView) ViewBindings.findChildViewById(view, toolbarId);
            if (uiToolbarView != null) {
                return new AccessFragmentCameraDetailBinding((LinearLayout) view, bind, uiToolbarView);
            }
            // id is switched to the toolbar's id here so the exception below names the toolbar,
            // not the tab layout that was already found.
            id = toolbarId;
        }
        // Reached with id set to whichever required view was missing first. getResourceName turns
        // that id into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
