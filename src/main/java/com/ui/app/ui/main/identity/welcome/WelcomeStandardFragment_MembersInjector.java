/*
 * Gives a WelcomeStandardFragment its toast helper: injectMembers takes one from the provider, and
 * the static setter stores it in the fragment's appToast field, overwriting any earlier value.
 */
package com.ui.app.ui.main.identity.welcome;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WelcomeStandardFragment_MembersInjector implements MembersInjector<WelcomeStandardFragment> {
  private final Provider<AppToast> appToastProvider;

  public WelcomeStandardFragment_MembersInjector(Provider<AppToast> appToastProvider) {
    this.appToastProvider = appToastProvider;
  }

  @Override
  public void injectMembers(WelcomeStandardFragment instance) {
    injectAppToast(instance, appToastProvider.get());
  }

  public static void injectAppToast(WelcomeStandardFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
