/*
 * Fills the appToast field of a TestWiringDialogFragment for Dagger: injectMembers takes an
 * AppToast from the stored provider and the static injectAppToast assigns it.
 */
package com.ui.access.ui.device.details.ent.dialog;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestWiringDialogFragment_MembersInjector implements MembersInjector<TestWiringDialogFragment> {
  @Override
  public void injectMembers(TestWiringDialogFragment instance) {
    injectAppToast(instance, mAppToastProvider.get());
  }

  private final Provider<AppToast> mAppToastProvider;

  public TestWiringDialogFragment_MembersInjector(Provider<AppToast> mAppToastProvider) {
    this.mAppToastProvider = mAppToastProvider;
  }

  /**
   * Assigns the field directly with whatever value is passed, including null, so callers can also
   * set it without a provider.
   */
  public static void injectAppToast(TestWiringDialogFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
