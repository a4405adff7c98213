/*
 * Builds ScheduleCreateViewModel instances whose initial view state is given at call time, while
 * the other four dependencies come from providers. create wraps the providers in a factory, and
 * get resolves each provider and forwards everything to newInstance, which calls the view model
 * constructor. newInstance is static, so it can build a view model from ready objects without any
 * providers.
 */
package com.ui.policy.ui.schedule.create;

import android.content.Context;

import com.ui.policy.api.PolicyRepository;
import com.ui.policy.ui.domain.ScheduleEditCase;
import com.ui.policy.ui.domain.ScheduleSaveCase;

import dagger.internal.Provider;

public final class ScheduleCreateViewModel_Factory {
  private final Provider<PolicyRepository> policyRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ScheduleEditCase> scheduleEditCaseProvider;

  private final Provider<ScheduleSaveCase> scheduleSaveCaseProvider;

  /**
   * Private, so instances are made only through create.
   */
  private ScheduleCreateViewModel_Factory(Provider<PolicyRepository> policyRepositoryProvider,
      Provider<Context> contextProvider, Provider<ScheduleEditCase> scheduleEditCaseProvider,
      Provider<ScheduleSaveCase> scheduleSaveCaseProvider) {
    this.policyRepositoryProvider = policyRepositoryProvider;
    this.contextProvider = contextProvider;
    this.scheduleEditCaseProvider = scheduleEditCaseProvider;
    this.scheduleSaveCaseProvider = scheduleSaveCaseProvider;
  }

  /**
   * Each call asks all four providers again, so whether view models share a repository, context or
   * use case depends on how those providers are bound.
   */
  public ScheduleCreateViewModel get(ScheduleCreateViewState initialState) {
    return newInstance(initialState, policyRepositoryProvider.get(), contextProvider.get(), scheduleEditCaseProvider.get(), scheduleSaveCaseProvider.get());
  }

  public static ScheduleCreateViewModel_Factory create(
      Provider<PolicyRepository> policyRepositoryProvider, Provider<Context> contextProvider,
      Provider<ScheduleEditCase> scheduleEditCaseProvider,
      Provider<ScheduleSaveCase> scheduleSaveCaseProvider) {
    return new ScheduleCreateViewModel_Factory(policyRepositoryProvider, contextProvider, scheduleEditCaseProvider, scheduleSaveCaseProvider);
  }

  public static ScheduleCreateViewModel newInstance(ScheduleCreateViewState initialState,
      PolicyRepository policyRepository, Context context, ScheduleEditCase scheduleEditCase,
      ScheduleSaveCase scheduleSaveCase) {
    return new ScheduleCreateViewModel(initialState, policyRepository, context, scheduleEditCase, scheduleSaveCase);
  }
}
