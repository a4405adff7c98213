/*
 * Binds a title row whose ConstraintLayout root is also exposed as item, plus two required text
 * views looked up by id. bind throws a NullPointerException naming the first text view it cannot
 * find, and otherwise builds the instance.
 */
package com.ui.access.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.R;

public final class AccessDeviceDetailManageTitleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, filled by a cast in bind; the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final TextView tvTitle;

  private AccessDeviceDetailManageTitleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout item, @NonNull TextView tvManage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.item = item;
    this.tvManage = tvManage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessDeviceDetailManageTitleItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException before the
      // text views are checked.
      ConstraintLayout item = (ConstraintLayout) rootView;

      // If tvManage is missing the search stops here with id at R.id.tvManage, and tvTitle is not
      // looked up.
      id = R.id.tvManage;
      TextView tvManage = ViewBindings.findChildViewById(rootView, id);
      if (tvManage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and item are given the same object.
      return new AccessDeviceDetailManageTitleItemBinding((ConstraintLayout) rootView, item,
          tvManage, tvTitle);
    }
    // Names the missing view through its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
