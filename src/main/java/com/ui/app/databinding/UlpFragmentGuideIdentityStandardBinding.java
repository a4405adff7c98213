/*
 * Binds the ten named views of the identity-standard guide layout, whose root is a
 * ConstraintLayout, into final public fields. inflate builds the hierarchy without letting the
 * inflater attach it, adds it to the parent only on request, and passes the root to bind; bind can
 * also be used on a hierarchy inflated elsewhere. bind checks each ID in turn and either returns a
 * complete binding or throws a NullPointerException carrying the resource name of the first ID it
 * could not find. As a result, no instance ever has a null field.
 */
package com.ui.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * this class is a ViewBinding implement class for xml layout: com.ui.access.app.R.layout.ulp_fragment_guide_identity_standard.xml.
 */
public final class UlpFragmentGuideIdentityStandardBinding implements ViewBinding {
  /**
   * A ConstraintLayout helper rather than a visible widget, yet bind still requires it by ID like
   * any other view. Removing it from the layout makes bind throw.
   */
  public final Group agreeGroup;

  public final AppCompatCheckBox cbCheck;

  /**
   * Typed as a plain View, so a widget of any kind with this ID satisfies the lookup.
   */
  public final View divider;

  public final ImageView ivClose;

  public final ImageView ivTip;

  public final TextView tvAgree;

  public final TextView tvAvailable;

  public final TextView tvCancel;

  public final TextView tvTytOut;

  public final TextView tvUse;

  private final ConstraintLayout rootView;

  private UlpFragmentGuideIdentityStandardBinding(ConstraintLayout rootView, Group agreeGroup,
                                                  AppCompatCheckBox cbCheck, View divider, ImageView ivClose,
                                                  ImageView ivTip, TextView tvAgree, TextView tvAvailable,
                                                  TextView tvCancel, TextView tvTytOut, TextView tvUse) {
    this.rootView = rootView;
    this.agreeGroup = agreeGroup;
    this.cbCheck = cbCheck;
    this.divider = divider;
    this.ivClose = ivClose;
    this.ivTip = ivTip;
    this.tvAgree = tvAgree;
    this.tvAvailable = tvAvailable;
    this.tvCancel = tvCancel;
    this.tvTytOut = tvTytOut;
    this.tvUse = tvUse;
  }

  @Override
  
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code parent} is null and {@code attachToParent} is true.
   */
  @NonNull
  public static UlpFragmentGuideIdentityStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, which keeps the returned view the layout root that bind casts
    // to ConstraintLayout. With attachToParent passed through, the parent would be returned
    // instead.
    View root = inflater.inflate(com.ui.access.app.R.layout.ulp_fragment_guide_identity_standard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} with the data binding class.
   */
  @NonNull
  public static UlpFragmentGuideIdentityStandardBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups share one id variable that is overwritten before each search, and a failure
    // breaks out of the block with id still holding the view that was not found. For example, if
    // tvCancel is missing, the first seven lookups succeed, id equals R.id.tvCancel at the break,
    // and the message ends with id/tvCancel.
    missingId: {
      id = com.ui.access.app.R.id.agreeGroup;
      Group agreeGroup = ViewBindings.findChildViewById(rootView, id);
      if (agreeGroup == null) {
        break missingId;
      }

      id = com.ui.access.app.R.id.cbCheck;
      AppCompatCheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = com.ui.access.app.R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = com.ui.access.app.R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.ui.access.app.R.id.ivTip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = com.ui.access.app.R.id.tvAgree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = com.ui.access.app.R.id.tvAvailable;
      TextView tvAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailable == null) {
        break missingId;
      }

      id = com.ui.access.app.R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = com.ui.access.app.R.id.tvTytOut;
      TextView tvTytOut = ViewBindings.findChildViewById(rootView, id);
      if (tvTytOut == null) {
        break missingId;
      }

      id = com.ui.access.app.R.id.tvUse;
      TextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      return new UlpFragmentGuideIdentityStandardBinding((ConstraintLayout) rootView, agreeGroup,
          cbCheck, divider, ivClose, ivTip, tvAgree, tvAvailable, tvCancel, tvTytOut, tvUse);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the exception
    // message is readable. It runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
