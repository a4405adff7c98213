/*
 * Injects the AppToast field of an IntercomCustomDisplayActivity. injectMembers takes one value
 * from the Dagger provider and the static injectAppToast setter assigns it, so the setter can also
 * be called directly with any AppToast.
 */
package com.ui.access.ui.device.details.intercom.display;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class IntercomCustomDisplayActivity_MembersInjector implements MembersInjector<IntercomCustomDisplayActivity> {
  private final Provider<AppToast> appToastProvider;

  public IntercomCustomDisplayActivity_MembersInjector(Provider<AppToast> appToastProvider) {
    this.appToastProvider = appToastProvider;
  }

  @Override
  public void injectMembers(IntercomCustomDisplayActivity instance) {
    injectAppToast(instance, appToastProvider.get());
  }

  public static void injectAppToast(IntercomCustomDisplayActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
