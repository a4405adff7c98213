/*
 * Dagger members injector that sets the activity's appToast field from its provider. injectMembers
 * fetches one instance per call and assigns it directly, so the field must be visible from this
 * package.
 */
package com.ui.access.ui.device.details.caller;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CallerManagerActivity_MembersInjector implements MembersInjector<CallerManagerActivity> {
  private final Provider<AppToast> appToastProvider;

  public CallerManagerActivity_MembersInjector(Provider<AppToast> appToastProvider) {
    this.appToastProvider = appToastProvider;
  }

  @Override
  public void injectMembers(CallerManagerActivity instance) {
    injectAppToast(instance, appToastProvider.get());
  }

  public static void injectAppToast(CallerManagerActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
