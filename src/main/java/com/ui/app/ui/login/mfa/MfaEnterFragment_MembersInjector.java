/*
 * Gives an MfaEnterFragment its AppToast. injectMembers takes one value from the stored provider
 * on each call and writes it into the fragment's field.
 */
package com.ui.app.ui.login.mfa;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MfaEnterFragment_MembersInjector implements MembersInjector<MfaEnterFragment> {
  private final Provider<AppToast> appToastProvider;

  public MfaEnterFragment_MembersInjector(Provider<AppToast> appToastProvider) {
    this.appToastProvider = appToastProvider;
  }

  @Override
  public void injectMembers(MfaEnterFragment instance) {
    injectAppToast(instance, appToastProvider.get());
  }

  /**
   * Static, so the toast can be set directly without a provider. It overwrites any earlier value,
   * with no null check.
   */
  public static void injectAppToast(MfaEnterFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
