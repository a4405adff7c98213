/*
 * Binds the pending-device screen, a ScrollView holding a header, connection and info sections, to
 * typed fields for twenty of its child views. inflate builds the tree and hands it to bind. bind
 * resolves the required ids one after another in a fixed order and builds the instance only if
 * every one is found. The local id always holds the id currently being searched for, so the thrown
 * NullPointerException names exactly the first missing view. Views after that one are never looked
 * up. Nothing is kept beyond the final references, and the fields cannot be reassigned after
 * construction.
 */
package com.ui.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.R$id;
import com.ui.access.R$layout;

public final class AccessFragmentPengdingDeviceBinding implements ViewBinding {

    /**
     * Returned by getRoot(). It is the ScrollView passed to bind, not a child found by id.
     */
    private final ScrollView rootView;
    /**
     * Despite its name, the view with this id is bound as a TextView. The lookup casts to
     * TextView, so the layout must declare a TextView (or subclass) at this id.
     */
    public final TextView adoptLayout;
    public final LinearLayout connectDeviceLayout;
    public final ConstraintLayout connectLayout;
    public final ConstraintLayout connectTitle;
    public final ConstraintLayout infoLayout;
    public final ConstraintLayout infoTitle;
    public final ConstraintLayout ipLayout;
    public final ImageView ivDevice;
    public final ConstraintLayout layoutHead;
    public final ConstraintLayout macLayout;
    public final ConstraintLayout modelLayout;
    public final TextView tvConnect;
    public final TextView tvIp;
    public final TextView tvMac;
    public final TextView tvModel;
    public final TextView tvName;
    public final TextView tvState;
    public final TextView tvVersion;
    public final ConstraintLayout versionLayout;

    /**
     * Parameters are positional, and nine of them share the ConstraintLayout type while eight
     * share TextView. Swapping two arguments of the same type would compile and silently bind
     * fields to the wrong views, so the order must match the field assignments below and the call
     * in bind.
     */
    private AccessFragmentPengdingDeviceBinding(ScrollView scrollView, TextView textView, LinearLayout linearLayout, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, ImageView imageView, ConstraintLayout constraintLayout6, ConstraintLayout constraintLayout7, ConstraintLayout constraintLayout8, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, ConstraintLayout constraintLayout9) {
        this.rootView = scrollView;
        this.adoptLayout = textView;
        this.connectDeviceLayout = linearLayout;
        this.connectLayout = constraintLayout;
        this.connectTitle = constraintLayout2;
        this.infoLayout = constraintLayout3;
        this.infoTitle = constraintLayout4;
        this.ipLayout = constraintLayout5;
        this.ivDevice = imageView;
        this.layoutHead = constraintLayout6;
        this.macLayout = constraintLayout7;
        this.modelLayout = constraintLayout8;
        this.tvConnect = textView2;
        this.tvIp = textView3;
        this.tvMac = textView4;
        this.tvModel = textView5;
        this.tvName = textView6;
        this.tvState = textView7;
        this.tvVersion = textView8;
        this.versionLayout = constraintLayout9;
    }

    /**
     * Returning the ScrollView type narrows the ViewBinding contract, so callers get a ScrollView
     * without casting.
     */
    @Override // androidx.viewbinding.ViewBinding
    public ScrollView getRoot() {
        return this.rootView;
    }

    public static AccessFragmentPengdingDeviceBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is given with attachToRoot false so its layout parameters apply, yet the
        // inflated ScrollView itself is returned for bind. Attaching through the parent instead
        // would make inflate return the parent.
        View inflate = layoutInflater.inflate(R$layout.access_fragment_pengding_device, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null or addView throws.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Each step runs ViewBindings.findChildViewById for one id, casts the result and continues
     * only if it is non-null. The casts throw ClassCastException if the layout declares a view of
     * a different type at that id. The nesting means the first null stops the search, and the
     * trailing throw handles every failure.
     */
    public static AccessFragmentPengdingDeviceBinding bind(View view) {
        // id is assigned before each lookup, not after, so at the throw it holds the id of the
        // lookup that just failed.
        int id = R$id.adoptLayout;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R$id.connectDeviceLayout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearLayout != null) {
                id = R$id.connectLayout;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (constraintLayout != null) {
                    id = R$id.connectTitle;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                    if (constraintLayout2 != null) {
                        id = R$id.infoLayout;
                        ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                        if (constraintLayout3 != null) {
                            id = R$id.infoTitle;
                            ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                            if (constraintLayout4 != null) {
                                id = R$id.ipLayout;
                                ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                if (constraintLayout5 != null) {
                                    // The single ImageView in the chain; the device image is
                                    // required like every other child here.
                                    id = R$id.ivDevice;
                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (imageView != null) {
                                        id = R$id.layoutHead;
                                        ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                        if (constraintLayout6 != null) {
                                            id = R$id.macLayout;
                                            ConstraintLayout constraintLayout7 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                            if (constraintLayout7 != null) {
                                                id = R$id.modelLayout;
                                                ConstraintLayout constraintLayout8 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                if (constraintLayout8 != null) {
                                                    // From here on, the eight TextView lookups run in
                                                    // name order. For example, if tvMac is absent, tvIp
                                                    // has already been found, id equals R$id.tvMac, and
                                                    // tvModel through versionLayout are never searched.
                                                    id = R$id.tvConnect;
                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (textView2 != null) {
                                                        id = R$id.tvIp;
                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (textView3 != null) {
                                                            id = R$id.tvMac;
                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (textView4 != null) {
                                                                id = R$id.tvModel;
                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (textView5 != null) {
                                                                    id = R$id.tvName;
                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (textView6 != null) {
                                                                        id = R$id.tvState;
                                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (textView7 != null) {
                                                                            id = R$id.tvVersion;
                                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            if (textView8 != null) {
                                                                                // The last of the twenty lookups; only when this
                                                                                // also succeeds is the binding built.
                                                                                id = R$id.versionLayout;
                                                                                ConstraintLayout constraintLayout9 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                                if (constraintLayout9 != null) {
                                                                                    // The root is cast to ScrollView only here, after
                                                                                    // every child has been found. A missing child
                                                                                    // therefore reports that child, while a wrong root
                                                                                    // type surfaces as a ClassCastException.
                                                                                    return new AccessFragmentPengdingDeviceBinding((ScrollView) view, textView, linearLayout, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, constraintLayout5, imageView, constraintLayout6, constraintLayout7, constraintLayout8, textView2, textView3, textView4, textView5, textView6, textView7, textView8, constraintLayout9);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup. The message uses the resource name of the id held at
        // that moment, for example the name registered for R$id.tvMac when that view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
