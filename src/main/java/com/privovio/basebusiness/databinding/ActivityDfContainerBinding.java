/*
 * Binds activity_df_container: a ConstraintLayout root holding a ConnectionStatusView and a
 * FrameLayout container. inflate creates the root, optionally attaches it, and passes it to bind.
 * bind finds connectionStatusView and then container and returns the binding, or throws a
 * NullPointerException naming whichever ID is missing first.
 */
package com.privovio.basebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.R;
import com.privovio.basebusiness.unifi.controller.connector.view.ConnectionStatusView;

public final class ActivityDfContainerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConnectionStatusView connectionStatusView;

    @NonNull
    public final FrameLayout container;

    private ActivityDfContainerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConnectionStatusView connectionStatusView, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.connectionStatusView = connectionStatusView;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDfContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attaching; the caller is responsible for placing the
        // returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDfContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only for layout params, and the root is added
        // afterwards by addView, so attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_df_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDfContainerBinding bind(@NonNull View rootView) {
        int id;
        // The single pass through the labeled block leaves id at the failing lookup; if
        // connectionStatusView exists but container does not, the message names container.
        missingId:
        do {
            id = R.id.connectionStatusView;
            ConnectionStatusView connectionStatusView = ViewBindings.findChildViewById(rootView, id);
            if (connectionStatusView == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // Constructed only after both lookups succeed; the root must be a ConstraintLayout or
            // the cast throws ClassCastException.
            return new ActivityDfContainerBinding((ConstraintLayout) rootView, connectionStatusView,
                    container);
        } while (false);
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
