/*
 * Binds the face unlock activity layout to typed fields: a close icon, an Epoxy recycler list, a
 * toolbar container and a title text, all under a LinearLayout root. The one-argument inflate uses
 * no parent and no attaching. The three-argument inflate builds the view tree and passes it to
 * bind, which resolves each child by id and throws if any is absent. Instances exist only through
 * bind, so a binding held by a caller always has all four fields set.
 */
package com.ui.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ui.access.R$id;
import com.ui.access.R$layout;

public final class AccessActivityFaceUnlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final EpoxyRecyclerView rvList;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final TextView tvTitle;

  private AccessActivityFaceUnlockBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull EpoxyRecyclerView rvList, @NonNull ConstraintLayout toolbarLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvList = rvList;
    this.toolbarLayout = toolbarLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessActivityFaceUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccessActivityFaceUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here because attachToRoot is false. addView runs
    // separately when attachToParent is true, so that flag needs a non-null parent.
    View root = inflater.inflate(R$layout.access_activity_face_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessActivityFaceUnlockBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ivClose, rvList, toolbarLayout, tvTitle and stop at the first null.
    // That view's id is left in id and named in the exception.
    missingId: {
      id = R$id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R$id.rvList;
      EpoxyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R$id.toolbarLayout;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R$id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AccessActivityFaceUnlockBinding((LinearLayout) rootView, ivClose, rvList,
          toolbarLayout, tvTitle);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // message. The failure is raised as a NullPointerException rather than returning a partly
    // filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
