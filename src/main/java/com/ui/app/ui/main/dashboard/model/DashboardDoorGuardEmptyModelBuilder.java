/*
 * Declares chained setters for the empty door-guard row: a click listener, an id built from
 * varargs numeric keys, and a span-size callback.
 */
package com.ui.app.ui.main.dashboard.model;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;

public interface DashboardDoorGuardEmptyModelBuilder {
  DashboardDoorGuardEmptyModelBuilder clickListener(View.OnClickListener p0);

  DashboardDoorGuardEmptyModelBuilder withId(Number... p0);

  DashboardDoorGuardEmptyModelBuilder withSpanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback p0);
}
