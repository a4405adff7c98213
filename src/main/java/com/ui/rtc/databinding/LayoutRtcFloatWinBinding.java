/*
 * Holds typed references to the views of the layout_rtc_float_win layout, whose root is a
 * CardView. inflate builds the view tree from the layout resource and passes its root to bind.
 * bind looks up seven child views by id in a fixed order. It either returns a binding that holds
 * all of them or throws a NullPointerException naming the first id it could not find. Callers read
 * the public final fields instead of calling findViewById, and getRoot returns the card to place
 * on screen.
 */
package com.ui.rtc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.rtc.R;
import com.ui.rtc.ui.rtc.widget.RtcWidgetConnecting;
import com.ui.rtc.ui.rtc.widget.loading.LoadingStepProgressView;

public final class LayoutRtcFloatWinBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View bgUnlock;

  @NonNull
  public final RtcWidgetConnecting connectingView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivUnlockState;

  @NonNull
  public final ConstraintLayout layoutUnlock;

  @NonNull
  public final LoadingStepProgressView unlockLoadingView;

  /**
   * Private, so in this class instances come only from bind, which has already checked every
   * argument for null.
   */
  private LayoutRtcFloatWinBinding(@NonNull CardView rootView, @NonNull View bgUnlock,
      @NonNull RtcWidgetConnecting connectingView, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivCancel, @NonNull ImageView ivUnlockState,
      @NonNull ConstraintLayout layoutUnlock,
      @NonNull LoadingStepProgressView unlockLoadingView) {
    this.rootView = rootView;
    this.bgUnlock = bgUnlock;
    this.connectingView = connectingView;
    this.flContainer = flContainer;
    this.ivCancel = ivCancel;
    this.ivUnlockState = ivUnlockState;
    this.layoutUnlock = layoutUnlock;
    this.unlockLoadingView = unlockLoadingView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRtcFloatWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without adding the
    // view yet. The attach happens on the next lines, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_rtc_float_win, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRtcFloatWinBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. The block can only
    // be left normally through its final return.
    missingId: {
      id = R.id.bgUnlock;
      View bgUnlock = ViewBindings.findChildViewById(rootView, id);
      if (bgUnlock == null) {
        break missingId;
      }

      id = R.id.connectingView;
      RtcWidgetConnecting connectingView = ViewBindings.findChildViewById(rootView, id);
      if (connectingView == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivUnlockState;
      ImageView ivUnlockState = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlockState == null) {
        break missingId;
      }

      id = R.id.layoutUnlock;
      ConstraintLayout layoutUnlock = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnlock == null) {
        break missingId;
      }

      id = R.id.unlockLoadingView;
      LoadingStepProgressView unlockLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (unlockLoadingView == null) {
        break missingId;
      }

      // The cast needs rootView to be a CardView, or a ClassCastException is thrown, so bind must
      // receive the root of this layout.
      return new LayoutRtcFloatWinBinding((CardView) rootView, bgUnlock, connectingView,
          flContainer, ivCancel, ivUnlockState, layoutUnlock, unlockLoadingView);
    }
    // getResourceName turns the numeric id into its package:id/name form. If only ivCancel is
    // absent, the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
