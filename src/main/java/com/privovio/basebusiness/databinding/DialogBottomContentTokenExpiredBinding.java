/*
 * Wraps the dialog_bottom_content_token_expired layout: a ConstraintLayout root with a content
 * text view and three steps, each a title and a body text view. Either inflate overload leads into
 * bind. bind resolves the seven text views one after another and constructs the binding only after
 * all are found. A missing view stops the sequence at once, so later ids are not looked up. The
 * miss becomes a NullPointerException whose message names that view's resource.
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

public final class DialogBottomContentTokenExpiredBinding implements ViewBinding {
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

    @NonNull
    public final TextView tvContentStep3;

    @NonNull
    public final TextView tvContentStep3Title;

    private DialogBottomContentTokenExpiredBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvContent, @NonNull TextView tvContentStep1,
            @NonNull TextView tvContentStep1Title, @NonNull TextView tvContentStep2,
            @NonNull TextView tvContentStep2Title, @NonNull TextView tvContentStep3,
            @NonNull TextView tvContentStep3Title) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvContentStep1 = tvContentStep1;
        this.tvContentStep1Title = tvContentStep1Title;
        this.tvContentStep2 = tvContentStep2;
        this.tvContentStep2Title = tvContentStep2Title;
        this.tvContentStep3 = tvContentStep3;
        this.tvContentStep3Title = tvContentStep3Title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBottomContentTokenExpiredBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the returned root stands alone.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBottomContentTokenExpiredBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is kept false so inflate returns the layout's own root for bind. addView below
        // attaches it only on request; a true flag with a null parent throws there.
        View root = inflater.inflate(R.layout.dialog_bottom_content_token_expired, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBottomContentTokenExpiredBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.tvContent;
            // findChildViewById searches below the root, so ids are matched among descendants and
            // never on the root view.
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

            id = R.id.tvContentStep3;
            TextView tvContentStep3 = ViewBindings.findChildViewById(rootView, id);
            if (tvContentStep3 == null) {
                break missingId;
            }

            // The seven checks run in declaration order. For example, a layout lacking both
            // tvContentStep2 and tvContentStep3Title reports tvContentStep2.
            id = R.id.tvContentStep3Title;
            TextView tvContentStep3Title = ViewBindings.findChildViewById(rootView, id);
            if (tvContentStep3Title == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other type throws ClassCastException, after
            // all seven lookups have succeeded.
            return new DialogBottomContentTokenExpiredBinding((ConstraintLayout) rootView, tvContent,
                    tvContentStep1, tvContentStep1Title, tvContentStep2, tvContentStep2Title,
                    tvContentStep3, tvContentStep3Title);
        }
        // id is assigned before every lookup and this point is reached only by a break, so here it
        // holds the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
