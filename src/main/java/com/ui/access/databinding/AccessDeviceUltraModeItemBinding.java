/*
 * Binds a ConstraintLayout item with two tip text views. bind finds tvTip1 and then tvTip2, throws
 * a NullPointerException naming the first one missing, and otherwise casts the root and builds the
 * binding.
 */
package com.ui.access.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.R$id;

public final class AccessDeviceUltraModeItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvTip1;
    @NonNull
    public final TextView tvTip2;

    private AccessDeviceUltraModeItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTip1, @NonNull TextView tvTip2) {
        this.rootView = rootView;
        this.tvTip1 = tvTip1;
        this.tvTip2 = tvTip2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AccessDeviceUltraModeItemBinding bind(@NonNull View view) {
        // id is updated before each lookup, so the error names tvTip2 when only the second lookup
        // fails.
        int id = R$id.tvTip1;
        TextView tvTip1 = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvTip1 != null) {
            id = R$id.tvTip2;
            TextView tvTip2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvTip2 != null) {
                return new AccessDeviceUltraModeItemBinding((ConstraintLayout) view, tvTip1, tvTip2);
            }
        }
        // Reached only when tvTip1 or tvTip2 was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
