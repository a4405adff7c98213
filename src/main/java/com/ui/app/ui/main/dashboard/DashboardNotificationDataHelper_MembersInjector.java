/*
 * Sets the single injected field of DashboardNotificationDataHelper after construction.
 * injectMembers asks the provider once and hands the value to the static setter.
 * DashboardNotificationDataHelper_Factory calls that setter directly without creating this
 * injector.
 */
package com.ui.app.ui.main.dashboard;

import com.privovio.basebusiness.account.UserProfileManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DashboardNotificationDataHelper_MembersInjector implements MembersInjector<DashboardNotificationDataHelper> {
  private final Provider<UserProfileManager> userProfileManagerProvider;

  public DashboardNotificationDataHelper_MembersInjector(
      Provider<UserProfileManager> userProfileManagerProvider) {
    this.userProfileManagerProvider = userProfileManagerProvider;
  }

  @Override
  public void injectMembers(DashboardNotificationDataHelper instance) {
    injectUserProfileManager(instance, userProfileManagerProvider.get());
  }

  public static void injectUserProfileManager(DashboardNotificationDataHelper instance,
      UserProfileManager userProfileManager) {
    // Writes the field directly, so it must stay visible from this package; a null argument leaves
    // it null.
    instance.userProfileManager = userProfileManager;
  }
}
