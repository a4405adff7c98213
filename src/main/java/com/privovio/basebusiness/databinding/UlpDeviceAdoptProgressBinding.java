/*
 * Binds the ulp_device_adopt_progress resource: a ConstraintLayout root holding a ProgressBar and
 * a TextView. The class offers only the three-argument inflate. That method inflates the tree and
 * calls bind, which resolves both children and builds the binding, or throws with the missing
 * view's resource name.
 */
package com.privovio.basebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.R$id;
import com.privovio.basebusiness.R$layout;

public final class UlpDeviceAdoptProgressBinding implements ViewBinding {
  /**
   * Returned by getRoot. The ConstraintLayout type matches the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAdopting;

  private UlpDeviceAdoptProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView tvAdopting) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvAdopting = tvAdopting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpDeviceAdoptProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // There is no one-argument overload here, so callers choose the parent and attach behaviour.
    // When attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R$layout.ulp_device_adopt_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UlpDeviceAdoptProgressBinding bind(@NonNull View rootView) {
    int id;
    // progressBar is checked first, so if both children are missing the message names progressBar.
    missingId: {
      id = R$id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R$id.tvAdopting;
      TextView tvAdopting = ViewBindings.findChildViewById(rootView, id);
      if (tvAdopting == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new UlpDeviceAdoptProgressBinding((ConstraintLayout) rootView, progressBar,
          tvAdopting);
    }
    // id holds the failed lookup's ID. It becomes the readable name in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
