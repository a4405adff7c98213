/*
 * Fluent builder for the empty chart model; it sets only a string id.
 */
package com.ui.systemlog.ui.logs.model;

public interface LogsChartEmptyModelBuilder {

  LogsChartEmptyModelBuilder id(CharSequence key);
}
