/*
 * Binds a layout whose root FrameLayout is also its only exposed view, container. inflate builds
 * the view tree from the layout resource and passes it to bind, which checks the root for null,
 * casts it and stores it.
 */
package com.ui.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ui.access.R$layout;

public final class AccessDeviceDetailsRootFragmentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    private final FrameLayout rootView;

    private AccessDeviceDetailsRootFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AccessDeviceDetailsRootFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is always told not to attach, and the view is added to viewGroup by hand
        // only when attachToParent is true. A null viewGroup with attachToParent true fails at
        // addView.
        View inflate = layoutInflater.inflate(R$layout.access_device_details_root_fragment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static AccessDeviceDetailsRootFragmentBinding bind(@NonNull View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        FrameLayout frameLayout = (FrameLayout) view;
        // The same FrameLayout instance becomes both rootView and container.
        return new AccessDeviceDetailsRootFragmentBinding(frameLayout, frameLayout);
    }
}
