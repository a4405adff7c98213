/*
 * Creates VisitorScheduleViewModel instances from a view state the caller passes in, plus five
 * dependencies held as providers: a schedule edit case, a server holder, a policy repository, an
 * AppToast and an Android Context. create only stores the providers. get resolves each of them
 * when a view model is requested. newInstance makes the constructor call with values that are
 * already resolved.
 */
package com.ui.policy.ui.schedule.visitor;

import android.content.Context;

import com.ui.policy.api.PolicyRepository;
import com.ui.policy.ui.domain.ScheduleEditCase;
import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.utils.AppToast;

import dagger.internal.Provider;

public final class VisitorScheduleViewModel_Factory {
  /**
   * Providers are stored instead of values, so nothing is resolved until get runs, and each get
   * call asks every provider again.
   */
  private final Provider<ScheduleEditCase> scheduleEditCaseProvider;

  private final Provider<ServerHolder> serverHolderProvider;

  private final Provider<PolicyRepository> policyRepositoryProvider;

  private final Provider<AppToast> appToastProvider;

  private final Provider<Context> contextProvider;

  private VisitorScheduleViewModel_Factory(
      Provider<ScheduleEditCase> scheduleEditCaseProvider,
      Provider<ServerHolder> serverHolderProvider,
      Provider<PolicyRepository> policyRepositoryProvider, Provider<AppToast> appToastProvider,
      Provider<Context> contextProvider) {
    this.scheduleEditCaseProvider = scheduleEditCaseProvider;
    this.serverHolderProvider = serverHolderProvider;
    this.policyRepositoryProvider = policyRepositoryProvider;
    this.appToastProvider = appToastProvider;
    this.contextProvider = contextProvider;
  }

  public VisitorScheduleViewModel get(VisitorScheduleViewState state) {
    // The state comes first because it is the only value the caller gives for each view model. The
    // other arguments are resolved left to right in the constructor's parameter order.
    return newInstance(state, scheduleEditCaseProvider.get(), serverHolderProvider.get(), policyRepositoryProvider.get(), appToastProvider.get(), contextProvider.get());
  }

  public static VisitorScheduleViewModel_Factory create(
      Provider<ScheduleEditCase> scheduleEditCaseProvider,
      Provider<ServerHolder> serverHolderProvider,
      Provider<PolicyRepository> policyRepositoryProvider, Provider<AppToast> appToastProvider,
      Provider<Context> contextProvider) {
    return new VisitorScheduleViewModel_Factory(scheduleEditCaseProvider, serverHolderProvider, policyRepositoryProvider, appToastProvider, contextProvider);
  }

  /**
   * The argument order must match the VisitorScheduleViewModel constructor. All five dependency
   * types differ, so the compiler catches any swap.
   */
  public static VisitorScheduleViewModel newInstance(VisitorScheduleViewState state,
      ScheduleEditCase scheduleEditCase, ServerHolder serverHolder,
      PolicyRepository policyRepository, AppToast appToast, Context context) {
    return new VisitorScheduleViewModel(state, scheduleEditCase, serverHolder, policyRepository, appToast, context);
  }
}
