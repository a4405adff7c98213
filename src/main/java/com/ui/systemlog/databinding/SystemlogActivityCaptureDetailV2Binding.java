/*
 * Binds the second capture detail layout, rooted in a CoordinatorLayout. inflate builds it and
 * hands the root to bind. bind finds, in order, the Compose host, the container, a TextureView, a
 * PlayerView and the loading result text. It returns a binding of all five, or throws with the
 * resource name of the first missing child.
 */
package com.ui.systemlog.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.core.views.PlayerView;
import com.ui.systemlog.R$id;
import com.ui.systemlog.R$layout;

public final class SystemlogActivityCaptureDetailV2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextureView playerView;

  /**
   * Typed as PlayerView. A view with this ID but of another class fails with ClassCastException at
   * the lookup, not with the missing-view error.
   */
  @NonNull
  public final PlayerView protectPlayerView;

  @NonNull
  public final TextView tvLoadingResult;

  private SystemlogActivityCaptureDetailV2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull ComposeView composeView, @NonNull ConstraintLayout container,
      @NonNull TextureView playerView, @NonNull PlayerView protectPlayerView,
      @NonNull TextView tvLoadingResult) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.container = container;
    this.playerView = playerView;
    this.protectPlayerView = protectPlayerView;
    this.tvLoadingResult = tvLoadingResult;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemlogActivityCaptureDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so layout_ attributes on the root are ignored
    // because there is no parent to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemlogActivityCaptureDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate keeps root as the inflated view rather than parent. Attaching
    // happens afterwards and needs parent to be non-null.
    View root = inflater.inflate(R$layout.systemlog_activity_capture_detail_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemlogActivityCaptureDetailV2Binding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    // id is rewritten before each lookup, so the throw below reports the one that failed. For
    // example, with protectPlayerView absent, the message names it and tvLoadingResult is never
    // searched.
    missingId: {
      id = R$id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R$id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R$id.playerView;
      TextureView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R$id.protectPlayerView;
      PlayerView protectPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (protectPlayerView == null) {
        break missingId;
      }

      id = R$id.tvLoadingResult;
      TextView tvLoadingResult = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingResult == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a CoordinatorLayout.
      return new SystemlogActivityCaptureDetailV2Binding((CoordinatorLayout) rootView, composeView,
          container, playerView, protectPlayerView, tvLoadingResult);
    }
    // The id left by the failed lookup is shown by resource name, not by number. An undefined id
    // throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
