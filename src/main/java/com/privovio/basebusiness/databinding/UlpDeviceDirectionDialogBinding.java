/*
 * Binds a layout whose root is a CoordinatorLayout holding two ConstraintLayouts, two ImageViews,
 * a RelativeLayout and two TextViews. inflate creates the tree under a required non-null parent
 * and passes its root to bind. bind resolves seven views in a fixed order and either returns a
 * binding with all of them or throws for the first one it cannot find.
 */
package com.privovio.basebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.R;

public final class UlpDeviceDirectionDialogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout entryLayout;

  @NonNull
  public final ConstraintLayout exitLayout;

  @NonNull
  public final ImageView ivEntry;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final RelativeLayout layoutActionBar;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvTitle;

  private UlpDeviceDirectionDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout entryLayout, @NonNull ConstraintLayout exitLayout,
      @NonNull ImageView ivEntry, @NonNull ImageView ivExit,
      @NonNull RelativeLayout layoutActionBar, @NonNull TextView tvDone, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.entryLayout = entryLayout;
    this.exitLayout = exitLayout;
    this.ivEntry = ivEntry;
    this.ivExit = ivExit;
    this.layoutActionBar = layoutActionBar;
    this.tvDone = tvDone;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpDeviceDirectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's own root, which bind casts to
    // CoordinatorLayout. With true the parent would come back instead, and the cast would fail.
    View root = inflater.inflate(R.layout.ulp_device_direction_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UlpDeviceDirectionDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it holds the missing view's id. For
    // example, with entryLayout, exitLayout and ivEntry present but ivExit absent, the exception
    // names ivExit and the last three ids are never checked.
    missingId: {
      id = R.id.entryLayout;
      ConstraintLayout entryLayout = ViewBindings.findChildViewById(rootView, id);
      if (entryLayout == null) {
        break missingId;
      }

      id = R.id.exitLayout;
      ConstraintLayout exitLayout = ViewBindings.findChildViewById(rootView, id);
      if (exitLayout == null) {
        break missingId;
      }

      id = R.id.ivEntry;
      ImageView ivEntry = ViewBindings.findChildViewById(rootView, id);
      if (ivEntry == null) {
        break missingId;
      }

      id = R.id.ivExit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.layoutActionBar;
      RelativeLayout layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups succeed, so every public field is
      // non-null as annotated. A root that is not a CoordinatorLayout throws ClassCastException
      // here.
      return new UlpDeviceDirectionDialogBinding((CoordinatorLayout) rootView, entryLayout,
          exitLayout, ivEntry, ivExit, layoutActionBar, tvDone, tvTitle);
    }
    // Resources.getResourceName renders the id as package:type/entry, which gives the
    // NullPointerException message a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
