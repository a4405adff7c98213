/*
 * Binds a ConstraintLayout root to the three ImageViews beneath it. bind looks the ids up in a
 * fixed order, throws at the first one not found, and otherwise passes the root and all three
 * views to the private constructor, which is the class's only constructor.
 */
package com.ui.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.app.R;

public final class UlpDashboardUnlockLayoutItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBtn1;

  @NonNull
  public final ImageView ivBtn2;

  @NonNull
  public final ImageView ivBtn3;

  private UlpDashboardUnlockLayoutItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBtn1, @NonNull ImageView ivBtn2, @NonNull ImageView ivBtn3) {
    this.rootView = rootView;
    this.ivBtn1 = ivBtn1;
    this.ivBtn2 = ivBtn2;
    this.ivBtn3 = ivBtn3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpDashboardUnlockLayoutItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this labeled block skips the return and falls to the error code below, with
    // id still set to the id that failed.
    missingId: {
      id = R.id.ivBtn1;
      ImageView ivBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn1 == null) {
        break missingId;
      }

      id = R.id.ivBtn2;
      ImageView ivBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn2 == null) {
        break missingId;
      }

      id = R.id.ivBtn3;
      ImageView ivBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn3 == null) {
        break missingId;
      }

      return new UlpDashboardUnlockLayoutItemBinding((ConstraintLayout) rootView, ivBtn1, ivBtn2,
          ivBtn3);
    }
    // Example: ivBtn1 and ivBtn2 are found but ivBtn3 is null, which leaves id at R.id.ivBtn3, so
    // the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
