/*
 * Holds typed references to the views of an NFC card detail screen whose root is a LinearLayout,
 * including a toolbar, a MultipleStatusView, card and warning images, a disable section and
 * several text labels. Either inflate overload creates the layout from
 * R.layout.user_nfc_detail_layout and hands the root to bind, which finds each child by id and
 * builds the instance. bind fails with a NullPointerException naming the first child id it cannot
 * find, so every public field of a returned instance is non-null.
 */
package com.privovio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.classic.common.MultipleStatusView;
import com.privovio.user.R;

public final class UserNfcDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivWarn;

  @NonNull
  public final ConstraintLayout layoutDisable;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MultipleStatusView statusView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDisabled;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvReplace;

  @NonNull
  public final TextView tvTitle;

  private UserNfcDetailLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCard,
      @NonNull ImageView ivWarn, @NonNull ConstraintLayout layoutDisable,
      @NonNull LinearLayout linearLayout, @NonNull MultipleStatusView statusView,
      @NonNull Toolbar toolbar, @NonNull TextView tvDisabled, @NonNull TextView tvName,
      @NonNull TextView tvRemove, @NonNull TextView tvReplace, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCard = ivCard;
    this.ivWarn = ivWarn;
    this.layoutDisable = layoutDisable;
    this.linearLayout = linearLayout;
    this.statusView = statusView;
    this.toolbar = toolbar;
    this.tvDisabled = tvDisabled;
    this.tvName = tvName;
    this.tvRemove = tvRemove;
    this.tvReplace = tvReplace;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserNfcDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserNfcDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters and bind
    // always receives the inflated root itself; attaching is done separately below.
    View root = inflater.inflate(R.layout.user_nfc_detail_layout, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws a
    // NullPointerException. The view is added before bind runs, so if a child is missing the view
    // stays attached to the parent when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserNfcDetailLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Eleven lookups run in field order; the first null breaks out with id set to that view's id,
    // and later views are not looked up.
    missingId: {
      id = R.id.ivCard;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.ivWarn;
      ImageView ivWarn = ViewBindings.findChildViewById(rootView, id);
      if (ivWarn == null) {
        break missingId;
      }

      id = R.id.layoutDisable;
      ConstraintLayout layoutDisable = ViewBindings.findChildViewById(rootView, id);
      if (layoutDisable == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.statusView;
      MultipleStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDisabled;
      TextView tvDisabled = ViewBindings.findChildViewById(rootView, id);
      if (tvDisabled == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRemove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tvReplace;
      TextView tvReplace = ViewBindings.findChildViewById(rootView, id);
      if (tvReplace == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type throws ClassCastException here,
      // after all child lookups have passed.
      return new UserNfcDetailLayoutBinding((LinearLayout) rootView, ivCard, ivWarn, layoutDisable,
          linearLayout, statusView, toolbar, tvDisabled, tvName, tvRemove, tvReplace, tvTitle);
    }
    // Example: if tvRemove is absent, ivCard through tvName are found, id is R.id.tvRemove, and
    // the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
