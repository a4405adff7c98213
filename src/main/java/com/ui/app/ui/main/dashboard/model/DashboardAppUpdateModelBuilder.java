/*
 * Declares chained setters for the app-update dashboard row: a click listener, a string id key, a
 * span-size callback and the update tip text.
 */
package com.ui.app.ui.main.dashboard.model;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;

public interface DashboardAppUpdateModelBuilder {
  DashboardAppUpdateModelBuilder clickListener(View.OnClickListener p0);

  DashboardAppUpdateModelBuilder withId(CharSequence p0);

  DashboardAppUpdateModelBuilder withSpanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback p0);

  DashboardAppUpdateModelBuilder updateTip(String p0);
}
