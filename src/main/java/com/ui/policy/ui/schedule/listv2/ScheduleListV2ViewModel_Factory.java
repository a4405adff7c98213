/*
 * Creates ScheduleListV2ViewModel objects from a ScheduleListV2ViewState supplied by the caller,
 * plus a PolicyRepository and a UniFiScopesValidator drawn from Dagger providers. The constructor
 * is private, so factories come from create. get resolves both providers on each call, and
 * newInstance skips the providers for callers that already hold both dependencies.
 */
package com.ui.policy.ui.schedule.listv2;

import com.ui.policy.api.PolicyRepository;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.internal.Provider;

public final class ScheduleListV2ViewModel_Factory {
  private final Provider<PolicyRepository> policyRepositoryProvider;

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private ScheduleListV2ViewModel_Factory(
      Provider<PolicyRepository> policyRepositoryProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    this.policyRepositoryProvider = policyRepositoryProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
  }

  /**
   * Java evaluates arguments left to right, so the repository provider is resolved before the
   * validator provider, matching the constructor's parameter order.
   */
  public ScheduleListV2ViewModel get(ScheduleListV2ViewState initialState) {
    return new ScheduleListV2ViewModel(
        initialState, policyRepositoryProvider.get(), uniFiScopesValidatorProvider.get());
  }

  public static ScheduleListV2ViewModel_Factory create(
      Provider<PolicyRepository> policyRepositoryProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    return new ScheduleListV2ViewModel_Factory(policyRepositoryProvider, uniFiScopesValidatorProvider);
  }

  public static ScheduleListV2ViewModel newInstance(
      ScheduleListV2ViewState initialState,
      PolicyRepository policyRepository,
      UniFiScopesValidator uniFiScopesValidator) {
    // No provider is consulted; the caller's instances are used exactly as given.
    return new ScheduleListV2ViewModel(initialState, policyRepository, uniFiScopesValidator);
  }
}
