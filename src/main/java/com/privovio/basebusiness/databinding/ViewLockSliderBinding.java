/*
 * Inflates and binds a slider view rooted in a FrameLayout that holds a status TextView and a
 * toggle ImageView. inflate creates the tree and passes its root to bind. bind finds both children
 * by id and either builds the binding or throws a NullPointerException naming the missing id.
 */
package com.privovio.basebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.R$id;
import com.privovio.basebusiness.R$layout;

public final class ViewLockSliderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView lockStatus;

  @NonNull
  public final ImageView lockToggle;

  private ViewLockSliderBinding(@NonNull FrameLayout rootView, @NonNull TextView lockStatus,
      @NonNull ImageView lockToggle) {
    this.rootView = rootView;
    this.lockStatus = lockStatus;
    this.lockToggle = lockToggle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Always returns a binding for the inflated root. When attachToParent is true, the root is also
   * added to parent.
   */
  @NonNull
  public static ViewLockSliderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and false makes inflate return the slider root rather
    // than parent, which is the view bind must receive.
    View root = inflater.inflate(R$layout.view_lock_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLockSliderBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and its id is reported.
    int id;
    missingId: {
      id = R$id.lockStatus;
      TextView lockStatus = ViewBindings.findChildViewById(rootView, id);
      if (lockStatus == null) {
        break missingId;
      }

      id = R$id.lockToggle;
      ImageView lockToggle = ViewBindings.findChildViewById(rootView, id);
      if (lockToggle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only when both lookups succeed.
      return new ViewLockSliderBinding((FrameLayout) rootView, lockStatus, lockToggle);
    }
    // If both views are missing, lockStatus is reported, because its lookup runs first and the
    // break skips lockToggle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
