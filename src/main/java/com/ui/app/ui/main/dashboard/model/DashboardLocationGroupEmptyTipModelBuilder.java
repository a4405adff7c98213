/*
 * Declares chained setters for the empty location-group tip row: an editable flag, a string id
 * key, a no-argument listener and a span-size callback.
 */
package com.ui.app.ui.main.dashboard.model;

import com.airbnb.epoxy.EpoxyModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface DashboardLocationGroupEmptyTipModelBuilder {
  DashboardLocationGroupEmptyTipModelBuilder editAble(boolean p0);

  DashboardLocationGroupEmptyTipModelBuilder withId(CharSequence p0);

  DashboardLocationGroupEmptyTipModelBuilder listener(Function0<Unit> p0);

  DashboardLocationGroupEmptyTipModelBuilder withSpanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback p0);
}
