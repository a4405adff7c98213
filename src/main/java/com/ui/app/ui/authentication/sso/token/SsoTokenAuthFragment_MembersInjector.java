/*
 * Dagger members injector that fills the fragment's appToast field: injectMembers takes one
 * AppToast from the provider stored at construction and passes it to the static injectAppToast,
 * which assigns the field directly.
 */
package com.ui.app.ui.authentication.sso.token;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SsoTokenAuthFragment_MembersInjector implements MembersInjector<SsoTokenAuthFragment> {
  private final Provider<AppToast> appToastProvider;

  public SsoTokenAuthFragment_MembersInjector(Provider<AppToast> appToastProvider) {
    this.appToastProvider = appToastProvider;
  }

  @Override
  public void injectMembers(SsoTokenAuthFragment instance) {
    injectAppToast(instance, appToastProvider.get());
  }

  public static void injectAppToast(SsoTokenAuthFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
