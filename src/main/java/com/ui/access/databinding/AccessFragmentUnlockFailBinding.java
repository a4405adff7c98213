/*
 * Binds the unlock failure layout, whose root is a CoordinatorLayout, to typed references for its
 * close and failure icons, two action texts, a tip and a title. inflate builds the tree and passes
 * it to bind. bind checks the six required children in turn and builds the instance once all are
 * present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.ui.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.R$id;
import com.ui.access.R$layout;

public final class AccessFragmentUnlockFailBinding implements ViewBinding {

    private final CoordinatorLayout rootView;
    public final ImageView ivClose;
    public final ImageView ivFail;
    public final TextView tvCancel;
    public final TextView tvRetry;
    public final TextView tvTip;
    public final TextView tvTitle;

    /**
     * The four TextView parameters are positional and share a type, so cancel, retry, tip and
     * title must stay in this order to land in the right fields.
     */
    private AccessFragmentUnlockFailBinding(CoordinatorLayout coordinatorLayout, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = coordinatorLayout;
        this.ivClose = imageView;
        this.ivFail = imageView2;
        this.tvCancel = textView;
        this.tvRetry = textView2;
        this.tvTip = textView3;
        this.tvTitle = textView4;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static AccessFragmentUnlockFailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R$layout.access_fragment_unlock_fail, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static AccessFragmentUnlockFailBinding bind(View view) {
        // Lookups go ivClose, ivFail, tvCancel, tvRetry, tvTip, tvTitle. id is reassigned before
        // each one, so a missing tvRetry, for instance, leaves id at R$id.tvRetry and skips the
        // last two lookups.
        int id = R$id.ivClose;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R$id.ivFail;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView2 != null) {
                id = R$id.tvCancel;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R$id.tvRetry;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        id = R$id.tvTip;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView3 != null) {
                            id = R$id.tvTitle;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView4 != null) {
                                // The root cast happens only after all six children are found, so
                                // a wrong root type shows up as ClassCastException, not as a
                                // missing view.
                                return new AccessFragmentUnlockFailBinding((CoordinatorLayout) view, imageView, imageView2, textView, textView2, textView3, textView4);
                            }
                        }
                    }
                }
            }
        }
        // Shared by every failed lookup; the resource name of the last id tried becomes the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
