/*
 * Gives direct access to a terms screen rooted in a LinearLayout, with a toolbar view, a scrolling
 * area, a term container, an agreement checkbox and two text views. Callers either inflate the
 * layout through one of the two inflate overloads, both of which end in bind, or call bind on a
 * view they already hold. bind looks up the six children in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. The binding is built only when all six
 * are present.
 */
package com.ui.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.R$id;
import com.ui.access.R$layout;
import com.privovio.base.ui.widget.UiToolbarView;

public final class AccessDeviceFaceUnlockTermBinding implements ViewBinding {
    @NonNull
    public final AppCompatCheckBox checkbox;
    @NonNull
    public final ScrollView scrollLayout;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout termLayout;
    @NonNull
    public final TextView tvAgree;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final UiToolbarView uiToolbarView;

    private AccessDeviceFaceUnlockTermBinding(@NonNull LinearLayout rootView, @NonNull AppCompatCheckBox checkbox, @NonNull ScrollView scrollLayout, @NonNull LinearLayout termLayout, @NonNull TextView tvAgree, @NonNull TextView tvConfirm, @NonNull UiToolbarView uiToolbarView) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.scrollLayout = scrollLayout;
        this.termLayout = termLayout;
        this.tvAgree = tvAgree;
        this.tvConfirm = tvConfirm;
        this.uiToolbarView = uiToolbarView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AccessDeviceFaceUnlockTermBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses no parent and does not attach. With no parent, the inflater cannot turn the root's
        // layout attributes into LayoutParams, so the returned root has none until it is added
        // somewhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AccessDeviceFaceUnlockTermBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Always inflates without attaching, then adds the view itself when attachToParent is
        // true, so both cases go through the same bind call. viewGroup must be non-null whenever
        // attachToParent is true.
        View inflate = layoutInflater.inflate(R$layout.access_device_face_unlock_term, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static AccessDeviceFaceUnlockTermBinding bind(@NonNull View view) {
        // id tracks the lookup in progress so the final throw can name the view that was not
        // found. For example, if checkbox, scrollLayout and termLayout are found but tvAgree is
        // not, the message names tvAgree.
        int id = R$id.checkbox;
        AppCompatCheckBox checkbox = (AppCompatCheckBox) ViewBindings.findChildViewById(view, id);
        if (checkbox != null) {
            id = R$id.scrollLayout;
            ScrollView scrollLayout = (ScrollView) ViewBindings.findChildViewById(view, id);
            if (scrollLayout != null) {
                id = R$id.termLayout;
                LinearLayout termLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (termLayout != null) {
                    id = R$id.tvAgree;
                    TextView tvAgree = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvAgree != null) {
                        id = R$id.tvConfirm;
                        TextView tvConfirm = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvConfirm != null) {
                            id = R$id.uiToolbarView;
                            UiToolbarView uiToolbarView = (UiToolbarView) ViewBindings.findChildViewById(view, id);
                            if (uiToolbarView != null) {
                                // The root view is cast here, so a root that is not a LinearLayout
                                // throws ClassCastException even after all six children have been
                                // found.
                                return new AccessDeviceFaceUnlockTermBinding((LinearLayout) view, checkbox, scrollLayout, termLayout, tvAgree, tvConfirm, uiToolbarView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
