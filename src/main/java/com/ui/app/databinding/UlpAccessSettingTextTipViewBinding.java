/*
 * Pairs a ConstraintLayout root with the TextView under id tvTip. bind takes an existing root,
 * finds that TextView below it, and throws a NullPointerException with the tvTip resource name if
 * it is not there. There is no inflate method here.
 */
package com.ui.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.app.R;

public final class UlpAccessSettingTextTipViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTip;

  private UlpAccessSettingTextTipViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpAccessSettingTextTipViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTip;
      // Searched among rootView's descendants; the view under this id must be a TextView or the
      // assignment fails with ClassCastException.
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when tvTip was found; rootView must also be a ConstraintLayout for the cast
      // to succeed.
      return new UlpAccessSettingTextTipViewBinding((ConstraintLayout) rootView, tvTip);
    }
    // With only one lookup, id here is always tvTip when this line is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
