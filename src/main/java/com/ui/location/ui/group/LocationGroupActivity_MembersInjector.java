/*
 * Dagger members injector that fills LocationGroupActivity's appToast field; injectMembers reads
 * the provider on each call and passes the value to the static injectAppToast, which writes the
 * field directly.
 */
package com.ui.location.ui.group;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LocationGroupActivity_MembersInjector implements MembersInjector<LocationGroupActivity> {
  @Override
  public void injectMembers(LocationGroupActivity instance) {
    injectAppToast(instance, appToastProvider.get());
  }

  private final Provider<AppToast> appToastProvider;

  public LocationGroupActivity_MembersInjector(Provider<AppToast> appToastProvider) {
    this.appToastProvider = appToastProvider;
  }

  /**
   * Assigns the field directly, so appToast must stay visible to this package.
   */
  public static void injectAppToast(LocationGroupActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
