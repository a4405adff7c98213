/*
 * Binds a display layout whose ConstraintLayout root is exposed both through getRoot and as the
 * field item, alongside eleven child views found by id. bind checks the children one at a time in
 * alphabetical field order and throws on the first missing one, naming it through its resource
 * name. Only when all are present does it call the private constructor, so every public field of
 * an instance is non-null and never changes afterwards.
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

public final class AccessDeviceDetailIntViewerDisplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomHolder;

  @NonNull
  public final ConstraintLayout clCustom;

  @NonNull
  public final View divider;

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
  public final TextView tvDisplayAliaName;

  @NonNull
  public final TextView tvDisplayCallNumber;

  private AccessDeviceDetailIntViewerDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomHolder, @NonNull ConstraintLayout clCustom,
      @NonNull View divider, @NonNull ConstraintLayout item, @NonNull ImageView ivCustom,
      @NonNull ImageView ivDisplayBg, @NonNull ImageView ivDisplayEmpty,
      @NonNull ImageView ivDisplayLogo, @NonNull ImageView ivDisplayMask,
      @NonNull TextView tvCustom, @NonNull TextView tvDisplayAliaName,
      @NonNull TextView tvDisplayCallNumber) {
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
    this.tvDisplayAliaName = tvDisplayAliaName;
    this.tvDisplayCallNumber = tvDisplayCallNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessDeviceDetailIntViewerDisplayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups go bottomHolder, clCustom, divider, then the root cast, then ivCustom through
    // tvDisplayCallNumber; the exception always names the earliest missing one in this sequence.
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

      // The cast sits between the divider and ivCustom lookups. A root that is not a
      // ConstraintLayout throws ClassCastException here, but only if the first three views were
      // found; a missing bottomHolder is reported first.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.ivCustom;
      // findChildViewById is generic, so the ImageView type is enforced by a cast at this
      // assignment; null means no view with this id was found.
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

      id = R.id.tvDisplayAliaName;
      TextView tvDisplayAliaName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayAliaName == null) {
        break missingId;
      }

      id = R.id.tvDisplayCallNumber;
      TextView tvDisplayCallNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayCallNumber == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as item; both casts act on the same object, so the
      // two fields are identical.
      return new AccessDeviceDetailIntViewerDisplayBinding((ConstraintLayout) rootView, bottomHolder,
          clCustom, divider, item, ivCustom, ivDisplayBg, ivDisplayEmpty, ivDisplayLogo,
          ivDisplayMask, tvCustom, tvDisplayAliaName, tvDisplayCallNumber);
    }
    // id holds the value assigned just before the failed lookup, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
