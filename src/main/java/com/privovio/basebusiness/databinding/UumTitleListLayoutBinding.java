/*
 * Wraps a title-list layout whose LinearLayout root holds a RecyclerView and a UiToolbarView, and
 * exposes both as final fields. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks up each child by id and throws a NullPointerException naming the first one it
 * cannot find, so any binding it builds holds non-null views.
 */
package com.privovio.basebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.base.ui.widget.UiToolbarView;
import com.privovio.basebusiness.R$id;
import com.privovio.basebusiness.R$layout;

public final class UumTitleListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final UiToolbarView uiToolbarView;

  private UumTitleListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList, @NonNull UiToolbarView uiToolbarView) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.uiToolbarView = uiToolbarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UumTitleListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UumTitleListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that parent only supplies layout params, and the root is attached next;
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R$layout.uum_title_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UumTitleListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding the id just tried; a missing toolbar, for
    // example, leaves id as R$id.uiToolbarView for the message below.
    missingId: {
      id = R$id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R$id.uiToolbarView;
      UiToolbarView uiToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (uiToolbarView == null) {
        break missingId;
      }

      return new UumTitleListLayoutBinding((LinearLayout) rootView, rvList, uiToolbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
