/*
 * Binds a row with a TextView tvType, a LinearLayout carPositionLayout and five car position
 * items, each wrapped in its own AccessRelayCarPositionItemBinding. inflate inflates
 * access_relay_car_position_item_layout and passes the root to bind. bind finds each carPosition
 * view by ID and binds its children at once before moving to the next, then finds the layout and
 * the text view. A missing view at either level ends binding with a NullPointerException, so no
 * partly filled binding is ever returned.
 */
package com.privovio.basebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.R;

public final class AccessRelayCarPositionItemLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds a nested binding rather than a bare view: the item's root is carPosition0.getRoot(),
     * and its ivLine and ivType are fields on it. carPosition1 to carPosition4 follow the same
     * pattern.
     */
    @NonNull
    public final AccessRelayCarPositionItemBinding carPosition0;

    @NonNull
    public final AccessRelayCarPositionItemBinding carPosition1;

    @NonNull
    public final AccessRelayCarPositionItemBinding carPosition2;

    @NonNull
    public final AccessRelayCarPositionItemBinding carPosition3;

    @NonNull
    public final AccessRelayCarPositionItemBinding carPosition4;

    @NonNull
    public final LinearLayout carPositionLayout;

    @NonNull
    public final TextView tvType;

    private AccessRelayCarPositionItemLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull AccessRelayCarPositionItemBinding carPosition0,
            @NonNull AccessRelayCarPositionItemBinding carPosition1,
            @NonNull AccessRelayCarPositionItemBinding carPosition2,
            @NonNull AccessRelayCarPositionItemBinding carPosition3,
            @NonNull AccessRelayCarPositionItemBinding carPosition4,
            @NonNull LinearLayout carPositionLayout, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.carPosition0 = carPosition0;
        this.carPosition1 = carPosition1;
        this.carPosition2 = carPosition2;
        this.carPosition3 = carPosition3;
        this.carPosition4 = carPosition4;
        this.carPositionLayout = carPositionLayout;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccessRelayCarPositionItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only to create layout params for the root; attaching happens through
        // the explicit addView, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.access_relay_car_position_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccessRelayCarPositionItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block runs once, and a break jumps to the throw with id still naming the
        // lookup that failed. For example, if carPosition0 and carPosition1 bind but carPosition2
        // is absent, id is R.id.carPosition2 and getResourceName supplies a name of the form
        // package:id/carPosition2 for the message.
        missingId:
        do {
            id = R.id.carPosition0;
            View carPosition0 = ViewBindings.findChildViewById(rootView, id);
            if (carPosition0 == null) {
                break missingId;
            }
            // Binding the nested item here means that a missing ivLine or ivType inside
            // carPosition0 throws from the nested bind, naming that inner ID, before carPosition1
            // is even looked up. The item's root must also be a ConstraintLayout, or the nested
            // cast fails.
            AccessRelayCarPositionItemBinding binding_carPosition0 = AccessRelayCarPositionItemBinding.bind(carPosition0);

            id = R.id.carPosition1;
            View carPosition1 = ViewBindings.findChildViewById(rootView, id);
            if (carPosition1 == null) {
                break missingId;
            }
            AccessRelayCarPositionItemBinding binding_carPosition1 = AccessRelayCarPositionItemBinding.bind(carPosition1);

            id = R.id.carPosition2;
            View carPosition2 = ViewBindings.findChildViewById(rootView, id);
            if (carPosition2 == null) {
                break missingId;
            }
            AccessRelayCarPositionItemBinding binding_carPosition2 = AccessRelayCarPositionItemBinding.bind(carPosition2);

            id = R.id.carPosition3;
            View carPosition3 = ViewBindings.findChildViewById(rootView, id);
            if (carPosition3 == null) {
                break missingId;
            }
            AccessRelayCarPositionItemBinding binding_carPosition3 = AccessRelayCarPositionItemBinding.bind(carPosition3);

            id = R.id.carPosition4;
            View carPosition4 = ViewBindings.findChildViewById(rootView, id);
            if (carPosition4 == null) {
                break missingId;
            }
            AccessRelayCarPositionItemBinding binding_carPosition4 = AccessRelayCarPositionItemBinding.bind(carPosition4);

            id = R.id.carPositionLayout;
            LinearLayout carPositionLayout = ViewBindings.findChildViewById(rootView, id);
            if (carPositionLayout == null) {
                break missingId;
            }

            id = R.id.tvType;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed; the root cast assumes a
            // ConstraintLayout and throws ClassCastException for any other type.
            return new AccessRelayCarPositionItemLayoutBinding((ConstraintLayout) rootView,
                    binding_carPosition0, binding_carPosition1, binding_carPosition2,
                    binding_carPosition3, binding_carPosition4, carPositionLayout, tvType);
        } while (false);
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
