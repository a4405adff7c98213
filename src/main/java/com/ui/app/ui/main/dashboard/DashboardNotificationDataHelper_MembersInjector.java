package com.ui.app.ui.main.dashboard;

import com.privovio.basebusiness.account.UserProfileManager;

import dagger.MembersInjector;

/**
 * Writes the field directly, so userProfileManager must stay non-private and visible from this
 * package.
 */
public final class DashboardNotificationDataHelper_MembersInjector implements MembersInjector<DashboardNotificationDataHelper> {
  public static void injectUserProfileManager(DashboardNotificationDataHelper instance,
      UserProfileManager userProfileManager) {
    instance.userProfileManager = userProfileManager;
  }
}
