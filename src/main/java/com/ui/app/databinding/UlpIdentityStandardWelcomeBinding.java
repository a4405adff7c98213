/*
 * Wraps an inflated layout root and its five required child views in one object, so callers use
 * typed fields instead of repeated ID lookups. The static bind method is the only way to build it:
 * it searches below the given root for each child in a fixed order. It then either passes all five
 * to the private constructor or throws, naming the first ID it could not find. getRoot returns the
 * same root that bind was given, cast to ConstraintLayout.
 */
package com.ui.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.app.R;

public final class UlpIdentityStandardWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivBg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ConstraintLayout tipLayout;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so every instance comes from bind and every field is non-null once built.
   */
  private UlpIdentityStandardWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivBg, @NonNull ImageView ivLogo,
      @NonNull ConstraintLayout tipLayout, @NonNull TextView tvAction, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivLogo = ivLogo;
    this.tipLayout = tipLayout;
    this.tvAction = tvAction;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpIdentityStandardWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so on any break id still names the view that failed;
    // with ivBg and ivLogo found but tipLayout missing, the message ends in
    // "<package>:id/tipLayout".
    missingId: {
      id = R.id.ivBg;
      ImageFilterView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tipLayout;
      ConstraintLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // five children exist.
      return new UlpIdentityStandardWelcomeBinding((ConstraintLayout) rootView, ivBg, ivLogo,
          tipLayout, tvAction, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
