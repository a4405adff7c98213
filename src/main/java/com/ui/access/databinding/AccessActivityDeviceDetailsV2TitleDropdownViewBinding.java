/*
 * Wraps the title dropdown layout, whose CardView root holds one required RecyclerView. Both
 * inflate overloads call bind, which either returns the holder or throws NullPointerException
 * naming the missing list id.
 */
package com.ui.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.R;

public final class AccessActivityDeviceDetailsV2TitleDropdownViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView rvList;

  private AccessActivityDeviceDetailsV2TitleDropdownViewBinding(@NonNull CardView rootView,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessActivityDeviceDetailsV2TitleDropdownViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccessActivityDeviceDetailsV2TitleDropdownViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params; attachment happens through addView
    // below when requested.
    View root = inflater.inflate(R.layout.access_activity_device_details_v2_title_dropdown_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessActivityDeviceDetailsV2TitleDropdownViewBinding bind(@NonNull View rootView) {
    // With a single required view, the check throws directly and needs no labeled block to track
    // which id failed.
    int id = R.id.rvList;
    RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
    if (rvList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Casting assumes the root is a CardView, which getRoot then returns without further checks.
    return new AccessActivityDeviceDetailsV2TitleDropdownViewBinding((CardView) rootView, rvList);
  }
}
