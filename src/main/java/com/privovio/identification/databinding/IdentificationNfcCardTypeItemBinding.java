/*
 * Holds typed references to the views of a card row whose root is a ConstraintLayout: a text view
 * btBtn, an icon, a nested ConstraintLayout and three text views. bind searches the root for each
 * id in turn and builds the binding only if all six are found. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.privovio.identification.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.identification.R$id;

public final class IdentificationNfcCardTypeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btBtn;

  @NonNull
  public final ImageView ivCardIcon;

  @NonNull
  public final ConstraintLayout llCardInfo;

  @NonNull
  public final TextView tvAssignTo;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvUser;

  /**
   * Private: a binding exists only once bind has found every child, which is why each field can
   * carry NonNull.
   */
  private IdentificationNfcCardTypeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btBtn, @NonNull ImageView ivCardIcon,
      @NonNull ConstraintLayout llCardInfo, @NonNull TextView tvAssignTo,
      @NonNull TextView tvCardType, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.btBtn = btBtn;
    this.ivCardIcon = ivCardIcon;
    this.llCardInfo = llCardInfo;
    this.tvAssignTo = tvAssignTo;
    this.tvCardType = tvCardType;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdentificationNfcCardTypeItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break out of this block leaves id pointing at
    // the view that was not found.
    missingId: {
      id = R$id.btBtn;
      TextView btBtn = ViewBindings.findChildViewById(rootView, id);
      if (btBtn == null) {
        break missingId;
      }

      id = R$id.ivCardIcon;
      ImageView ivCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCardIcon == null) {
        break missingId;
      }

      id = R$id.llCardInfo;
      // Unlike a root alias, llCardInfo is searched for like the other children; the assignment
      // casts the found view to ConstraintLayout through the generic return type.
      ConstraintLayout llCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCardInfo == null) {
        break missingId;
      }

      id = R$id.tvAssignTo;
      TextView tvAssignTo = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignTo == null) {
        break missingId;
      }

      id = R$id.tvCardType;
      TextView tvCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R$id.tvUser;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout here, so a root of any other type raises
      // ClassCastException even after all six lookups succeeded.
      return new IdentificationNfcCardTypeItemBinding((ConstraintLayout) rootView, btBtn,
          ivCardIcon, llCardInfo, tvAssignTo, tvCardType, tvUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
