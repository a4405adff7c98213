/*
 * Fluent builder for the time-filtered log chart model; every setter returns the builder so calls
 * chain. It carries display and loading flags, the log entries and their count, the range, custom
 * filter text and type tip. It also takes Kotlin callbacks for range changes, empty-state taps and
 * filter taps.
 */
package com.ui.systemlog.ui.logs.model;

import com.privovio.data.models.log.LogEntryData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface LogsChartTimeFilterV2ModelBuilder {

  LogsChartTimeFilterV2ModelBuilder showTimeFilter(boolean showTimeFilter);

  LogsChartTimeFilterV2ModelBuilder first(boolean first);

  LogsChartTimeFilterV2ModelBuilder loading(boolean loading);

  /**
   * The callback receives the new range as an Integer.
   */
  LogsChartTimeFilterV2ModelBuilder onLogRangeChanged(
      Function1<? super Integer, Unit> onLogRangeChanged);

  LogsChartTimeFilterV2ModelBuilder onEmptyClick(
      Function0<Unit> onEmptyClick);

  LogsChartTimeFilterV2ModelBuilder onTimeFilterClick(
      Function0<Unit> onTimeFilterClick);

  LogsChartTimeFilterV2ModelBuilder logs(List<? extends LogEntryData> logs);

  LogsChartTimeFilterV2ModelBuilder customTimeFilter(String customTimeFilter);

  LogsChartTimeFilterV2ModelBuilder showCustomTimeFilter(boolean showCustomTimeFilter);

  LogsChartTimeFilterV2ModelBuilder logTypeTip(String logTypeTip);

  LogsChartTimeFilterV2ModelBuilder logRange(int logRange);

  LogsChartTimeFilterV2ModelBuilder logsCount(int logsCount);

  LogsChartTimeFilterV2ModelBuilder logsEmpty(boolean logsEmpty);

  LogsChartTimeFilterV2ModelBuilder id(CharSequence key);
}
