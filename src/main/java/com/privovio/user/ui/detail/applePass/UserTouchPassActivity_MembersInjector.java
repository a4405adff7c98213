/*
 * Sets the activity's toast helper field from a provider: injectMembers takes one AppToast per
 * call and hands it to the public static setter, which can also be called directly to set that
 * field alone.
 */
package com.privovio.user.ui.detail.applePass;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserTouchPassActivity_MembersInjector implements MembersInjector<UserTouchPassActivity> {
  private final Provider<AppToast> appToastProvider;

  public UserTouchPassActivity_MembersInjector(Provider<AppToast> appToastProvider) {
    this.appToastProvider = appToastProvider;
  }

  @Override
  public void injectMembers(UserTouchPassActivity instance) {
    injectAppToast(instance, appToastProvider.get());
  }

  public static void injectAppToast(UserTouchPassActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
