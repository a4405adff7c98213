/*
 * Builds CallerScheduleViewModel instances that need a CallerScheduleViewState supplied at call
 * time together with five injected dependencies. create wraps the five providers. get then
 * combines the caller's state with one get() from each provider and hands all six to newInstance,
 * which calls the constructor. Because the state arrives per call instead of from a provider, this
 * class is reached through CallerScheduleViewModel_Factory_Impl rather than being injected as a
 * view model itself.
 */
package com.ui.policy.ui.schedule.caller;

import com.ui.policy.api.PolicyRepository;
import com.ui.policy.ui.domain.ScheduleEditCase;
import com.ui.policy.ui.domain.ScheduleSaveCase;
import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.utils.AppToast;

import dagger.internal.Provider;

public final class CallerScheduleViewModel_Factory {
  private final Provider<ServerHolder> serverHolderProvider;

  private final Provider<PolicyRepository> policyRepositoryProvider;

  private final Provider<AppToast> appToastProvider;

  private final Provider<ScheduleEditCase> scheduleEditCaseProvider;

  private final Provider<ScheduleSaveCase> scheduleSaveCaseProvider;

  /**
   * Private, so instances are made only through create.
   */
  private CallerScheduleViewModel_Factory(Provider<ServerHolder> serverHolderProvider,
      Provider<PolicyRepository> policyRepositoryProvider,
      Provider<AppToast> appToastProvider,
      Provider<ScheduleEditCase> scheduleEditCaseProvider,
      Provider<ScheduleSaveCase> scheduleSaveCaseProvider) {
    this.serverHolderProvider = serverHolderProvider;
    this.policyRepositoryProvider = policyRepositoryProvider;
    this.appToastProvider = appToastProvider;
    this.scheduleEditCaseProvider = scheduleEditCaseProvider;
    this.scheduleSaveCaseProvider = scheduleSaveCaseProvider;
  }

  /**
   * Calls every provider's get() on each invocation, in constructor argument order; whether that
   * gives a new object or a shared one depends on each provider's binding.
   */
  public CallerScheduleViewModel get(CallerScheduleViewState state) {
    return newInstance(state, serverHolderProvider.get(), policyRepositoryProvider.get(), appToastProvider.get(), scheduleEditCaseProvider.get(), scheduleSaveCaseProvider.get());
  }

  public static CallerScheduleViewModel_Factory create(
      Provider<ServerHolder> serverHolderProvider,
      Provider<PolicyRepository> policyRepositoryProvider,
      Provider<AppToast> appToastProvider,
      Provider<ScheduleEditCase> scheduleEditCaseProvider,
      Provider<ScheduleSaveCase> scheduleSaveCaseProvider) {
    return new CallerScheduleViewModel_Factory(serverHolderProvider, policyRepositoryProvider, appToastProvider, scheduleEditCaseProvider, scheduleSaveCaseProvider);
  }

  /**
   * Static, so the constructor can be called without a factory instance; the arguments are passed
   * through unchanged.
   */
  public static CallerScheduleViewModel newInstance(CallerScheduleViewState state,
      ServerHolder serverHolder, PolicyRepository policyRepository, AppToast appToast,
      ScheduleEditCase scheduleEditCase, ScheduleSaveCase scheduleSaveCase) {
    return new CallerScheduleViewModel(state, serverHolder, policyRepository, appToast, scheduleEditCase, scheduleSaveCase);
  }
}
