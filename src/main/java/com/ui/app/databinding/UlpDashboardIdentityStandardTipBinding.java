/*
 * Binds a tip layout whose ConstraintLayout root holds an icon and three text views, and exposes
 * them as fields. bind checks the four children in a fixed order and returns a binding only when
 * every one exists. The first missing child ends the search with a NullPointerException naming its
 * ID.
 */
package com.ui.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.app.R;

public final class UlpDashboardIdentityStandardTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final TextView tvDismiss;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTip;

  private UlpDashboardIdentityStandardTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView ivTip,
      @NonNull TextView tvDismiss, @NonNull TextView tvMore, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivTip = ivTip;
    this.tvDismiss = tvDismiss;
    this.tvMore = tvMore;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpDashboardIdentityStandardTipBinding bind(@NonNull View rootView) {
    // contentLayout is the root view cast again, not a child lookup, so it always equals
    // getRoot(); a root of any other type fails here with ClassCastException.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.ivTip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.tvDismiss;
      TextView tvDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvDismiss == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new UlpDashboardIdentityStandardTipBinding((ConstraintLayout) rootView,
          contentLayout, ivTip, tvDismiss, tvMore, tvTip);
    }
    // Runs only after a break. getResourceName turns the int ID left in id into its resource name
    // for the message; for example, tvMore's ID when tvMore is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
