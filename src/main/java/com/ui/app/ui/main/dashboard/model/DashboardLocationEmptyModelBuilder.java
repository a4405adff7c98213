/*
 * Declares chained setters for the empty-location row: a no-argument guide listener, a string id
 * key and a span-size callback.
 */
package com.ui.app.ui.main.dashboard.model;

import com.airbnb.epoxy.EpoxyModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface DashboardLocationEmptyModelBuilder {
  DashboardLocationEmptyModelBuilder guideListener(Function0<Unit> p0);

  DashboardLocationEmptyModelBuilder withId(CharSequence p0);

  DashboardLocationEmptyModelBuilder withSpanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback p0);
}
