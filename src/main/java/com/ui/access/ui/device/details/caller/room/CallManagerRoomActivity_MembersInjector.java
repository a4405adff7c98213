/*
 * Member injection for the room activity: injectMembers reads an AppToast from the provider on
 * each call and stores it in the activity's field through the static injectAppToast, which can
 * also be called directly.
 */
package com.ui.access.ui.device.details.caller.room;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CallManagerRoomActivity_MembersInjector implements MembersInjector<CallManagerRoomActivity> {
  private final Provider<AppToast> appToastProvider;

  public CallManagerRoomActivity_MembersInjector(Provider<AppToast> appToastProvider) {
    this.appToastProvider = appToastProvider;
  }

  @Override
  public void injectMembers(CallManagerRoomActivity instance) {
    injectAppToast(instance, appToastProvider.get());
  }

  public static void injectAppToast(CallManagerRoomActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
