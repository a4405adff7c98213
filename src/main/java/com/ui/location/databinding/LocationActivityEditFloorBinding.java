/*
 * Holds typed references to the child views of the location_activity_edit_floor layout, whose root
 * is a LinearLayout. inflate builds the layout and passes its root to bind, which looks up the
 * eight children by ID in a fixed order and stops at the first one that is absent, throwing with
 * that ID's resource name. A binding object is created only when every lookup succeeded, so its
 * public view fields are never null. getRoot returns the same root that bind received.
 */
package com.ui.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ui.location.R$id;
import com.ui.location.R$layout;

public final class LocationActivityEditFloorBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Group editGroup;

  public final ImageView ivClose;

  public final Group normalGroup;

  public final EpoxyRecyclerView rvList;

  public final ConstraintLayout toolbarLayout;

  public final TextView tvCancel;

  public final TextView tvSave;

  public final TextView tvTitle;

  private LocationActivityEditFloorBinding(LinearLayout rootView,
      Group editGroup, ImageView ivClose, Group normalGroup,
      EpoxyRecyclerView rvList, ConstraintLayout toolbarLayout,
      TextView tvCancel, TextView tvSave, TextView tvTitle) {
    this.rootView = rootView;
    this.editGroup = editGroup;
    this.ivClose = ivClose;
    this.normalGroup = normalGroup;
    this.rvList = rvList;
    this.toolbarLayout = toolbarLayout;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LocationActivityEditFloorBinding inflate(LayoutInflater inflater) {
    // With a null parent, layout parameters on the layout's root element are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  public static LocationActivityEditFloorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and the view is added by hand afterwards, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R$layout.location_activity_edit_floor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing the root has already been added
    // to parent when the exception is thrown.
    return bind(root);
  }

  public static LocationActivityEditFloorBinding bind(View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported by name
    int id;
    // Any break jumps past the return to the error path with id still holding the failed lookup;
    // for example, if tvSave is absent, the lookups for editGroup through tvCancel succeed and the
    // message ends with the resource name in package:id/tvSave form.
    missingId: {
      id = R$id.editGroup;
      Group editGroup = ViewBindings.findChildViewById(rootView, id);
      if (editGroup == null) {
        break missingId;
      }

      id = R$id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R$id.normalGroup;
      Group normalGroup = ViewBindings.findChildViewById(rootView, id);
      if (normalGroup == null) {
        break missingId;
      }

      id = R$id.rvList;
      EpoxyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R$id.toolbarLayout;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R$id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R$id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R$id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type fails here with
      // ClassCastException even after all lookups succeed.
      return new LocationActivityEditFloorBinding((LinearLayout) rootView, editGroup, ivClose,
          normalGroup, rvList, toolbarLayout, tvCancel, tvSave, tvTitle);
    }
    // Reached only through a break; the missing view is reported as a NullPointerException
    // carrying the resolved resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
