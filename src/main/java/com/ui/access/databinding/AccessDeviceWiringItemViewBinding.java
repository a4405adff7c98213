/*
 * Holds typed references to the views of one wiring item layout: a ConstraintLayout root with a
 * warning icon, a port container and two text views. inflate builds the view tree from the layout
 * resource and hands it to bind, which looks each child up by ID and either returns the filled
 * holder or throws naming the first ID it could not find.
 */
package com.ui.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.R$id;
import com.ui.access.R$layout;

public final class AccessDeviceWiringItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWarn;

  @NonNull
  public final LinearLayout portContainer;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private AccessDeviceWiringItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivWarn, @NonNull LinearLayout portContainer,
      @NonNull ConstraintLayout root, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivWarn = ivWarn;
    this.portContainer = portContainer;
    this.root = root;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessDeviceWiringItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the call returns the new item root rather than parent;
    // attaching, when asked, is done by addView, which then needs a non-null parent.
    View root = inflater.inflate(R$layout.access_device_wiring_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessDeviceWiringItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so a break leaves id naming exactly the missing
    // view and skips every lookup after it.
    missingId: {
      id = R$id.ivWarn;
      ImageView ivWarn = ViewBindings.findChildViewById(rootView, id);
      if (ivWarn == null) {
        break missingId;
      }

      id = R$id.portContainer;
      LinearLayout portContainer = ViewBindings.findChildViewById(rootView, id);
      if (portContainer == null) {
        break missingId;
      }

      // root is the root view itself, cast rather than looked up, so root and getRoot() give the
      // same object.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R$id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R$id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AccessDeviceWiringItemViewBinding((ConstraintLayout) rootView, ivWarn,
          portContainer, root, tvSubTitle, tvTitle);
    }
    // Only reached through a break; the message carries the resource name of the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
