/*
 * Wraps an already inflated view whose root is a ConstraintLayout, exposing its checkbox, divider,
 * image and name text. Only bind is offered, so the caller inflates the layout itself and passes
 * the root in. bind returns a binding only when all four children are found; otherwise it throws a
 * NullPointerException naming the first absent ID.
 */
package com.ui.location.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.location.R$id;

public final class LocationGroupResourceItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CheckBox cbCheck;

  public final View divider;

  public final ImageView ivResource;

  public final TextView tvName;

  private LocationGroupResourceItemBinding(ConstraintLayout rootView,
      CheckBox cbCheck, View divider, ImageView ivResource,
      TextView tvName) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.divider = divider;
    this.ivResource = ivResource;
    this.tvName = tvName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LocationGroupResourceItemBinding bind(View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported by name
    int id;
    // Order is cbCheck, divider, ivResource, tvName; divider is looked up as a plain View, so any
    // widget carrying that ID satisfies it, while the typed lookups throw ClassCastException on a
    // wrong widget type.
    missingId: {
      id = R$id.cbCheck;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R$id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R$id.ivResource;
      ImageView ivResource = ViewBindings.findChildViewById(rootView, id);
      if (ivResource == null) {
        break missingId;
      }

      id = R$id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the passed view to be a ConstraintLayout, checked only after all four
      // lookups succeed.
      return new LocationGroupResourceItemBinding((ConstraintLayout) rootView, cbCheck, divider,
          ivResource, tvName);
    }
    // Reached only through a break; id holds the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
