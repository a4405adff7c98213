/*
 * Builder contract for the locations carousel model: an id, the required list of child models, and
 * padding in dp, each returning the builder.
 */
package com.ui.app.ui.main.dashboard.model;

import com.airbnb.epoxy.EpoxyModel;

import java.util.List;

public interface DashboardLocationsModelModelBuilder {
    DashboardLocationsModelModelBuilder id(CharSequence id);

    DashboardLocationsModelModelBuilder models(List<? extends EpoxyModel<?>> list);

    DashboardLocationsModelModelBuilder paddingDp(int i);
}
