/*
 * Binds the header item of a hub device view, with a card, four image views, a container for the
 * unlock type and an unlock-state text view under a ConstraintLayout root. bind is the only
 * factory. It finds each child by ID in a fixed order, stops at the first one that is missing, and
 * uses that child's ID in the NullPointerException it throws. When every lookup succeeds, the root
 * is cast and all references go to the private constructor, which stores them as final fields.
 */
package com.ui.access.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.R$id;

public final class AccessDeviceHubHeadItemBinding implements ViewBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView ivBackground;
    @NonNull
    public final ImageView ivNotDpsWarn;
    @NonNull
    public final ImageView ivPlayMid;
    @NonNull
    public final ImageView ivStatus;
    /**
     * Typed as LinearLayout, so bind casts the child with this ID to LinearLayout and fails if the
     * layout declares a different type there.
     */
    @NonNull
    public final LinearLayout layoutUnlockType;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvUnlockState;

    /**
     * Private and called only from bind after every argument has passed a null check, so the
     * constructor performs no checks of its own.
     */
    private AccessDeviceHubHeadItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView, @NonNull ImageView ivBackground, @NonNull ImageView ivNotDpsWarn, @NonNull ImageView ivPlayMid, @NonNull ImageView ivStatus, @NonNull LinearLayout layoutUnlockType, @NonNull TextView tvUnlockState) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.ivBackground = ivBackground;
        this.ivNotDpsWarn = ivNotDpsWarn;
        this.ivPlayMid = ivPlayMid;
        this.ivStatus = ivStatus;
        this.layoutUnlockType = layoutUnlockType;
        this.tvUnlockState = tvUnlockState;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AccessDeviceHubHeadItemBinding bind(@NonNull View view) {
        // Each lookup overwrites id before it runs, so the throw at the end always reports the
        // last ID tried. For example, if ivPlayMid is missing, the message names ivPlayMid, not
        // cardView.
        int id = R$id.cardView;
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, id);
        if (cardView != null) {
            id = R$id.ivBackground;
            ImageView ivBackground = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivBackground != null) {
                id = R$id.ivNotDpsWarn;
                ImageView ivNotDpsWarn = (ImageView) ViewBindings.findChildViewById(view, id);
                if (ivNotDpsWarn != null) {
                    id = R$id.ivPlayMid;
                    ImageView ivPlayMid = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (ivPlayMid != null) {
                        id = R$id.ivStatus;
                        ImageView ivStatus = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (ivStatus != null) {
                            id = R$id.layoutUnlockType;
                            LinearLayout layoutUnlockType = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (layoutUnlockType != null) {
                                id = R$id.tvUnlockState;
                                TextView tvUnlockState = (TextView) ViewBindings.findChildViewById(view, id);
                                if (tvUnlockState != null) {
                                    // The root is cast to ConstraintLayout only at this point, so
                                    // a wrong root type surfaces as ClassCastException only after
                                    // all seven children have been found.
                                    return new AccessDeviceHubHeadItemBinding((ConstraintLayout) view, cardView, ivBackground, ivNotDpsWarn, ivPlayMid, ivStatus, layoutUnlockType, tvUnlockState);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID in id into its resource name for the error message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
