/*
 * Fills the appToast and systemLogService fields of a VisitorDetailsActivity from two providers.
 * injectMembers fetches one value from each provider and assigns them in turn. The static inject
 * methods let a caller set one field with a value it already holds.
 */
package com.privovio.user.ui.visitor.details;

import com.privovio.basebusiness.utils.AppToast;
import com.privovio.baseservice.systemlog.ISystemLogService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class VisitorDetailsActivity_MembersInjector implements MembersInjector<VisitorDetailsActivity> {
  private final Provider<AppToast> appToastProvider;
  private final Provider<ISystemLogService> systemLogServiceProvider;

  /**
   * Providers are only stored here; none is called until injectMembers runs.
   */
  public VisitorDetailsActivity_MembersInjector(Provider<AppToast> appToastProvider, Provider<ISystemLogService> systemLogServiceProvider) {
    this.appToastProvider = appToastProvider;
    this.systemLogServiceProvider = systemLogServiceProvider;
  }

  @Override
  public void injectMembers(VisitorDetailsActivity instance) {
    // If appToastProvider.get throws, systemLogService is left unassigned because the next line
    // never runs.
    injectAppToast(instance, appToastProvider.get());
    injectSystemLogService(instance, systemLogServiceProvider.get());
  }

  public static void injectAppToast(VisitorDetailsActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }

  /**
   * Assigns whatever it is given with no null check.
   */
  public static void injectSystemLogService(VisitorDetailsActivity instance,
      ISystemLogService systemLogService) {
    instance.systemLogService = systemLogService;
  }
}
