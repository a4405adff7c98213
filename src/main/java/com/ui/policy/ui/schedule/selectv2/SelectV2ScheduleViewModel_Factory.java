/*
 * Builds SelectV2ScheduleViewModel instances from a view state the caller passes in and a
 * PolicyRepository taken from a provider. The constructor is private, so instances come only from
 * create. get resolves the repository only when a view model is requested, and newInstance makes
 * the constructor call with values that are already resolved.
 */
package com.ui.policy.ui.schedule.selectv2;

import com.ui.policy.api.PolicyRepository;

import dagger.internal.Provider;

public final class SelectV2ScheduleViewModel_Factory {
  private final Provider<PolicyRepository> policyRepositoryProvider;

  private SelectV2ScheduleViewModel_Factory(Provider<PolicyRepository> policyRepositoryProvider) {
    this.policyRepositoryProvider = policyRepositoryProvider;
  }

  public SelectV2ScheduleViewModel get(SelectV2ScheduleViewState state) {
    // The repository is looked up at this point, not when the factory is built, so each call reads
    // the provider again.
    return newInstance(state, policyRepositoryProvider.get());
  }

  public static SelectV2ScheduleViewModel_Factory create(
      Provider<PolicyRepository> policyRepositoryProvider) {
    return new SelectV2ScheduleViewModel_Factory(policyRepositoryProvider);
  }

  public static SelectV2ScheduleViewModel newInstance(SelectV2ScheduleViewState state,
      PolicyRepository policyRepository) {
    return new SelectV2ScheduleViewModel(state, policyRepository);
  }
}
