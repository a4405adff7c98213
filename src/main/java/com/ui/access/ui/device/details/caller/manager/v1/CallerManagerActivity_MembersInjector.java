/*
 * Injects an AppToast into the caller-manager activity. Each injectMembers call takes one value
 * from the provider and writes it to the field via the static injectAppToast, which can also be
 * used on its own.
 */
package com.ui.access.ui.device.details.caller.manager.v1;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import dagger.internal.Provider;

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
