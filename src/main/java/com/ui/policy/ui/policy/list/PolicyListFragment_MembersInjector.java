/*
 * Fills in a PolicyListFragment's controller, toast helper and scopes validator from three Dagger
 * providers. injectMembers pulls one value from each provider and hands it to a static setter that
 * writes the fragment field directly, so those fields must be reachable from this package.
 */
package com.ui.policy.ui.policy.list;

import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PolicyListFragment_MembersInjector implements MembersInjector<PolicyListFragment> {
  private final Provider<PolicyListController> controllerProvider;

  private final Provider<AppToast> appToastProvider;

  private final Provider<UniFiScopesValidator> privilegeValidatorProvider;

  public PolicyListFragment_MembersInjector(Provider<PolicyListController> controllerProvider,
      Provider<AppToast> appToastProvider,
      Provider<UniFiScopesValidator> privilegeValidatorProvider) {
    this.controllerProvider = controllerProvider;
    this.appToastProvider = appToastProvider;
    this.privilegeValidatorProvider = privilegeValidatorProvider;
  }

  @Override
  public void injectMembers(PolicyListFragment instance) {
    // The fields are filled in the order controller, toast, validator. get() is called on every
    // injection, so whether instances are shared depends on each provider's own scope.
    injectController(instance, controllerProvider.get());
    injectAppToast(instance, appToastProvider.get());
    injectPrivilegeValidator(instance, privilegeValidatorProvider.get());
  }

  /**
   * The static setters need no injector instance and assign the value as given, null included.
   */
  public static void injectController(PolicyListFragment instance, PolicyListController controller) {
    instance.controller = controller;
  }

  public static void injectAppToast(PolicyListFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }

  public static void injectPrivilegeValidator(PolicyListFragment instance,
      UniFiScopesValidator privilegeValidator) {
    instance.privilegeValidator = privilegeValidator;
  }
}
