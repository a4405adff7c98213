/*
 * Builds and binds an activity screen layout whose root is a ConstraintLayout holding a
 * ConnectionStatusView, a FrameLayout content area and a Lottie animation view. The inflate
 * methods create the view tree from R$layout.identification_nfc_manager_activity_layout and pass
 * its root to bind. bind looks up the three children by id and throws, naming the first one
 * absent.
 */
package com.privovio.identification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.privovio.basebusiness.unifi.controller.connector.view.ConnectionStatusView;
import com.privovio.identification.R$id;
import com.privovio.identification.R$layout;

public final class IdentificationNfcManagerActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConnectionStatusView connectionStatusView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  private IdentificationNfcManagerActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConnectionStatusView connectionStatusView, @NonNull FrameLayout flContent,
      @NonNull LottieAnimationView lottieAnimationView) {
    this.rootView = rootView;
    this.connectionStatusView = connectionStatusView;
    this.flContent = flContent;
    this.lottieAnimationView = lottieAnimationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdentificationNfcManagerActivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root is built without layout params resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdentificationNfcManagerActivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the new root. If the inflater attached
    // it, inflate would return parent instead, and bind would search the wrong view. parent is
    // still passed so that layout params are generated for the root.
    View root = inflater.inflate(R$layout.identification_nfc_manager_activity_layout, parent, false);
    // Attached by hand afterwards; parent must be non-null when attachToParent is true, or addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdentificationNfcManagerActivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R$id.connectionStatusView;
      ConnectionStatusView connectionStatusView = ViewBindings.findChildViewById(rootView, id);
      if (connectionStatusView == null) {
        break missingId;
      }

      id = R$id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R$id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      return new IdentificationNfcManagerActivityLayoutBinding((ConstraintLayout) rootView,
          connectionStatusView, flContent, lottieAnimationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
