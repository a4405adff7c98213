/*
 * Sets a UserFaceListFragment's controller field from a provider, reading it once per
 * injectMembers call. The static setter also accepts a ready controller directly.
 */
package com.privovio.user.ui.detail.face;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserFaceListFragment_MembersInjector implements MembersInjector<UserFaceListFragment> {
  private final Provider<UserFaceController> controllerProvider;

  public UserFaceListFragment_MembersInjector(Provider<UserFaceController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(UserFaceListFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  /**
   * Overwrites any controller already assigned.
   */
  public static void injectController(UserFaceListFragment instance, UserFaceController controller) {
    instance.controller = controller;
  }
}
