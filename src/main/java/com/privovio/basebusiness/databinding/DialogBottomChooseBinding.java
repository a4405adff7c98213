/*
 * Wraps the dialog_bottom_choose layout: a LinearLayout root with a title, a divider, a
 * ScrollView, an llValue LinearLayout and a cancel text view. Either inflate overload inflates the
 * layout and passes it to bind. bind looks up the five children in a fixed order and stores them
 * in final fields. A missing child aborts binding with an exception naming its resource id, so no
 * half-filled binding is returned.
 */
package com.privovio.basebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.R;

public final class DialogBottomChooseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View dividerTitle;

    @NonNull
    public final LinearLayout llValue;

    @NonNull
    public final ScrollView scrollLayout;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvCancel;

    private DialogBottomChooseBinding(@NonNull LinearLayout rootView,
            @NonNull View dividerTitle, @NonNull LinearLayout llValue,
            @NonNull ScrollView scrollLayout, @NonNull TextView title,
            @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.dividerTitle = dividerTitle;
        this.llValue = llValue;
        this.scrollLayout = scrollLayout;
        this.title = title;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBottomChooseBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without layout parameters from any container and is
        // returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBottomChooseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater. Attachment happens through addView,
        // which throws if parent is null.
        View root = inflater.inflate(R.layout.dialog_bottom_choose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBottomChooseBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.dividerTitle;
            // dividerTitle is bound as a plain View, so any view type carrying this id is
            // accepted.
            View dividerTitle = ViewBindings.findChildViewById(rootView, id);
            if (dividerTitle == null) {
                break missingId;
            }

            id = R.id.llValue;
            LinearLayout llValue = ViewBindings.findChildViewById(rootView, id);
            if (llValue == null) {
                break missingId;
            }

            id = R.id.scrollLayout;
            ScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
            if (scrollLayout == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            // Throws ClassCastException unless the root view is a LinearLayout.
            return new DialogBottomChooseBinding((LinearLayout) rootView, dividerTitle, llValue,
                    scrollLayout, title, tvCancel);
        }
        // Checks run dividerTitle, llValue, scrollLayout, title, tvCancel. So if both scrollLayout
        // and title are absent, only scrollLayout is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
