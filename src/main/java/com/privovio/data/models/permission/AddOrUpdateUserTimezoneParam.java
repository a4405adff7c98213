package com.privovio.data.models.permission;

import java.util.List;
import java.util.Map;

import org.immutables.value.Value;

/**
 * Body that creates or updates a weekly timezone: its name and the time windows per weekday key.
 */
@Value.Immutable
public interface AddOrUpdateUserTimezoneParam {
  String name();

  Map<String, List<DaySchedule>> week_schedule();
}
