/*
 * Sets the toast and scope-validator fields of a UserGroupListActivity for Dagger. The providers
 * are held from construction. injectMembers fetches a value from each and assigns it through the
 * static setters, which write the activity's fields directly and so need those fields visible in
 * this package.
 */
package com.privovio.user.ui.department.list;

import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class UserGroupListActivity_MembersInjector implements MembersInjector<UserGroupListActivity> {
  private final Provider<AppToast> appToastProvider;

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  public UserGroupListActivity_MembersInjector(Provider<AppToast> appToastProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    this.appToastProvider = appToastProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
  }

  public static MembersInjector<UserGroupListActivity> create(
      Provider<AppToast> appToastProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    return new UserGroupListActivity_MembersInjector(appToastProvider, uniFiScopesValidatorProvider);
  }

  public static void injectAppToast(UserGroupListActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }

  public static void injectUniFiScopesValidator(UserGroupListActivity instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }

  /**
   * Providers are queried on every call, toast first and validator second. Whether values are
   * shared across activities is decided by the bindings' scope.
   */
  @Override
  public void injectMembers(UserGroupListActivity instance) {
    injectAppToast(instance, appToastProvider.get());
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
  }
}
