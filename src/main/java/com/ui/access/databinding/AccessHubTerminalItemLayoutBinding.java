/*
 * Binds a terminal item whose root is a CardView, exposing a DeviceWiringLayout and a second
 * CardView inside it. Only bind is offered: it takes an already inflated view, looks up both
 * children in order and throws a NullPointerException naming the first one missing.
 */
package com.ui.access.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.R$id;
import com.ui.access.ui.device.details.viewmodel.DeviceWiringLayout;

public final class AccessHubTerminalItemLayoutBinding implements ViewBinding {

    private final CardView rootView;
    public final DeviceWiringLayout deviceWiringLayout;
    public final CardView manageContent;

    private AccessHubTerminalItemLayoutBinding(CardView cardView, DeviceWiringLayout deviceWiringLayout, CardView cardView2) {
        this.rootView = cardView;
        this.deviceWiringLayout = deviceWiringLayout;
        this.manageContent = cardView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CardView getRoot() {
        return this.rootView;
    }

    public static AccessHubTerminalItemLayoutBinding bind(View view) {
        int id = R$id.deviceWiringLayout;
        DeviceWiringLayout deviceWiringLayout = (DeviceWiringLayout) ViewBindings.findChildViewById(view, id);
        if (deviceWiringLayout != null) {
            id = R$id.manageContent;
            // manageContent is a different CardView from the root, found by id inside it.
            CardView cardView = (CardView) ViewBindings.findChildViewById(view, id);
            if (cardView != null) {
                // The root cast to CardView runs last, after both children are confirmed present.
                return new AccessHubTerminalItemLayoutBinding((CardView) view, deviceWiringLayout, cardView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
