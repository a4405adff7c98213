/*
 * Dagger members injector for ControllerListFragment: it holds providers for AuthHelper and
 * AppToast, and injectMembers takes one value from each, AuthHelper first, and writes them through
 * the static inject methods straight into the fragment's fields.
 */
package com.ui.app.ui.controller.list;

import com.privovio.basebusiness.unifi.AuthHelper;
import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ControllerListFragment_MembersInjector implements MembersInjector<ControllerListFragment> {
  private final Provider<AuthHelper> authHelperProvider;

  private final Provider<AppToast> appToastProvider;

  public ControllerListFragment_MembersInjector(Provider<AuthHelper> authHelperProvider, Provider<AppToast> appToastProvider) {
    this.authHelperProvider = authHelperProvider;
    this.appToastProvider = appToastProvider;
  }

  @Override
  public void injectMembers(ControllerListFragment instance) {
    injectAuthHelper(instance, authHelperProvider.get());
    injectAppToast(instance, appToastProvider.get());
  }

  /**
   * Assigns the field directly, so the fragment's authHelper field must be visible from this
   * package.
   */
  public static void injectAuthHelper(ControllerListFragment instance, AuthHelper authHelper) {
    instance.authHelper = authHelper;
  }

  public static void injectAppToast(ControllerListFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
