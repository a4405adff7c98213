/*
 * Fills the appToast field of a DirectoryRoomActivity for Dagger: injectMembers takes one AppToast
 * from the stored provider and passes it to the static injectAppToast, which assigns the field
 * directly.
 */
package com.ui.access.ui.device.details.caller.room;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DirectoryRoomActivity_MembersInjector implements MembersInjector<DirectoryRoomActivity> {
  @Override
  public void injectMembers(DirectoryRoomActivity instance) {
    injectAppToast(instance, mAppToastProvider.get());
  }

  private final Provider<AppToast> mAppToastProvider;

  public DirectoryRoomActivity_MembersInjector(Provider<AppToast> mAppToastProvider) {
    this.mAppToastProvider = mAppToastProvider;
  }

  /**
   * Static so callers can set the field without a provider; the value is stored as given, with no
   * null check.
   */
  public static void injectAppToast(DirectoryRoomActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
