/*
 * Wraps the dialog_bottom_confirm layout: a LinearLayout root with title, content, action and
 * cancel text views. The inflate overloads inflate the layout and delegate to bind. bind looks up
 * the four text views and constructs the binding only once all are present. The fields are final,
 * so a binding stays tied to the one view tree it was built from.
 */
package com.privovio.basebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.R;

public final class DialogBottomConfirmBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    private DialogBottomConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAction,
            @NonNull TextView tvCancel, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvAction = tvAction;
        this.tvCancel = tvCancel;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBottomConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form passes no parent and never attaches, so the returned root has
        // no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBottomConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout's own root rather than the parent,
        // which bind needs. A true attachToParent with a null parent then throws in addView.
        View root = inflater.inflate(R.layout.dialog_bottom_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBottomConfirmBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.tvAction;
            TextView tvAction = ViewBindings.findChildViewById(rootView, id);
            if (tvAction == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException unless the root is a LinearLayout.
            return new DialogBottomConfirmBinding((LinearLayout) rootView, tvAction, tvCancel,
                    tvContent, tvTitle);
        }
        // For example, if tvAction and tvCancel exist but tvContent does not, id holds the
        // tvContent id and the message carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
