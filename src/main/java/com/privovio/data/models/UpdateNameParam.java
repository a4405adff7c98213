/*
 * Declares an immutable value's attributes, every one of them optional and possibly null.
 */
package com.privovio.data.models;

import com.privovio.data.models.permission.DaySchedule;

import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
public interface UpdateNameParam {

    String name();

    String address();

    String time_zone();

    /**
     * A null list is allowed, but null elements are rejected.
     */
    List<DaySchedule> work_time();

    String work_time_id();

    String extra_type();
}
