/*
 * Wraps a DashboardLocationItemView that is itself the whole layout, so there are no children to
 * look up. bind only checks for null and casts the given view. Both rootView and doorLayout end up
 * referring to that same object.
 */
package com.ui.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ui.app.ui.main.dashboard.model.DashboardLocationItemView;

public final class UlpDashboardLocationsItemModelBinding implements ViewBinding {
  @NonNull
  private final DashboardLocationItemView rootView;

  @NonNull
  public final DashboardLocationItemView doorLayout;

  private UlpDashboardLocationsItemModelBinding(@NonNull DashboardLocationItemView rootView,
      @NonNull DashboardLocationItemView doorLayout) {
    this.rootView = rootView;
    this.doorLayout = doorLayout;
  }

  @Override
  @NonNull
  public DashboardLocationItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpDashboardLocationsItemModelBinding bind(@NonNull View rootView) {
    // An explicit null check gives a NullPointerException that names the parameter. This comes
    // before the cast, which would otherwise pass null through without complaint.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // doorLayout is the root itself, taken by a cast rather than a child lookup. A view that is
    // not a DashboardLocationItemView fails here with ClassCastException.
    DashboardLocationItemView doorLayout = (DashboardLocationItemView) rootView;

    return new UlpDashboardLocationsItemModelBinding((DashboardLocationItemView) rootView, doorLayout);
  }
}
