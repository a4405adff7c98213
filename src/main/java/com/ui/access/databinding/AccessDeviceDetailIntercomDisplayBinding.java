/*
 * Binds an intercom display layout: the ConstraintLayout root, which doubles as the field item,
 * plus ten child views found by id. bind walks the children in a fixed order, throws a
 * NullPointerException naming the first one it cannot find, and otherwise builds the instance
 * through the private constructor. getRoot returns the root for whoever attaches this view.
 */
package com.ui.access.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.R;

public final class AccessDeviceDetailIntercomDisplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomHolder;

  @NonNull
  public final ConstraintLayout clCustom;

  /**
   * Typed only as View, so the lookup accepts whatever class the view with this id has; the more
   * specific fields fail with ClassCastException on a class mismatch.
   */
  @NonNull
  public final View divider;

  /**
   * Set from the root itself rather than looked up, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ImageView ivCustom;

  @NonNull
  public final ImageView ivDisplayBg;

  @NonNull
  public final ImageView ivDisplayEmpty;

  @NonNull
  public final ImageView ivDisplayLogo;

  @NonNull
  public final ImageView ivDisplayMask;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvDisplayHeading;

  private AccessDeviceDetailIntercomDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomHolder, @NonNull ConstraintLayout clCustom,
      @NonNull View divider, @NonNull ConstraintLayout item, @NonNull ImageView ivCustom,
      @NonNull ImageView ivDisplayBg, @NonNull ImageView ivDisplayEmpty,
      @NonNull ImageView ivDisplayLogo, @NonNull ImageView ivDisplayMask,
      @NonNull TextView tvCustom, @NonNull TextView tvDisplayHeading) {
    this.rootView = rootView;
    this.bottomHolder = bottomHolder;
    this.clCustom = clCustom;
    this.divider = divider;
    this.item = item;
    this.ivCustom = ivCustom;
    this.ivDisplayBg = ivDisplayBg;
    this.ivDisplayEmpty = ivDisplayEmpty;
    this.ivDisplayLogo = ivDisplayLogo;
    this.ivDisplayMask = ivDisplayMask;
    this.tvCustom = tvCustom;
    this.tvDisplayHeading = tvDisplayHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessDeviceDetailIntercomDisplayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Sequence is bottomHolder, clCustom, divider, root cast, ivCustom, ivDisplayBg,
    // ivDisplayEmpty, ivDisplayLogo, ivDisplayMask, tvCustom, tvDisplayHeading. If both
    // ivDisplayBg and tvCustom are missing, only ivDisplayBg is reported.
    missingId: {
      id = R.id.bottomHolder;
      ConstraintLayout bottomHolder = ViewBindings.findChildViewById(rootView, id);
      if (bottomHolder == null) {
        break missingId;
      }

      id = R.id.clCustom;
      ConstraintLayout clCustom = ViewBindings.findChildViewById(rootView, id);
      if (clCustom == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException at this point, after the first three
      // lookups have passed and before the remaining seven run.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.ivCustom;
      ImageView ivCustom = ViewBindings.findChildViewById(rootView, id);
      if (ivCustom == null) {
        break missingId;
      }

      id = R.id.ivDisplayBg;
      ImageView ivDisplayBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDisplayBg == null) {
        break missingId;
      }

      id = R.id.ivDisplayEmpty;
      ImageView ivDisplayEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivDisplayEmpty == null) {
        break missingId;
      }

      id = R.id.ivDisplayLogo;
      ImageView ivDisplayLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDisplayLogo == null) {
        break missingId;
      }

      id = R.id.ivDisplayMask;
      ImageView ivDisplayMask = ViewBindings.findChildViewById(rootView, id);
      if (ivDisplayMask == null) {
        break missingId;
      }

      id = R.id.tvCustom;
      TextView tvCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom == null) {
        break missingId;
      }

      id = R.id.tvDisplayHeading;
      // The last check; once tvDisplayHeading is found, every field has a non-null value.
      TextView tvDisplayHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayHeading == null) {
        break missingId;
      }

      // rootView and item receive the same root object.
      return new AccessDeviceDetailIntercomDisplayBinding((ConstraintLayout) rootView, bottomHolder,
          clCustom, divider, item, ivCustom, ivDisplayBg, ivDisplayEmpty, ivDisplayLogo,
          ivDisplayMask, tvCustom, tvDisplayHeading);
    }
    // getResourceName maps the id of the failed step to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
