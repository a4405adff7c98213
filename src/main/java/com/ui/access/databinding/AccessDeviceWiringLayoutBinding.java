/*
 * Holds typed references to the five LinearLayout containers of the wiring layout, under a
 * LinearLayout root. inflate creates the tree from the layout resource and passes it to bind; bind
 * resolves the containers by ID in declaration order and builds the holder only if every one is
 * present, otherwise it throws a NullPointerException carrying the resource name of the first
 * absent ID. The holder's fields are final and fixed once bind returns.
 */
package com.ui.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.R$id;
import com.ui.access.R$layout;

/**
 * getRoot exposes the outer LinearLayout, the same object bind received.
 */
public final class AccessDeviceWiringLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout wiringItemContainer1;

  @NonNull
  public final LinearLayout wiringItemContainer2;

  @NonNull
  public final LinearLayout wiringItemContainer3;

  @NonNull
  public final LinearLayout wiringLineItemContainer;

  @NonNull
  public final LinearLayout wiringLineItemContainer2;

  private AccessDeviceWiringLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout wiringItemContainer1, @NonNull LinearLayout wiringItemContainer2,
      @NonNull LinearLayout wiringItemContainer3, @NonNull LinearLayout wiringLineItemContainer,
      @NonNull LinearLayout wiringLineItemContainer2) {
    this.rootView = rootView;
    this.wiringItemContainer1 = wiringItemContainer1;
    this.wiringItemContainer2 = wiringItemContainer2;
    this.wiringItemContainer3 = wiringItemContainer3;
    this.wiringLineItemContainer = wiringLineItemContainer;
    this.wiringLineItemContainer2 = wiringLineItemContainer2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessDeviceWiringLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can derive layout params; attach is false so the call
    // returns this layout's root, which bind needs. With attachToParent true, a null parent fails
    // at addView.
    View root = inflater.inflate(R$layout.access_device_wiring_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessDeviceWiringLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still set
    // to that view's ID; for example, if wiringItemContainer3 is absent, the first two lookups
    // succeed and the message names the third ID.
    missingId: {
      id = R$id.wiringItemContainer1;
      LinearLayout wiringItemContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (wiringItemContainer1 == null) {
        break missingId;
      }

      id = R$id.wiringItemContainer2;
      LinearLayout wiringItemContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (wiringItemContainer2 == null) {
        break missingId;
      }

      id = R$id.wiringItemContainer3;
      LinearLayout wiringItemContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (wiringItemContainer3 == null) {
        break missingId;
      }

      id = R$id.wiringLineItemContainer;
      LinearLayout wiringLineItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (wiringLineItemContainer == null) {
        break missingId;
      }

      id = R$id.wiringLineItemContainer2;
      LinearLayout wiringLineItemContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (wiringLineItemContainer2 == null) {
        break missingId;
      }

      // Reached only after all five lookups passed; the cast to LinearLayout throws
      // ClassCastException if bind got a root of another type.
      return new AccessDeviceWiringLayoutBinding((LinearLayout) rootView, wiringItemContainer1,
          wiringItemContainer2, wiringItemContainer3, wiringLineItemContainer,
          wiringLineItemContainer2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
