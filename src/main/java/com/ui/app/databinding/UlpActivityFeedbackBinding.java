package com.ui.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.ui.access.app.R;

public final class UlpActivityFeedbackBinding implements ViewBinding {

    /**
     * The root view of this binding.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A {@link TextView} view to be bound to the layout.
     */
    @NonNull
    public final TextView btnCommit;

    /**
     * A {@link EditText} view to be bound to the layout.
     */
    @NonNull
    public final EditText etEmail;

    /**
     * A {@link TextInputEditText} view to be bound to the layout.
     */
    @NonNull
    public final TextInputEditText etFeedback;

    /**
     * An {@link ImageView} view to be bound to the layout.
     */
    @NonNull
    public final ImageView ivBack;

    /**
     * A {@link Toolbar} view to be bound to the layout.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * A {@link TextView} view to be bound to the layout.
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * Private; instances come only from bind, after every required child has been found non-null.
     */
    private UlpActivityFeedbackBinding(LinearLayout rootView, TextView btnCommit, EditText etEmail, TextInputEditText etFeedback, ImageView ivBack, Toolbar toolbar, TextView tvTitle) {
        this.rootView = rootView;
        this.btnCommit = btnCommit;
        this.etEmail = etEmail;
        this.etFeedback = etFeedback;
        this.ivBack = ivBack;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the root view for this binding.
     *
     * @return The root {@code LinearLayout} view specified at the top of
     * {@code ulp_activity_feedback.xml}.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same view that was passed to bind.
        return rootView;
    }

    /**
     * Inflates an instance of this layout XML into a new {@link UlpActivityFeedbackBinding}.
     *
     * <p>This method simply calls {@link #inflate(LayoutInflater, ViewGroup, boolean)} passing
     * {@code false} for {@code attachToRoot}.
     *
     * @param inflater
     *     (required) the layout inflater to use to inflate the view.
     * @return A binding object for the inflated view.
     */
    @NonNull
    public static UlpActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent is acceptable here only because attachToParent is false, so addView is
        // never reached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates an instance of this layout XML into a new {@link UlpActivityFeedbackBinding}.
     *
     * @param inflater
     *     (required) the layout inflater to use to inflate the view.
     * @param parent
     *     (optional) the view group to attach the view to.
     * @param attachToParent
     *     whether to attach the view to {@code parent} while inflating.
     * @return A binding object for the inflated view.
     */
    @NonNull
    public static UlpActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so the returned view is the layout root itself;
        // with true, inflate would return parent and bind would search the wrong view.
        View root = inflater.inflate(R.layout.ulp_activity_feedback, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an existing view to a new instance of this XML
     * layout.
     *
     * @param view
     *     (required) the view to bind to the layout.
     * @return A binding object for the view.
     */
    @NonNull
    public static UlpActivityFeedbackBinding bind(@NonNull View view) {
        int id;
        // id is set before every lookup, so when a view is missing the labeled block exits with id
        // still naming that view. Lookups run btnCommit, etEmail, etFeedback, ivBack, toolbar,
        // tvTitle.
        missingId: {
            id = R.id.btnCommit;
            TextView btnCommit = ViewBindings.findChildViewById(view, id);
            if (btnCommit == null) {
                break missingId;
            }

            id = R.id.etEmail;
            EditText etEmail = ViewBindings.findChildViewById(view, id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.etFeedback;
            TextInputEditText etFeedback = ViewBindings.findChildViewById(view, id);
            if (etFeedback == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(view, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(view, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast unchecked; a view whose top element is not a LinearLayout throws
            // ClassCastException here.
            return new UlpActivityFeedbackBinding((LinearLayout) view, btnCommit, etEmail,
                    etFeedback, ivBack, toolbar, tvTitle);
        }
        // Only the first missing view is reported; views after it in the order above are never
        // looked up.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
