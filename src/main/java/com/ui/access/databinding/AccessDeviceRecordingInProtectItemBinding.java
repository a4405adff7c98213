/*
 * Binds an item made of an image view and a tip text view under a ConstraintLayout root. bind
 * finds both children, throws a NullPointerException naming the first one missing, and otherwise
 * casts the root and builds the binding.
 */
package com.ui.access.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.R$id;

public final class AccessDeviceRecordingInProtectItemBinding implements ViewBinding {
    @NonNull
    public final ImageView ivDevice;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvTip;

    private AccessDeviceRecordingInProtectItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDevice, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.ivDevice = ivDevice;
        this.tvTip = tvTip;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AccessDeviceRecordingInProtectItemBinding bind(@NonNull View view) {
        // id is updated before the second lookup, so a missing tvTip is reported as tvTip.
        int id = R$id.ivDevice;
        ImageView ivDevice = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivDevice != null) {
            id = R$id.tvTip;
            TextView tvTip = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvTip != null) {
                return new AccessDeviceRecordingInProtectItemBinding((ConstraintLayout) view, ivDevice, tvTip);
            }
        }
        // Reached only when ivDevice or tvTip was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
