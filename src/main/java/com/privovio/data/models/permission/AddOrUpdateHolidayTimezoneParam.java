package com.privovio.data.models.permission;

import java.util.List;

import org.immutables.value.Value;

/**
 * Body that creates or updates a holiday timezone: its name and its time windows.
 */
@Value.Immutable
public interface AddOrUpdateHolidayTimezoneParam {
  String name();

  List<DaySchedule> day_schedule();
}
