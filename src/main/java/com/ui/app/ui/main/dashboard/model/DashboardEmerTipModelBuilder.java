/*
 * Declares chained setters for the emergency tip row: editable, evacuation and lockdown flags, a
 * string id key, a no-argument listener and a span-size callback.
 */
package com.ui.app.ui.main.dashboard.model;

import com.airbnb.epoxy.EpoxyModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface DashboardEmerTipModelBuilder {
  DashboardEmerTipModelBuilder editAble(boolean p0);

  DashboardEmerTipModelBuilder emerEvacuation(boolean p0);

  DashboardEmerTipModelBuilder emerLockdown(boolean p0);

  DashboardEmerTipModelBuilder withId(CharSequence p0);

  DashboardEmerTipModelBuilder listener(Function0<Unit> p0);

  DashboardEmerTipModelBuilder withSpanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback p0);
}
