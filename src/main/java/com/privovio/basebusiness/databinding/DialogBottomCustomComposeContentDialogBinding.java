/*
 * Wraps the dialog_bottom_custom_compose_content_dialog layout: a LinearLayout root with a title,
 * a close icon, a ComposeView for content, a layoutConfirm area, a LoadingPointView, and cancel
 * and confirm text views. Both inflate overloads lead into bind. bind resolves the seven children
 * in a fixed order and builds the binding only when all exist. The binding only holds references;
 * nothing here sets the ComposeView's content or drives the loading view.
 */
package com.privovio.basebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.R;
import com.privovio.basebusiness.ui.widget.LoadingPointView;

public final class DialogBottomCustomComposeContentDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ComposeView composeViewContent;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ConstraintLayout layoutConfirm;

    @NonNull
    public final LoadingPointView loadingView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvTitle;

    private DialogBottomCustomComposeContentDialogBinding(@NonNull LinearLayout rootView,
            @NonNull ComposeView composeViewContent, @NonNull ImageView ivClose,
            @NonNull ConstraintLayout layoutConfirm, @NonNull LoadingPointView loadingView,
            @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.composeViewContent = composeViewContent;
        this.ivClose = ivClose;
        this.layoutConfirm = layoutConfirm;
        this.loadingView = loadingView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBottomCustomComposeContentDialogBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the returned root has no parent and no layout parameters
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBottomCustomComposeContentDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is called with attach false so it returns the layout's own root, which bind
        // casts. attachToParent is honoured afterwards through addView, which requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.dialog_bottom_custom_compose_content_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBottomCustomComposeContentDialogBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.composeViewContent;
            // Matching is by id alone. If the view with this id has a different class, the
            // assignment throws ClassCastException rather than reporting a missing view.
            ComposeView composeViewContent = ViewBindings.findChildViewById(rootView, id);
            if (composeViewContent == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.layoutConfirm;
            // layoutConfirm is looked up like any child even though it is a layout, so it must sit
            // below the root rather than be the root.
            ConstraintLayout layoutConfirm = ViewBindings.findChildViewById(rootView, id);
            if (layoutConfirm == null) {
                break missingId;
            }

            id = R.id.loadingView;
            // The view found must be a LoadingPointView or a subclass of it for the implicit cast
            // to succeed.
            LoadingPointView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException unless the root view is a LinearLayout.
            return new DialogBottomCustomComposeContentDialogBinding((LinearLayout) rootView,
                    composeViewContent, ivClose, layoutConfirm, loadingView, tvCancel, tvConfirm,
                    tvTitle);
        }
        // The lookups run from composeViewContent through tvTitle, so a layout missing only
        // loadingView and tvTitle reports loadingView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
