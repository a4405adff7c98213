/*
 * Lets dependency injection set the appPreference field of an existing DevicesTabFragment through
 * the static injectAppPreference.
 */
package com.ui.app.ui.main.devices;

import com.privovio.basebusiness.preference.AppPreference;

import dagger.MembersInjector;

public final class DevicesTabFragment_MembersInjector implements MembersInjector<DevicesTabFragment> {
  @Override
  public void injectMembers(DevicesTabFragment instance) {
    // Members are set through injectAppPreference.
  }

  /**
   * Assigns the field directly from this package, so appPreference must stay non-private.
   */
  public static void injectAppPreference(DevicesTabFragment instance, AppPreference appPreference) {
    instance.appPreference = appPreference;
  }
}
