/*
 * Declares the chained id and span-size setters for the empty recent-unlocks row, each returning
 * the builder.
 */
package com.ui.app.ui.main.dashboard.model;

import com.airbnb.epoxy.EpoxyModel;

public interface DashboardRecentUnlockEmptyModelBuilder {
    DashboardRecentUnlockEmptyModelBuilder id(CharSequence charSequence);

    DashboardRecentUnlockEmptyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
