/*
 * Dagger member injector for MfaListFragment: injectMembers takes one AppToast from the provider
 * and hands it to the static setter.
 */
package com.ui.app.ui.login.mfav2.fragment;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MfaListFragment_MembersInjector implements MembersInjector<MfaListFragment> {
  private final Provider<AppToast> appToastProvider;

  public MfaListFragment_MembersInjector(Provider<AppToast> appToastProvider) {
    this.appToastProvider = appToastProvider;
  }

  @Override
  public void injectMembers(MfaListFragment instance) {
    injectAppToast(instance, appToastProvider.get());
  }

    public static void injectAppToast(MfaListFragment instance, AppToast appToast) {
        // Plain field assignment, so the fragment's appToast field must be visible within this
        // package.
        instance.appToast = appToast;
    }
}
