/*
 * Binds a live-view card whose root is a CardView holding a background image, play images and an
 * offline panel with two text views. bind finds the six children by ID in a fixed order and throws
 * a NullPointerException naming the first one that is missing. When all six are found, it casts
 * the root to CardView and passes everything to the private constructor. The class offers no
 * inflate method, so callers pass in a view that has already been inflated.
 */
package com.ui.access.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.R$id;

public final class AccessDeviceLiveItemBinding implements ViewBinding {
    @NonNull
    public final ImageView ivBackground;
    @NonNull
    public final ImageView ivPlayBg;
    @NonNull
    public final ImageView ivPlayMid;
    @NonNull
    public final LinearLayout llOffline;
    /**
     * Unlike most roots in this package, this one is a CardView, and getRoot returns it with that
     * type.
     */
    @NonNull
    private final CardView rootView;
    @NonNull
    public final TextView tvOfflineText;
    @NonNull
    public final TextView tvOfflineTime;

    private AccessDeviceLiveItemBinding(@NonNull CardView rootView, @NonNull ImageView ivBackground, @NonNull ImageView ivPlayBg, @NonNull ImageView ivPlayMid, @NonNull LinearLayout llOffline, @NonNull TextView tvOfflineText, @NonNull TextView tvOfflineTime) {
        this.rootView = rootView;
        this.ivBackground = ivBackground;
        this.ivPlayBg = ivPlayBg;
        this.ivPlayMid = ivPlayMid;
        this.llOffline = llOffline;
        this.tvOfflineText = tvOfflineText;
        this.tvOfflineTime = tvOfflineTime;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CardView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AccessDeviceLiveItemBinding bind(@NonNull View view) {
        // Before each lookup, id is set to the ID being searched for. If llOffline is missing, for
        // example, id still holds R$id.llOffline when the throw runs.
        int id = R$id.ivBackground;
        ImageView ivBackground = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivBackground != null) {
            id = R$id.ivPlayBg;
            ImageView ivPlayBg = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivPlayBg != null) {
                id = R$id.ivPlayMid;
                ImageView ivPlayMid = (ImageView) ViewBindings.findChildViewById(view, id);
                if (ivPlayMid != null) {
                    id = R$id.llOffline;
                    LinearLayout llOffline = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (llOffline != null) {
                        id = R$id.tvOfflineText;
                        TextView tvOfflineText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvOfflineText != null) {
                            id = R$id.tvOfflineTime;
                            TextView tvOfflineTime = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvOfflineTime != null) {
                                // The cast to CardView throws ClassCastException if the root is a
                                // different type, even when every child was found.
                                return new AccessDeviceLiveItemBinding((CardView) view, ivBackground, ivPlayBg, ivPlayMid, llOffline, tvOfflineText, tvOfflineTime);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. The message carries the resource name for the last
        // value of id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
