/*
 * Lets dependency injection set the appPreference field of an existing DevicesFragment through the
 * static injectAppPreference.
 */
package com.ui.app.ui.main.devices;

import com.privovio.basebusiness.preference.AppPreference;

import dagger.MembersInjector;

public final class DevicesFragment_MembersInjector implements MembersInjector<DevicesFragment> {
  @Override
  public void injectMembers(DevicesFragment instance) {
    // Members are set through injectAppPreference.
  }

  /**
   * Assigns the field directly from this package, so appPreference must stay non-private.
   */
  public static void injectAppPreference(DevicesFragment instance, AppPreference appPreference) {
    instance.appPreference = appPreference;
  }
}
