/*
 * Binds the activity_rtc_ring layout: inflate builds the view tree and bind resolves six child
 * views by ID into final fields. Every one of the six is required, so bind either returns a fully
 * populated binding or throws a NullPointerException. That exception names the first missing
 * resource.
 */
package com.ui.rtc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.rtc.R;
import com.ui.rtc.ui.rtc.widget.RtcWidgetAction;
import com.ui.rtc.ui.rtc.widget.RtcWidgetInfo;
import com.ui.rtc.ui.rtc.widget.RtcWidgetLoading;

/**
 * Unlike the live-view binding, it has no optional views, so every public field is non-null after
 * bind.
 */
public final class ActivityRtcRingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RtcWidgetLoading connectingView;

  /**
   * A required Guideline here, whereas the live-view layout treats its guideline as optional.
   */
  @NonNull
  public final Guideline gline;

  @NonNull
  public final RtcWidgetAction layoutAnswer;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final RtcWidgetAction layoutDecline;

  @NonNull
  public final RtcWidgetInfo layoutInfo;

  /**
   * Private, so bind is the only way to obtain an instance, which guarantees the non-null fields.
   */
  private ActivityRtcRingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RtcWidgetLoading connectingView, @NonNull Guideline gline,
      @NonNull RtcWidgetAction layoutAnswer, @NonNull ConstraintLayout layoutBottom,
      @NonNull RtcWidgetAction layoutDecline, @NonNull RtcWidgetInfo layoutInfo) {
    this.rootView = rootView;
    this.connectingView = connectingView;
    this.gline = gline;
    this.layoutAnswer = layoutAnswer;
    this.layoutBottom = layoutBottom;
    this.layoutDecline = layoutDecline;
    this.layoutInfo = layoutInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRtcRingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are dropped, and the caller attaches the
    // root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRtcRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_rtc_ring, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRtcRingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in a fixed order, and a break leaves id on the failing view so the message below
    // can name it.
    missingId: {
      id = R.id.connectingView;
      RtcWidgetLoading connectingView = ViewBindings.findChildViewById(rootView, id);
      if (connectingView == null) {
        break missingId;
      }

      id = R.id.gline;
      // A missing Guideline aborts bind just like any other required view.
      Guideline gline = ViewBindings.findChildViewById(rootView, id);
      if (gline == null) {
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

      // The layout root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ActivityRtcRingBinding((ConstraintLayout) rootView, connectingView, gline,
          layoutAnswer, layoutBottom, layoutDecline, layoutInfo);
    }
    // Converts the numeric ID into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
