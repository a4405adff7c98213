/*
 * Builds LeaveUnlockViewModel objects by pairing an initial LeaveUnlockViewState supplied by the
 * caller with five dependencies drawn from Dagger providers. The constructor is private, so the
 * factory itself is obtained through create, which stores the providers unchanged. get resolves
 * every provider at call time, and newInstance builds the same view model from dependencies the
 * caller has already resolved. LeaveUnlockViewModel_Factory_Impl wraps one of these factories and
 * forwards its calls to get.
 */
package com.ui.policy.ui.schedule.leave;

import android.content.Context;

import com.ui.policy.api.PolicyRepository;
import com.ui.policy.ui.domain.ScheduleEditCase;
import com.ui.policy.ui.domain.ScheduleSaveCase;
import com.privovio.basebusiness.data.db.IAppConsoleDataSource;

import dagger.internal.Provider;

public final class LeaveUnlockViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<PolicyRepository> policyRepositoryProvider;

  private final Provider<ScheduleEditCase> scheduleEditCaseProvider;

  private final Provider<ScheduleSaveCase> scheduleSaveCaseProvider;

  private final Provider<IAppConsoleDataSource> appConsoleDataSourceProvider;

  /**
   * Private, so create is the only way to obtain a factory; the providers are kept and resolved
   * only when get runs.
   */
  private LeaveUnlockViewModel_Factory(
      Provider<Context> contextProvider,
      Provider<PolicyRepository> policyRepositoryProvider,
      Provider<ScheduleEditCase> scheduleEditCaseProvider,
      Provider<ScheduleSaveCase> scheduleSaveCaseProvider,
      Provider<IAppConsoleDataSource> appConsoleDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.policyRepositoryProvider = policyRepositoryProvider;
    this.scheduleEditCaseProvider = scheduleEditCaseProvider;
    this.scheduleSaveCaseProvider = scheduleSaveCaseProvider;
    this.appConsoleDataSourceProvider = appConsoleDataSourceProvider;
  }

  /**
   * Each call invokes every provider's get, in the same order as the view model constructor's
   * parameters, so each view model receives whatever the providers hand out at that moment. The
   * state comes from the caller rather than from a provider.
   */
  public LeaveUnlockViewModel get(LeaveUnlockViewState initialState) {
    return new LeaveUnlockViewModel(
        initialState,
        contextProvider.get(),
        policyRepositoryProvider.get(),
        scheduleEditCaseProvider.get(),
        scheduleSaveCaseProvider.get(),
        appConsoleDataSourceProvider.get());
  }

  public static LeaveUnlockViewModel_Factory create(
      Provider<Context> contextProvider,
      Provider<PolicyRepository> policyRepositoryProvider,
      Provider<ScheduleEditCase> scheduleEditCaseProvider,
      Provider<ScheduleSaveCase> scheduleSaveCaseProvider,
      Provider<IAppConsoleDataSource> appConsoleDataSourceProvider) {
    return new LeaveUnlockViewModel_Factory(
        contextProvider,
        policyRepositoryProvider,
        scheduleEditCaseProvider,
        scheduleSaveCaseProvider,
        appConsoleDataSourceProvider);
  }

  /**
   * Skips the providers entirely and passes the given values straight to the view model
   * constructor in the same order.
   */
  public static LeaveUnlockViewModel newInstance(
      LeaveUnlockViewState initialState,
      Context context,
      PolicyRepository policyRepository,
      ScheduleEditCase scheduleEditCase,
      ScheduleSaveCase scheduleSaveCase,
      IAppConsoleDataSource appConsoleDataSource) {
    return new LeaveUnlockViewModel(
        initialState,
        context,
        policyRepository,
        scheduleEditCase,
        scheduleSaveCase,
        appConsoleDataSource);
  }
}
