/*
 * Dagger factory that builds a new PolicyLocationsCase on every get call with no dependencies,
 * while create hands out one shared factory held in a nested holder class.
 */
package com.ui.policy.ui.domain;

import dagger.internal.Factory;

public final class PolicyLocationsCase_Factory implements Factory<PolicyLocationsCase> {
  @Override
  public PolicyLocationsCase get() {
    return newInstance();
  }

  public static PolicyLocationsCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PolicyLocationsCase newInstance() {
    return new PolicyLocationsCase();
  }

  /**
   * The holder class is loaded only on first use of create, so the shared factory is built lazily
   * and once.
   */
  private static final class InstanceHolder {
    private static final PolicyLocationsCase_Factory INSTANCE = new PolicyLocationsCase_Factory();
  }
}
