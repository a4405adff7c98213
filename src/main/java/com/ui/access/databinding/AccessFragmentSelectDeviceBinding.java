/*
 * Binds the device selection screen, a LinearLayout root that holds an included refresh list, a
 * placeholder view and a search bar. inflate creates the tree and calls bind, which finds the
 * three children in order and throws a NullPointerException naming the first missing one.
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
import com.privovio.basebusiness.databinding.UumDfRefreshListBinding;
import com.privovio.basebusiness.ui.search.SearchSimpleLayout;

public final class AccessFragmentSelectDeviceBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final UumDfRefreshListBinding refreshList;
    public final View searchHideHolder;
    public final SearchSimpleLayout searchLayout;

    private AccessFragmentSelectDeviceBinding(LinearLayout linearLayout, UumDfRefreshListBinding uumDfRefreshListBinding, View view, SearchSimpleLayout searchSimpleLayout) {
        this.rootView = linearLayout;
        this.refreshList = uumDfRefreshListBinding;
        this.searchHideHolder = view;
        this.searchLayout = searchSimpleLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static AccessFragmentSelectDeviceBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R$layout.access_fragment_select_device, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static AccessFragmentSelectDeviceBinding bind(View view) {
        int id = R$id.refreshList;
        View findChildViewById2 = ViewBindings.findChildViewById(view, id);
        if (findChildViewById2 != null) {
            // refreshList is an included layout, so its view is wrapped in that layout's own
            // binding before the other lookups run.
            UumDfRefreshListBinding bind = UumDfRefreshListBinding.bind(findChildViewById2);
            int holderId = R$id.searchHideHolder;
            // searchHideHolder is kept as a plain View; only its presence is checked, not its
            // type.
            View findChildViewById3 = ViewBindings.findChildViewById(view, holderId);
            if (findChildViewById3 != null) {
                int searchId = R$id.searchLayout;
                SearchSimpleLayout searchSimpleLayout = (SearchSimpleLayout) ViewBindings.findChildViewById(view, searchId);
                if (searchSimpleLayout != null) {
                    return new AccessFragmentSelectDeviceBinding((LinearLayout) view, bind, findChildViewById3, searchSimpleLayout);
                }
                // Set so the exception names the search layout, the only lookup that failed on
                // this path.
                id = searchId;
            } else {
                // Set so the exception names the placeholder. On this path the search layout was
                // never searched.
                id = holderId;
            }
        }
        // If refreshList itself is missing, id still holds its original value, so that id is the
        // one reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
