/*
 * Holds typed references to the four child views of a list row that has a switch, a state image, a
 * type label and a divider. bind looks them up by id in a fixed order inside a labeled block. The
 * first missing one breaks out, and its resource name is thrown in a NullPointerException. The
 * binding is built only when all four are found. No inflate method is given, so callers must pass
 * a view that is already inflated.
 */
package com.ui.policy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.policy.R$id;

public final class PolicyLeaveUnlockFirstPersonSwitchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Switch checkSwitch;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvType;

  private PolicyLeaveUnlockFirstPersonSwitchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Switch checkSwitch, @NonNull View divider, @NonNull ImageView ivState,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.checkSwitch = checkSwitch;
    this.divider = divider;
    this.ivState = ivState;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was passed to bind, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static PolicyLeaveUnlockFirstPersonSwitchItemBinding bind(@NonNull View rootView) {
    // The ID of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor, and id is left set to the view that was
    // not found.
    missingId: {
      id = R$id.checkSwitch;
      Switch checkSwitch = ViewBindings.findChildViewById(rootView, id);
      if (checkSwitch == null) {
        break missingId;
      }

      id = R$id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R$id.ivState;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R$id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // all four lookups have passed.
      return new PolicyLeaveUnlockFirstPersonSwitchItemBinding((ConstraintLayout) rootView,
          checkSwitch, divider, ivState, tvType);
    }
    // If, for example, ivState is missing, the two lookups before it have passed and id is
    // R$id.ivState, so the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
