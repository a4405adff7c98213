/*
 * Creates SelectScheduleViewModel objects from a SelectScheduleViewState supplied by the caller
 * plus one PolicyRepository taken from a Dagger provider. create builds the factory, get resolves
 * the provider on every call, and newInstance accepts a repository that has already been resolved.
 */
package com.ui.policy.ui.schedule.select;

import com.ui.policy.api.PolicyRepository;

import dagger.internal.Provider;

public final class SelectScheduleViewModel_Factory {
  private final Provider<PolicyRepository> accessPolicyRepositoryProvider;

  private SelectScheduleViewModel_Factory(Provider<PolicyRepository> accessPolicyRepositoryProvider) {
    this.accessPolicyRepositoryProvider = accessPolicyRepositoryProvider;
  }

  public SelectScheduleViewModel get(SelectScheduleViewState initialState) {
    // The provider is resolved per call, so each view model receives whatever repository the
    // provider returns at that moment.
    return new SelectScheduleViewModel(initialState, accessPolicyRepositoryProvider.get());
  }

  public static SelectScheduleViewModel_Factory create(
      Provider<PolicyRepository> accessPolicyRepositoryProvider) {
    return new SelectScheduleViewModel_Factory(accessPolicyRepositoryProvider);
  }

  public static SelectScheduleViewModel newInstance(
      SelectScheduleViewState initialState,
      PolicyRepository accessPolicyRepository) {
    return new SelectScheduleViewModel(initialState, accessPolicyRepository);
  }
}
