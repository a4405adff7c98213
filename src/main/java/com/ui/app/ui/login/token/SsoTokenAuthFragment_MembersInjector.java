/*
 * Dagger member injector for SsoTokenAuthFragment: injectMembers takes one AppToast from the
 * provider and stores it through the static setter.
 */
package com.ui.app.ui.login.token;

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
        // Direct field write, so the fragment's appToast field must be accessible from this
        // package.
        instance.appToast = appToast;
    }
}
