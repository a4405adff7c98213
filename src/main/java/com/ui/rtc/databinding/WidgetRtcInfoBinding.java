/*
 * Binds the widget_rtc_info layout's Chronometer, divider view, tip ImageView and two TextViews to
 * required fields, plus three views that may be absent. inflate places the layout's content
 * straight into parent and binds parent, so getRoot is the caller's container. In bind, a missing
 * required id stops binding with a NullPointerException that names it. A missing optional view
 * only leaves its field null, so callers must check flowState, ivDeviceChoice and llState for null
 * before using them.
 */
package com.ui.rtc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.rtc.R;

public final class WidgetRtcInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Chronometer ctTime;

  @NonNull
  public final View doorStateTimeDivider;

  /**
   * bind stores whatever the lookup returned here without checking it, so this field can be null.
   */
  @Nullable
  public final Flow flowState;

  @Nullable
  public final ImageView ivDeviceChoice;

  @NonNull
  public final ImageView ivDoorStateTip;

  @Nullable
  public final LinearLayout llState;

  @NonNull
  public final TextView tvDoorName;

  @NonNull
  public final TextView tvDoorState;

  private WidgetRtcInfoBinding(@NonNull View rootView, @NonNull Chronometer ctTime,
      @NonNull View doorStateTimeDivider, @Nullable Flow flowState, @Nullable ImageView ivDeviceChoice,
      @NonNull ImageView ivDoorStateTip, @Nullable LinearLayout llState,
      @NonNull TextView tvDoorName, @NonNull TextView tvDoorState) {
    this.rootView = rootView;
    this.ctTime = ctTime;
    this.doorStateTimeDivider = doorStateTimeDivider;
    this.flowState = flowState;
    this.ivDeviceChoice = ivDeviceChoice;
    this.ivDoorStateTip = ivDoorStateTip;
    this.llState = llState;
    this.tvDoorName = tvDoorName;
    this.tvDoorState = tvDoorState;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRtcInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before any inflation is attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_rtc_info, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetRtcInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    // flowState, ivDeviceChoice and llState are optional and may be null.
    int id;
    missingId: {
      id = R.id.ctTime;
      Chronometer ctTime = ViewBindings.findChildViewById(rootView, id);
      if (ctTime == null) {
        break missingId;
      }

      id = R.id.doorStateTimeDivider;
      View doorStateTimeDivider = ViewBindings.findChildViewById(rootView, id);
      if (doorStateTimeDivider == null) {
        break missingId;
      }

      // No id assignment comes before this lookup, so a missing flowState never changes which id
      // the error message reports.
      Flow flowState = ViewBindings.findChildViewById(rootView, R.id.flowState);

      ImageView ivDeviceChoice = ViewBindings.findChildViewById(rootView, R.id.ivDeviceChoice);

      id = R.id.ivDoorStateTip;
      ImageView ivDoorStateTip = ViewBindings.findChildViewById(rootView, id);
      if (ivDoorStateTip == null) {
        break missingId;
      }

      // A null result is kept here rather than reaching the throw. At this point id still holds
      // ivDoorStateTip, the last required lookup.
      LinearLayout llState = ViewBindings.findChildViewById(rootView, R.id.llState);

      id = R.id.tvDoorName;
      TextView tvDoorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoorName == null) {
        break missingId;
      }

      id = R.id.tvDoorState;
      TextView tvDoorState = ViewBindings.findChildViewById(rootView, id);
      if (tvDoorState == null) {
        break missingId;
      }

      // Null optional views are accepted because those constructor parameters are marked Nullable.
      // rootView is not cast, so any View that holds the required ids works.
      return new WidgetRtcInfoBinding(rootView, ctTime, doorStateTimeDivider, flowState,
          ivDeviceChoice, ivDoorStateTip, llState, tvDoorName, tvDoorState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
