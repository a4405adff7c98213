/*
 * Binds a selector made of a RadioGroup and two RadioButtons under a ConstraintLayout root. bind
 * finds the three children by ID in a fixed order, throws a NullPointerException naming the first
 * one that is missing, and otherwise casts the root and builds the binding.
 */
package com.ui.access.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.R$id;

public final class AccessDeviceLiveDeviceSelectorViewBinding implements ViewBinding {
    @NonNull
    public final RadioButton rbButton1;
    @NonNull
    public final RadioButton rbButton2;
    @NonNull
    public final RadioGroup rgButtons;
    @NonNull
    private final ConstraintLayout rootView;

    private AccessDeviceLiveDeviceSelectorViewBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton rbButton1, @NonNull RadioButton rbButton2, @NonNull RadioGroup rgButtons) {
        this.rootView = rootView;
        this.rbButton1 = rbButton1;
        this.rbButton2 = rbButton2;
        this.rgButtons = rgButtons;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AccessDeviceLiveDeviceSelectorViewBinding bind(@NonNull View view) {
        // id is updated before each lookup, so if rbButton2 is missing the message names
        // rbButton2.
        int id = R$id.rbButton1;
        RadioButton rbButton1 = (RadioButton) ViewBindings.findChildViewById(view, id);
        if (rbButton1 != null) {
            id = R$id.rbButton2;
            RadioButton rbButton2 = (RadioButton) ViewBindings.findChildViewById(view, id);
            if (rbButton2 != null) {
                id = R$id.rgButtons;
                RadioGroup rgButtons = (RadioGroup) ViewBindings.findChildViewById(view, id);
                if (rgButtons != null) {
                    // The root is cast to ConstraintLayout here, after all three children have
                    // been found.
                    return new AccessDeviceLiveDeviceSelectorViewBinding((ConstraintLayout) view, rbButton1, rbButton2, rgButtons);
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
