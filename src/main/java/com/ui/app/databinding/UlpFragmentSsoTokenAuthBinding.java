/*
 * Binds the ulp_fragment_sso_token_auth layout. Besides plain widgets, it holds a nested
 * UlpLayoutSsoTokenAuthStepsBinding for one sub-layout and two ConstraintLayout Group views.
 * inflate creates the tree and delegates to bind. bind resolves each id in turn, builds the nested
 * binding as soon as its root view is found, and throws NullPointerException naming the first id
 * it cannot resolve. All fields are final, so a binding reflects only the tree it was built from
 * and must be rebuilt for a newly inflated view.
 */
package com.ui.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.app.R;

public final class UlpFragmentSsoTokenAuthBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final UlpLayoutSsoTokenAuthStepsBinding authSteps;

    /**
     * A ConstraintLayout Group applies visibility changes to every view it references, so callers
     * can show or hide a set of views through this one field; progressGroup works the same way.
     */
    @NonNull
    public final Group authStepsGroup;

    @NonNull
    public final Button loginWithAccount;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Group progressGroup;

    @NonNull
    public final TextView progressMessage;

    private UlpFragmentSsoTokenAuthBinding(@NonNull ConstraintLayout rootView,
            @NonNull UlpLayoutSsoTokenAuthStepsBinding authSteps,
            @NonNull Group authStepsGroup, @NonNull Button loginWithAccount,
            @NonNull ProgressBar progressBar, @NonNull Group progressGroup,
            @NonNull TextView progressMessage) {
        this.rootView = rootView;
        this.authSteps = authSteps;
        this.authStepsGroup = authStepsGroup;
        this.loginWithAccount = loginWithAccount;
        this.progressBar = progressBar;
        this.progressGroup = progressGroup;
        this.progressMessage = progressMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UlpFragmentSsoTokenAuthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching the view while still using parent for layout
        // params; a null parent combined with attachToParent true would fail on the next line.
        View root = inflater.inflate(R.layout.ulp_fragment_sso_token_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UlpFragmentSsoTokenAuthBinding bind(@NonNull View rootView) {
        // Tracks the id under lookup so the throw after the labelled block can name it.
        int id;
        missingId: {
            id = R.id.authSteps;
            View authSteps = ViewBindings.findChildViewById(rootView, id);
            if (authSteps == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups and throws its own
            // NullPointerException if its token child is absent. In that case the message names
            // the inner id, and authStepsGroup and the later ids are never checked.
            UlpLayoutSsoTokenAuthStepsBinding binding_authSteps = UlpLayoutSsoTokenAuthStepsBinding.bind(authSteps);

            id = R.id.authStepsGroup;
            Group authStepsGroup = ViewBindings.findChildViewById(rootView, id);
            if (authStepsGroup == null) {
                break missingId;
            }

            id = R.id.loginWithAccount;
            Button loginWithAccount = ViewBindings.findChildViewById(rootView, id);
            if (loginWithAccount == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progressGroup;
            Group progressGroup = ViewBindings.findChildViewById(rootView, id);
            if (progressGroup == null) {
                break missingId;
            }

            id = R.id.progressMessage;
            TextView progressMessage = ViewBindings.findChildViewById(rootView, id);
            if (progressMessage == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; the nested binding is stored in
            // place of the raw authSteps view.
            return new UlpFragmentSsoTokenAuthBinding((ConstraintLayout) rootView, binding_authSteps,
                    authStepsGroup, loginWithAccount, progressBar, progressGroup, progressMessage);
        }
        // Reached only through a break, with id still set to the failed lookup, so the message
        // names the missing view's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
