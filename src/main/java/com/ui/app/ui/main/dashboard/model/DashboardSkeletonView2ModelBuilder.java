/*
 * Declares the chained id and span-size setters for the second dashboard skeleton row, each
 * returning the builder.
 */
package com.ui.app.ui.main.dashboard.model;

import com.airbnb.epoxy.EpoxyModel;

public interface DashboardSkeletonView2ModelBuilder {
    DashboardSkeletonView2ModelBuilder id(CharSequence charSequence);

    DashboardSkeletonView2ModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
