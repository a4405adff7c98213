/*
 * Binds the views of the activity_rty_ring layout, whose root is a ConstraintLayout, to typed
 * fields. The layout holds a connecting widget, a guideline, answer and decline actions, a bottom
 * container and an info widget. Both inflate overloads end in bind, which looks up each child by
 * id in a fixed order and builds the binding only when all six are found. If any is missing, bind
 * throws naming that child's resource id.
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

import com.ui.rtc.R$id;
import com.ui.rtc.R$layout;
import com.ui.rtc.ui.rtc.widget.RtcWidgetAction;
import com.ui.rtc.ui.rtc.widget.RtcWidgetConnecting;
import com.ui.rtc.ui.rtc.widget.RtcWidgetInfo;

public final class ActivityRtyRingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RtcWidgetConnecting connectingView;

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

  private ActivityRtyRingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RtcWidgetConnecting connectingView, @NonNull Guideline gline,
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
  public static ActivityRtyRingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a parent and the
    // caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRtyRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when a parent is given: the parent only supplies layout
    // params, and any attaching is done just below so the same root reaches bind either way.
    View root = inflater.inflate(R$layout.activity_rty_ring, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRtyRingBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id kept for the error message.
    int id;
    // Lookups run in field order, so the first missing child is the one reported; for example, if
    // connectingView exists but gline does not, id still holds R$id.gline when the block is left.
    missingId: {
      id = R$id.connectingView;
      RtcWidgetConnecting connectingView = ViewBindings.findChildViewById(rootView, id);
      if (connectingView == null) {
        break missingId;
      }

      id = R$id.gline;
      Guideline gline = ViewBindings.findChildViewById(rootView, id);
      if (gline == null) {
        break missingId;
      }

      id = R$id.layoutAnswer;
      RtcWidgetAction layoutAnswer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnswer == null) {
        break missingId;
      }

      id = R$id.layoutBottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R$id.layoutDecline;
      RtcWidgetAction layoutDecline = ViewBindings.findChildViewById(rootView, id);
      if (layoutDecline == null) {
        break missingId;
      }

      id = R$id.layoutInfo;
      RtcWidgetInfo layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      // The root is cast here, so a root of any type other than ConstraintLayout throws
      // ClassCastException even when every child was found.
      return new ActivityRtyRingBinding((ConstraintLayout) rootView, connectingView, gline,
          layoutAnswer, layoutBottom, layoutDecline, layoutInfo);
    }
    // getResourceName returns the full package:type/entry name of the id, which makes the message
    // point to the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
