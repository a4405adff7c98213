/*
 * Binds a list item layout whose root is a LinearLayout holding one required ImageView, faceImg.
 * There is no inflate method, so the caller passes an already inflated view to bind, which throws
 * a NullPointerException naming faceImg if that child is absent.
 */
package com.privovio.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.user.R;

public final class UserFaceListItemModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView faceImg;

  private UserFaceListItemModelBinding(@NonNull LinearLayout rootView, @NonNull ImageView faceImg) {
    this.rootView = rootView;
    this.faceImg = faceImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFaceListItemModelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.faceImg;
      ImageView faceImg = ViewBindings.findChildViewById(rootView, id);
      if (faceImg == null) {
        break missingId;
      }

      // The cast needs the passed view to be a LinearLayout; any other root fails here with
      // ClassCastException once faceImg has been found.
      return new UserFaceListItemModelBinding((LinearLayout) rootView, faceImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
