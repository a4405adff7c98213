/*
 * Builder contract for the location-update model; it only allows setting an id.
 */
package com.ui.app.ui.main.dashboard.model;

public interface DashboardLocationUpdateModelBuilder {
    DashboardLocationUpdateModelBuilder id(CharSequence id);
}
