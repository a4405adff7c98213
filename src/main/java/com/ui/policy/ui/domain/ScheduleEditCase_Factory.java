/*
 * Supplies ScheduleEditCase objects to Dagger. Both get and newInstance build a new
 * ScheduleEditCase with no arguments, while create always returns the one shared factory.
 */
package com.ui.policy.ui.domain;

import dagger.internal.Factory;

public final class ScheduleEditCase_Factory implements Factory<ScheduleEditCase> {
  @Override
  public ScheduleEditCase get() {
    return newInstance();
  }

  public static ScheduleEditCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScheduleEditCase newInstance() {
    return new ScheduleEditCase();
  }

  /**
   * The holder class builds the shared factory the first time create reads INSTANCE, and the JVM's
   * class initialization makes that happen only once.
   */
  private static final class InstanceHolder {
    static final ScheduleEditCase_Factory INSTANCE = new ScheduleEditCase_Factory();
  }
}
