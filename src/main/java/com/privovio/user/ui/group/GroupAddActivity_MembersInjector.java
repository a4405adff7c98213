/*
 * Sets the single injectable AppToast field on a GroupAddActivity, fetching the value from the
 * stored provider each time injectMembers runs.
 */
package com.privovio.user.ui.group;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GroupAddActivity_MembersInjector implements MembersInjector<GroupAddActivity> {
  private final Provider<AppToast> appToastProvider;

  public GroupAddActivity_MembersInjector(Provider<AppToast> appToastProvider) {
    this.appToastProvider = appToastProvider;
  }

  @Override
  public void injectMembers(GroupAddActivity instance) {
    injectAppToast(instance, appToastProvider.get());
  }

  public static void injectAppToast(GroupAddActivity instance, AppToast appToast) {
    // This is a plain field assignment and overwrites any value already set.
    instance.appToast = appToast;
  }
}
