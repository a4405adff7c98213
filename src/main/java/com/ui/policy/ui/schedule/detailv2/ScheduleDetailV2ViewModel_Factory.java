/*
 * Creates ScheduleDetailV2ViewModel objects by combining an initial ScheduleDetailV2ViewState from
 * the caller with a repository, an Android Context, and the edit and save use cases drawn from
 * providers. The static create builds the factory. get pulls one value from each provider and
 * passes them, with the state, to newInstance, which invokes the constructor in that same argument
 * order.
 */
package com.ui.policy.ui.schedule.detailv2;

import android.content.Context;

import com.ui.policy.api.PolicyRepository;
import com.ui.policy.ui.domain.ScheduleEditCase;
import com.ui.policy.ui.domain.ScheduleSaveCase;

import dagger.internal.Provider;

public final class ScheduleDetailV2ViewModel_Factory {
  private final Provider<PolicyRepository> policyRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ScheduleEditCase> scheduleEditCaseProvider;

  private final Provider<ScheduleSaveCase> scheduleSaveCaseProvider;

  /**
   * Reachable only through create, which takes the four providers in the same order.
   */
  private ScheduleDetailV2ViewModel_Factory(Provider<PolicyRepository> policyRepositoryProvider,
      Provider<Context> contextProvider, Provider<ScheduleEditCase> scheduleEditCaseProvider,
      Provider<ScheduleSaveCase> scheduleSaveCaseProvider) {
    this.policyRepositoryProvider = policyRepositoryProvider;
    this.contextProvider = contextProvider;
    this.scheduleEditCaseProvider = scheduleEditCaseProvider;
    this.scheduleSaveCaseProvider = scheduleSaveCaseProvider;
  }

  public ScheduleDetailV2ViewModel get(ScheduleDetailV2ViewState initialState) {
    // Providers are queried on every call and never cached here, so two view models get whatever
    // each provider's binding returns, possibly the same objects.
    return newInstance(initialState, policyRepositoryProvider.get(), contextProvider.get(), scheduleEditCaseProvider.get(), scheduleSaveCaseProvider.get());
  }

  public static ScheduleDetailV2ViewModel_Factory create(
      Provider<PolicyRepository> policyRepositoryProvider, Provider<Context> contextProvider,
      Provider<ScheduleEditCase> scheduleEditCaseProvider,
      Provider<ScheduleSaveCase> scheduleSaveCaseProvider) {
    return new ScheduleDetailV2ViewModel_Factory(policyRepositoryProvider, contextProvider, scheduleEditCaseProvider, scheduleSaveCaseProvider);
  }

  public static ScheduleDetailV2ViewModel newInstance(ScheduleDetailV2ViewState initialState,
      PolicyRepository policyRepository, Context context, ScheduleEditCase scheduleEditCase,
      ScheduleSaveCase scheduleSaveCase) {
    return new ScheduleDetailV2ViewModel(initialState, policyRepository, context, scheduleEditCase, scheduleSaveCase);
  }
}
