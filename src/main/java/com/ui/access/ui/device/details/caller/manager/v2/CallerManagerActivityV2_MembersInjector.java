/*
 * Supplies the v2 caller-manager activity with its AppToast field. injectMembers fetches one value
 * per call from the provider and delegates the assignment to the static injectAppToast, which
 * works without an injector instance.
 */
package com.ui.access.ui.device.details.caller.manager.v2;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CallerManagerActivityV2_MembersInjector implements MembersInjector<CallerManagerActivityV2> {
  private final Provider<AppToast> appToastProvider;

  public CallerManagerActivityV2_MembersInjector(Provider<AppToast> appToastProvider) {
    this.appToastProvider = appToastProvider;
  }

  @Override
  public void injectMembers(CallerManagerActivityV2 instance) {
    injectAppToast(instance, appToastProvider.get());
  }

  public static void injectAppToast(CallerManagerActivityV2 instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
