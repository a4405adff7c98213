/*
 * Fluent builder for the chart skeleton model, setting chart visibility and id.
 */
package com.ui.systemlog.ui.logs.model;

public interface LogsChartSkeletonModelBuilder {

  LogsChartSkeletonModelBuilder showLogChart(boolean showLogChart);

  LogsChartSkeletonModelBuilder id(CharSequence key);
}
