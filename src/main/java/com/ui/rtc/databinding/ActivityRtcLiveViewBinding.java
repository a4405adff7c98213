/*
 * Binds the activity_rtc_live_view layout: inflate builds the view tree and bind looks up each
 * child by ID into final fields. A required view that is missing aborts bind with a
 * NullPointerException naming that view's resource. Five views, bottomGradient, groupTop, llInfo,
 * llTopAction and topGuideLine, are optional. They are marked @Nullable and stay null when absent,
 * so callers must null-check them before use.
 */
package com.ui.rtc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.rtc.R;
import com.ui.rtc.ui.rtc.widget.RtcWidgetAction;
import com.ui.rtc.ui.rtc.widget.RtcWidgetDevices;
import com.ui.rtc.ui.rtc.widget.RtcWidgetInfo;
import com.ui.rtc.ui.rtc.widget.RtcWidgetLens;
import com.ui.rtc.ui.rtc.widget.RtcWidgetLoading;
import com.ui.rtc.ui.rtc.widget.RtcWidgetUnlock;
import com.ui.rtc.ui.rtc.widget.SoundLevelView;

/**
 * Holds only view references; all lookups happen once in bind, and the fields never change
 * afterward.
 */
public final class ActivityRtcLiveViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts it, so the layout's root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Optional, so this is null when the inflated tree has no view with this ID.
   */
  @Nullable
  public final View bottomGradient;

  @NonNull
  public final RtcWidgetDevices cameraDrawer;

  /**
   * Typed as a plain View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View cameraDrawerParent;

  @NonNull
  public final RtcWidgetLoading connectingView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flSideContainer;

  /**
   * An optional ConstraintLayout Group, which controls the visibility of the views it references.
   */
  @Nullable
  public final Group groupTop;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivLens;

  @NonNull
  public final ImageView ivPin;

  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final ImageView ivZoom;

  @NonNull
  public final RtcWidgetAction layoutAnswer;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final RtcWidgetAction layoutDecline;

  @NonNull
  public final RtcWidgetInfo layoutInfo;

  @NonNull
  public final RtcWidgetAction layoutMic;

  @NonNull
  public final RtcWidgetUnlock layoutUnlock;

  @NonNull
  public final RtcWidgetLens lensWrapper;

  /**
   * Optional, like llTopAction and topGuideLine below.
   */
  @Nullable
  public final LinearLayout llInfo;

  @Nullable
  public final LinearLayout llTopAction;

  @NonNull
  public final RtcWidgetLoading sideConnectingView;

  @NonNull
  public final SoundLevelView soundLevelView;

  @Nullable
  public final Guideline topGuideLine;

  @NonNull
  public final ConstraintLayout videoWrapper;

  private ActivityRtcLiveViewBinding(@NonNull ConstraintLayout rootView, @Nullable View bottomGradient,
      @NonNull RtcWidgetDevices cameraDrawer, @NonNull View cameraDrawerParent,
      @NonNull RtcWidgetLoading connectingView, @NonNull FrameLayout flContainer,
      @NonNull FrameLayout flSideContainer, @Nullable Group groupTop, @NonNull ImageView ivCancel,
      @NonNull ImageView ivLens, @NonNull ImageView ivPin, @NonNull ImageView ivSpeaker,
      @NonNull ImageView ivZoom, @NonNull RtcWidgetAction layoutAnswer,
      @NonNull ConstraintLayout layoutBottom, @NonNull RtcWidgetAction layoutDecline,
      @NonNull RtcWidgetInfo layoutInfo, @NonNull RtcWidgetAction layoutMic,
      @NonNull RtcWidgetUnlock layoutUnlock, @NonNull RtcWidgetLens lensWrapper,
      @Nullable LinearLayout llInfo, @Nullable LinearLayout llTopAction,
      @NonNull RtcWidgetLoading sideConnectingView, @NonNull SoundLevelView soundLevelView,
      @Nullable Guideline topGuideLine, @NonNull ConstraintLayout videoWrapper) {
    this.rootView = rootView;
    this.bottomGradient = bottomGradient;
    this.cameraDrawer = cameraDrawer;
    this.cameraDrawerParent = cameraDrawerParent;
    this.connectingView = connectingView;
    this.flContainer = flContainer;
    this.flSideContainer = flSideContainer;
    this.groupTop = groupTop;
    this.ivCancel = ivCancel;
    this.ivLens = ivLens;
    this.ivPin = ivPin;
    this.ivSpeaker = ivSpeaker;
    this.ivZoom = ivZoom;
    this.layoutAnswer = layoutAnswer;
    this.layoutBottom = layoutBottom;
    this.layoutDecline = layoutDecline;
    this.layoutInfo = layoutInfo;
    this.layoutMic = layoutMic;
    this.layoutUnlock = layoutUnlock;
    this.lensWrapper = lensWrapper;
    this.llInfo = llInfo;
    this.llTopAction = llTopAction;
    this.sideConnectingView = sideConnectingView;
    this.soundLevelView = soundLevelView;
    this.topGuideLine = topGuideLine;
    this.videoWrapper = videoWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that inflate produced, ready to pass to setContentView or to add to a
    // parent.
    return rootView;
  }

  @NonNull
  public static ActivityRtcLiveViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to build LayoutParams from and
    // are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRtcLiveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply LayoutParams, while
    // attaching stays a separate step below.
    View root = inflater.inflate(R.layout.activity_rtc_live_view, parent, false);
    if (attachToParent) {
      // Callers must pass a non-null parent whenever attachToParent is true, otherwise this line
      // throws.
      parent.addView(root);
    }
    // Binding runs after attaching, so the returned binding refers to the same views now in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRtcLiveViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed required lookup breaks out of this block with id still holding the failing ID;
    // for example, if layoutMic is absent, id equals R.id.layoutMic when the error message is
    // built.
    missingId: {
      // Optional view
      id = R.id.bottomGradient;
      // An optional view, so a null result is accepted here with no break.
      View bottomGradient = ViewBindings.findChildViewById(rootView, id);

      id = R.id.cameraDrawer;
      // findChildViewById searches rootView's descendants; if a view with this ID has a different
      // class, the assignment throws ClassCastException.
      RtcWidgetDevices cameraDrawer = ViewBindings.findChildViewById(rootView, id);
      if (cameraDrawer == null) {
        break missingId;
      }

      id = R.id.cameraDrawerParent;
      View cameraDrawerParent = ViewBindings.findChildViewById(rootView, id);
      if (cameraDrawerParent == null) {
        break missingId;
      }

      id = R.id.connectingView;
      RtcWidgetLoading connectingView = ViewBindings.findChildViewById(rootView, id);
      if (connectingView == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.flSideContainer;
      FrameLayout flSideContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSideContainer == null) {
        break missingId;
      }

      // Optional view
      id = R.id.groupTop;
      // Also optional, so a layout without this Group still binds.
      Group groupTop = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivLens;
      ImageView ivLens = ViewBindings.findChildViewById(rootView, id);
      if (ivLens == null) {
        break missingId;
      }

      id = R.id.ivPin;
      ImageView ivPin = ViewBindings.findChildViewById(rootView, id);
      if (ivPin == null) {
        break missingId;
      }

      id = R.id.ivSpeaker;
      ImageView ivSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeaker == null) {
        break missingId;
      }

      id = R.id.ivZoom;
      ImageView ivZoom = ViewBindings.findChildViewById(rootView, id);
      if (ivZoom == null) {
        break missingId;
      }

      id = R.id.layoutAnswer;
      RtcWidgetAction layoutAnswer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnswer == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutDecline;
      RtcWidgetAction layoutDecline = ViewBindings.findChildViewById(rootView, id);
      if (layoutDecline == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      RtcWidgetInfo layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layoutMic;
      RtcWidgetAction layoutMic = ViewBindings.findChildViewById(rootView, id);
      if (layoutMic == null) {
        break missingId;
      }

      id = R.id.layoutUnlock;
      RtcWidgetUnlock layoutUnlock = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnlock == null) {
        break missingId;
      }

      id = R.id.lensWrapper;
      RtcWidgetLens lensWrapper = ViewBindings.findChildViewById(rootView, id);
      if (lensWrapper == null) {
        break missingId;
      }

      // Optional view
      id = R.id.llInfo;
      // Optional, so no null check follows.
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);

      // Optional view
      id = R.id.llTopAction;
      // Optional as well, so this lookup never aborts bind.
      LinearLayout llTopAction = ViewBindings.findChildViewById(rootView, id);

      id = R.id.sideConnectingView;
      RtcWidgetLoading sideConnectingView = ViewBindings.findChildViewById(rootView, id);
      if (sideConnectingView == null) {
        break missingId;
      }

      id = R.id.soundLevelView;
      SoundLevelView soundLevelView = ViewBindings.findChildViewById(rootView, id);
      if (soundLevelView == null) {
        break missingId;
      }

      // Optional view
      id = R.id.topGuideLine;
      // The last optional view, which may be null in the returned binding.
      Guideline topGuideLine = ViewBindings.findChildViewById(rootView, id);

      id = R.id.videoWrapper;
      ConstraintLayout videoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (videoWrapper == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityRtcLiveViewBinding((ConstraintLayout) rootView, bottomGradient,
          cameraDrawer, cameraDrawerParent, connectingView, flContainer, flSideContainer, groupTop,
          ivCancel, ivLens, ivPin, ivSpeaker, ivZoom, layoutAnswer, layoutBottom, layoutDecline,
          layoutInfo, layoutMic, layoutUnlock, lensWrapper, llInfo, llTopAction, sideConnectingView,
          soundLevelView, topGuideLine, videoWrapper);
    }
    // Reached only through a break, so this names the first required view not found; any later
    // views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
