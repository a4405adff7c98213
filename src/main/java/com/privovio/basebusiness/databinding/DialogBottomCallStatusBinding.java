/*
 * Binds the views of a layout whose root is a ConstraintLayout holding two ImageViews and three
 * TextViews. inflate builds the tree from the layout resource and delegates to bind. bind looks up
 * each view in a fixed order and either returns a binding with every field set or throws, naming
 * the first missing id.
 */
package com.privovio.basebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.R;

public final class DialogBottomCallStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusTip;

  private DialogBottomCallStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivStatus, @NonNull TextView tvOk,
      @NonNull TextView tvStatus, @NonNull TextView tvStatusTip) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivStatus = ivStatus;
    this.tvOk = tvOk;
    this.tvStatus = tvStatus;
    this.tvStatusTip = tvStatusTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomCallStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned root is the new layout and not parent.
    // parent is non-null by contract and only lends layout params, unless attachToParent adds the
    // view afterwards.
    View root = inflater.inflate(R.layout.dialog_bottom_call_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomCallStatusBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block ends on the first null lookup, with id still set to that view's id. For
    // example, a layout lacking tvOk stops after ivStatus and reports tvOk, leaving tvStatus and
    // tvStatusTip unchecked.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusTip;
      TextView tvStatusTip = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTip == null) {
        break missingId;
      }

      return new DialogBottomCallStatusBinding((ConstraintLayout) rootView, ivClose, ivStatus,
          tvOk, tvStatus, tvStatusTip);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
