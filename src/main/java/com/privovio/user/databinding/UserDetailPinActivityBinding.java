package com.privovio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.privovio.user.R;

/**
 * Binding for R.layout.user_detail_pin_activity. The PIN page: title, cancel, the PIN input, random, remove and assign.
 */
public final class UserDetailPinActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final UserLayoutPinInputBinding pinInputField;

  @NonNull
  public final TextView tvRandom;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvAssign;

  private UserDetailPinActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvCancel, @NonNull UserLayoutPinInputBinding pinInputField, @NonNull TextView tvRandom, @NonNull TextView tvRemove, @NonNull TextView tvAssign) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvCancel = tvCancel;
    this.pinInputField = pinInputField;
    this.tvRandom = tvRandom;
    this.tvRemove = tvRemove;
    this.tvAssign = tvAssign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDetailPinActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDetailPinActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_detail_pin_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDetailPinActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.pinInputField;
      View pinInputFieldView = ViewBindings.findChildViewById(rootView, id);
      if (pinInputFieldView == null) {
        break missingId;
      }
      UserLayoutPinInputBinding pinInputField = UserLayoutPinInputBinding.bind(pinInputFieldView);

      id = R.id.tvRandom;
      TextView tvRandom = ViewBindings.findChildViewById(rootView, id);
      if (tvRandom == null) {
        break missingId;
      }

      id = R.id.tvRemove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tvAssign;
      TextView tvAssign = ViewBindings.findChildViewById(rootView, id);
      if (tvAssign == null) {
        break missingId;
      }

      return new UserDetailPinActivityBinding((LinearLayout) rootView, tvTitle, tvCancel, pinInputField, tvRandom, tvRemove, tvAssign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
