/*
 * Gives a LocalLoginFragment its AppToast. injectMembers takes one value from the stored provider
 * and writes it into the fragment's field.
 */
package com.ui.app.ui.login.local;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LocalLoginFragment_MembersInjector implements MembersInjector<LocalLoginFragment> {
  private final Provider<AppToast> appToastProvider;

  public LocalLoginFragment_MembersInjector(Provider<AppToast> appToastProvider) {
    this.appToastProvider = appToastProvider;
  }

  @Override
  public void injectMembers(LocalLoginFragment instance) {
    injectAppToast(instance, appToastProvider.get());
  }

  /**
   * Static, so the toast can be set without any provider. It overwrites the field, with no null
   * check.
   */
  public static void injectAppToast(LocalLoginFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
