/*
 * Fills the activity's appToast field from a Provider. injectMembers asks the provider on each
 * call and passes the result to the static injectAppToast, which other code can also call directly
 * with a ready AppToast.
 */
package com.privovio.identification.ui.choose.list;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseNfcCardListActivity_MembersInjector implements MembersInjector<ChooseNfcCardListActivity> {
  private final Provider<AppToast> appToastProvider;

  public ChooseNfcCardListActivity_MembersInjector(Provider<AppToast> appToastProvider) {
    this.appToastProvider = appToastProvider;
  }

  @Override
  public void injectMembers(ChooseNfcCardListActivity instance) {
    injectAppToast(instance, appToastProvider.get());
  }

  /**
   * Injects the given {@link AppToast} into the {@link ChooseNfcCardListActivity#appToast} field
   */
  public static void injectAppToast(ChooseNfcCardListActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
