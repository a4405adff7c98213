package com.privovio.basebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.R;

/**
 * Binding for the rounded info row: type icon, title with its description icon, info text or icon, content line, avatar, arrow and action.
 */
public final class UumInfoRoundItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout infoTitle;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivInfo0;

  @NonNull
  public final ImageView ivInfo2;

  @NonNull
  public final ImageView ivInfo3;

  @NonNull
  public final ImageView ivInfo4;

  @NonNull
  public final ImageView ivInfo5;

  @NonNull
  public final ImageView ivTitleDesc;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final Flow titleFlow;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  private UumInfoRoundItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider, @NonNull LinearLayout infoTitle, @NonNull ImageView ivAction, @NonNull ImageView ivArrow, @NonNull ImageView ivAvatar, @NonNull ImageView ivInfo, @NonNull ImageView ivInfo0, @NonNull ImageView ivInfo2, @NonNull ImageView ivInfo3, @NonNull ImageView ivInfo4, @NonNull ImageView ivInfo5, @NonNull ImageView ivTitleDesc, @NonNull ImageView ivType, @NonNull Flow titleFlow, @NonNull TextView tvContent, @NonNull TextView tvInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.infoTitle = infoTitle;
    this.ivAction = ivAction;
    this.ivArrow = ivArrow;
    this.ivAvatar = ivAvatar;
    this.ivInfo = ivInfo;
    this.ivInfo0 = ivInfo0;
    this.ivInfo2 = ivInfo2;
    this.ivInfo3 = ivInfo3;
    this.ivInfo4 = ivInfo4;
    this.ivInfo5 = ivInfo5;
    this.ivTitleDesc = ivTitleDesc;
    this.ivType = ivType;
    this.titleFlow = titleFlow;
    this.tvContent = tvContent;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UumInfoRoundItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UumInfoRoundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uum_info_round_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UumInfoRoundItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.infoTitle;
      LinearLayout infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.ivAction;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ivInfo0;
      ImageView ivInfo0 = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo0 == null) {
        break missingId;
      }

      id = R.id.ivInfo2;
      ImageView ivInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo2 == null) {
        break missingId;
      }

      id = R.id.ivInfo3;
      ImageView ivInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo3 == null) {
        break missingId;
      }

      id = R.id.ivInfo4;
      ImageView ivInfo4 = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo4 == null) {
        break missingId;
      }

      id = R.id.ivInfo5;
      ImageView ivInfo5 = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo5 == null) {
        break missingId;
      }

      id = R.id.ivTitleDesc;
      ImageView ivTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleDesc == null) {
        break missingId;
      }

      id = R.id.ivType;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.titleFlow;
      Flow titleFlow = ViewBindings.findChildViewById(rootView, id);
      if (titleFlow == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new UumInfoRoundItemBinding((ConstraintLayout) rootView, divider, infoTitle, ivAction, ivArrow, ivAvatar, ivInfo, ivInfo0, ivInfo2, ivInfo3, ivInfo4, ivInfo5, ivTitleDesc, ivType, titleFlow, tvContent, tvInfo, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
