/*
 * Wraps the dialog_bottom_content_ip_mismatch layout: a ConstraintLayout root with a main content
 * text view and two steps, each a title and a body text view. inflate inflates the layout and
 * hands it to bind. bind checks the five text views in order and throws on the first missing one,
 * so a binding exists only when every field refers to a found view. The constructor is private and
 * the class final, so bind is the only way to obtain an instance.
 */
package com.privovio.basebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.R;

public final class DialogBottomContentIpMismatchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvContentStep1;

    @NonNull
    public final TextView tvContentStep1Title;

    @NonNull
    public final TextView tvContentStep2;

    @NonNull
    public final TextView tvContentStep2Title;

    private DialogBottomContentIpMismatchBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvContent, @NonNull TextView tvContentStep1,
            @NonNull TextView tvContentStep1Title, @NonNull TextView tvContentStep2,
            @NonNull TextView tvContentStep2Title) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvContentStep1 = tvContentStep1;
        this.tvContentStep1Title = tvContentStep1Title;
        this.tvContentStep2 = tvContentStep2;
        this.tvContentStep2Title = tvContentStep2Title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBottomContentIpMismatchBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes have no container to become layout
        // parameters, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBottomContentIpMismatchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's root rather than the parent, which is
        // what bind expects. addView then attaches it on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_bottom_content_ip_mismatch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBottomContentIpMismatchBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.tvContent;
            // findChildViewById searches the root's descendants rather than the root itself, so a
            // matching id on the root would not count.
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvContentStep1;
            TextView tvContentStep1 = ViewBindings.findChildViewById(rootView, id);
            if (tvContentStep1 == null) {
                break missingId;
            }

            id = R.id.tvContentStep1Title;
            TextView tvContentStep1Title = ViewBindings.findChildViewById(rootView, id);
            if (tvContentStep1Title == null) {
                break missingId;
            }

            id = R.id.tvContentStep2;
            TextView tvContentStep2 = ViewBindings.findChildViewById(rootView, id);
            if (tvContentStep2 == null) {
                break missingId;
            }

            id = R.id.tvContentStep2Title;
            TextView tvContentStep2Title = ViewBindings.findChildViewById(rootView, id);
            if (tvContentStep2Title == null) {
                break missingId;
            }

            // Throws ClassCastException unless the root is a ConstraintLayout.
            return new DialogBottomContentIpMismatchBinding((ConstraintLayout) rootView, tvContent,
                    tvContentStep1, tvContentStep1Title, tvContentStep2, tvContentStep2Title);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
