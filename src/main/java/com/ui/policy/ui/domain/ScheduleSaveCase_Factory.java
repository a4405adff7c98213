/*
 * Builds ScheduleSaveCase objects for Dagger, each wired to a PolicyRepository. create wraps a
 * repository provider in a new factory. Each get call asks that provider for a repository and
 * passes it to newInstance, which calls the constructor.
 */
package com.ui.policy.ui.domain;

import com.ui.policy.api.PolicyRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ScheduleSaveCase_Factory implements Factory<ScheduleSaveCase> {
  private final Provider<PolicyRepository> policyRepositoryProvider;

  private ScheduleSaveCase_Factory(Provider<PolicyRepository> policyRepositoryProvider) {
    this.policyRepositoryProvider = policyRepositoryProvider;
  }

  @Override
  public ScheduleSaveCase get() {
    // The provider is queried on every call, so whether repeated get calls share one repository
    // depends on how the provider is scoped.
    return newInstance(policyRepositoryProvider.get());
  }

  public static ScheduleSaveCase_Factory create(
      Provider<PolicyRepository> policyRepositoryProvider) {
    return new ScheduleSaveCase_Factory(policyRepositoryProvider);
  }

  public static ScheduleSaveCase newInstance(PolicyRepository policyRepository) {
    return new ScheduleSaveCase(policyRepository);
  }
}
