/*
 * Wraps an already inflated view rooted in a ConstraintLayout and exposes its content container,
 * divider, name field and the checked and delete icons. The caller inflates the layout and passes
 * its root to bind, which finds the five children in order and throws at the first absent one,
 * naming its resource ID. A returned binding therefore has every field non-null.
 */
package com.ui.location.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.location.R$id;

public final class LocationManageFloorItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final View contentLayout;

  public final View divider;

  public final EditText etName;

  public final ImageView ivChecked;

  public final ImageView ivDelete;

  private LocationManageFloorItemBinding(ConstraintLayout rootView,
      View contentLayout, View divider, EditText etName,
      ImageView ivChecked, ImageView ivDelete) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.etName = etName;
    this.ivChecked = ivChecked;
    this.ivDelete = ivDelete;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LocationManageFloorItemBinding bind(View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported by name
    int id;
    // contentLayout and divider are typed as View, so any widget with those IDs is accepted, while
    // etName must be an EditText and both icons ImageViews or the assignment throws
    // ClassCastException.
    missingId: {
      id = R$id.contentLayout;
      View contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R$id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R$id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R$id.ivChecked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      // ivDelete is the last lookup, so a message naming it means the four views before it were
      // all found.
      id = R$id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException
      // after all lookups pass.
      return new LocationManageFloorItemBinding((ConstraintLayout) rootView, contentLayout, divider,
          etName, ivChecked, ivDelete);
    }
    // Reached only through a break, with id left at the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
