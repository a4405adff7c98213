/*
 * Supplies an InviteUsersStandardFragment with its AppToast. injectMembers reads the value from
 * the stored provider when it is called and writes it through the static injectAppToast, which can
 * also be used on its own to set the field.
 */
package com.privovio.user.ui.identity;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class InviteUsersStandardFragment_MembersInjector implements MembersInjector<InviteUsersStandardFragment> {
  private final Provider<AppToast> appToastProvider;

  public InviteUsersStandardFragment_MembersInjector(Provider<AppToast> appToastProvider) {
    this.appToastProvider = appToastProvider;
  }

  @Override
  public void injectMembers(InviteUsersStandardFragment instance) {
    injectAppToast(instance, appToastProvider.get());
  }

  public static void injectAppToast(InviteUsersStandardFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
