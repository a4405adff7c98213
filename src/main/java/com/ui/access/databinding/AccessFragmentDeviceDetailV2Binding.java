/*
 * Binds the device detail layout, whose root view is itself the SmartRefreshLayout, and keeps a
 * typed reference to the Epoxy list inside it. inflate creates the tree and delegates to bind,
 * which looks up the single required child and fails with a NullPointerException if it is absent.
 */
package com.ui.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ui.access.R$id;
import com.ui.access.R$layout;

public final class AccessFragmentDeviceDetailV2Binding implements ViewBinding {

    private final SmartRefreshLayout rootView;
    public final SmartRefreshLayout refreshLayout;
    public final EpoxyRecyclerView rvList;

    private AccessFragmentDeviceDetailV2Binding(SmartRefreshLayout smartRefreshLayout, SmartRefreshLayout smartRefreshLayout2, EpoxyRecyclerView epoxyRecyclerView) {
        this.rootView = smartRefreshLayout;
        this.refreshLayout = smartRefreshLayout2;
        this.rvList = epoxyRecyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public SmartRefreshLayout getRoot() {
        return this.rootView;
    }

    public static AccessFragmentDeviceDetailV2Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R$layout.access_fragment_device_detail_v2, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static AccessFragmentDeviceDetailV2Binding bind(View view) {
        // The root is cast before any lookup, so a root of any other type throws
        // ClassCastException rather than the missing-view exception.
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) view;
        int id = R$id.rvList;
        EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(view, id);
        if (epoxyRecyclerView != null) {
            // The same refresh layout object is passed twice, once as the root and once as
            // refreshLayout, so getRoot() and refreshLayout always refer to the same view.
            return new AccessFragmentDeviceDetailV2Binding(smartRefreshLayout, smartRefreshLayout, epoxyRecyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
