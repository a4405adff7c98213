/*
 * Dagger members injector that fills the appToast field of UserNfcCardActivity. injectMembers asks
 * the provider for an AppToast on each call and hands it to the static injectAppToast, which
 * writes the field directly and can also be called on its own.
 */
package com.privovio.user.ui.detail.nfc;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class UserNfcCardActivity_MembersInjector implements MembersInjector<UserNfcCardActivity> {
  private final Provider<AppToast> appToastProvider;

  public UserNfcCardActivity_MembersInjector(Provider<AppToast> appToastProvider) {
    this.appToastProvider = appToastProvider;
  }

  @Override
  public void injectMembers(UserNfcCardActivity instance) {
    injectAppToast(instance, appToastProvider.get());
  }

  public static void injectAppToast(UserNfcCardActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
