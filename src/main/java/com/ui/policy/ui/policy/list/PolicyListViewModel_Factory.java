/*
 * Builds a PolicyListViewModel from a state supplied at call time plus a PolicyRepository taken
 * from a provider. get joins the two through newInstance, which just calls the constructor.
 */
package com.ui.policy.ui.policy.list;

import com.ui.policy.api.PolicyRepository;

import dagger.internal.Provider;

public final class PolicyListViewModel_Factory {
  private final Provider<PolicyRepository> policyRepositoryProvider;

  private PolicyListViewModel_Factory(Provider<PolicyRepository> policyRepositoryProvider) {
    this.policyRepositoryProvider = policyRepositoryProvider;
  }

  /**
   * The repository is fetched from its provider on every call. The state has no provider here, so
   * it must come from the caller.
   */
  public PolicyListViewModel get(PolicyListViewState state) {
    return newInstance(state, policyRepositoryProvider.get());
  }

  public static PolicyListViewModel_Factory create(
      Provider<PolicyRepository> policyRepositoryProvider) {
    return new PolicyListViewModel_Factory(policyRepositoryProvider);
  }

  public static PolicyListViewModel newInstance(PolicyListViewState state,
      PolicyRepository policyRepository) {
    return new PolicyListViewModel(state, policyRepository);
  }
}
