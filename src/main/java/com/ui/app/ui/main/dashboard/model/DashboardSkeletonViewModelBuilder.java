/*
 * Declares the chained id and span-size setters for the dashboard skeleton row, each returning the
 * builder.
 */
package com.ui.app.ui.main.dashboard.model;

import com.airbnb.epoxy.EpoxyModel;

public interface DashboardSkeletonViewModelBuilder {
    DashboardSkeletonViewModelBuilder id(CharSequence charSequence);

    DashboardSkeletonViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
