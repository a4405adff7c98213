/*
 * Binds the capture detail screen layout, whose root is a CoordinatorLayout. inflate builds the
 * tree and passes it to bind. bind resolves, in order, a Compose host, a container, a TextureView
 * player surface, a protective player layout and a loading result text, and throws naming the
 * first child it cannot find. The binding keeps those five views plus the root.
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

import com.ui.systemlog.R$id;
import com.ui.systemlog.R$layout;

public final class SystemlogActivityCaptureDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextureView playerView;

  @NonNull
  public final ConstraintLayout protectPlayerLayout;

  @NonNull
  public final TextView tvLoadingResult;

  private SystemlogActivityCaptureDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ComposeView composeView, @NonNull ConstraintLayout container,
      @NonNull TextureView playerView, @NonNull ConstraintLayout protectPlayerLayout,
      @NonNull TextView tvLoadingResult) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.container = container;
    this.playerView = playerView;
    this.protectPlayerLayout = protectPlayerLayout;
    this.tvLoadingResult = tvLoadingResult;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemlogActivityCaptureDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemlogActivityCaptureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, and root is attached by hand below. So
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R$layout.systemlog_activity_capture_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemlogActivityCaptureDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    // The labeled block gives a single exit. Every failed lookup breaks to the throw below with id
    // set to the child just searched. For example, a missing playerView skips the searches for
    // protectPlayerLayout and tvLoadingResult.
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

      id = R$id.protectPlayerLayout;
      ConstraintLayout protectPlayerLayout = ViewBindings.findChildViewById(rootView, id);
      if (protectPlayerLayout == null) {
        break missingId;
      }

      id = R$id.tvLoadingResult;
      TextView tvLoadingResult = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingResult == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new SystemlogActivityCaptureDetailBinding((CoordinatorLayout) rootView, composeView,
          container, playerView, protectPlayerLayout, tvLoadingResult);
    }
    // Turns the numeric id into its resource name for the message. An unknown id makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
