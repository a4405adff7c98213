/*
 * Sets the AppToast field of a SelectChimeActivity from a Dagger provider. injectMembers pulls one
 * instance per call and hands it to injectAppToast, which can also be called directly when an
 * AppToast is already at hand.
 */
package com.ui.access.ui.base.select.chime;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SelectChimeActivity_MembersInjector implements MembersInjector<SelectChimeActivity> {
  private final Provider<AppToast> appToastProvider;

  public SelectChimeActivity_MembersInjector(Provider<AppToast> appToastProvider) {
    this.appToastProvider = appToastProvider;
  }

  /**
   * Only wraps the provider; nothing is fetched from it until injectMembers runs.
   */
  public static MembersInjector<SelectChimeActivity> create(Provider<AppToast> appToastProvider) {
    return new SelectChimeActivity_MembersInjector(appToastProvider);
  }

  @Override
  public void injectMembers(SelectChimeActivity instance) {
    injectAppToast(instance, appToastProvider.get());
  }

  public static void injectAppToast(SelectChimeActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
