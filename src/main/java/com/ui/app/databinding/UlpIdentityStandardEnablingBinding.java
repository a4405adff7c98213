/*
 * Binds the progress section that UlpFragmentIdentityStandardBinding uses as an included layout;
 * that class finds the include root and calls bind here. There is no inflate method. bind casts
 * the given view to ConstraintLayout and requires a logo image, a Material linear progress
 * indicator and two text views, throwing a NullPointerException that names the first missing ID.
 */
package com.ui.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * this class is a ViewBinding implement class for xml layout: com.ui.access.app.R.layout.ulp_identity_standard_enabling.xml.
 */
public final class UlpIdentityStandardEnablingBinding implements ViewBinding {
  public final ImageView ivLogo;

  /**
   * A Material LinearProgressIndicator rather than a framework ProgressBar, so callers set
   * progress through that class's API.
   */
  public final LinearProgressIndicator progressBar;

  public final TextView tvTime;

  public final TextView tvTip;

  private final ConstraintLayout rootView;

  private UlpIdentityStandardEnablingBinding(ConstraintLayout rootView, ImageView ivLogo,
                                             LinearProgressIndicator progressBar, TextView tvTime, TextView tvTip) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.progressBar = progressBar;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
  }

  @Override
  
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Binds the given {@link View} with the data binding class.
   */
  @NonNull
  public static UlpIdentityStandardEnablingBinding bind(@NonNull View rootView) {
    int id;
    // On success every field is non-null. If tvTip alone is absent, three lookups pass, id holds
    // R.id.tvTip at the break, and the message ends with id/tvTip.
    missingId: {
      id = com.ui.access.app.R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = com.ui.access.app.R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.ui.access.app.R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = com.ui.access.app.R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new UlpIdentityStandardEnablingBinding((ConstraintLayout) rootView, ivLogo, progressBar,
          tvTime, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
