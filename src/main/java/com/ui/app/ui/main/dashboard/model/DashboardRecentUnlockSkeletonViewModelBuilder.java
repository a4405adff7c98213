/*
 * Declares the chained id and span-size setters for the recent-unlocks skeleton row, each
 * returning the builder for chaining.
 */
package com.ui.app.ui.main.dashboard.model;

import com.airbnb.epoxy.EpoxyModel;

public interface DashboardRecentUnlockSkeletonViewModelBuilder {
    DashboardRecentUnlockSkeletonViewModelBuilder id(CharSequence charSequence);

    DashboardRecentUnlockSkeletonViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
