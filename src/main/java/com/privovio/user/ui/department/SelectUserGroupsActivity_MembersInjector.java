/*
 * Fills the controller, toast and scope-validator fields of a SelectUserGroupsActivity under
 * Dagger's MembersInjector contract. The three providers are fixed at construction. injectMembers
 * asks each one for a value and passes it to a static setter that writes the activity's field
 * directly. The static setters can also be called on their own to set a single field.
 */
package com.privovio.user.ui.department;

import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SelectUserGroupsActivity_MembersInjector implements MembersInjector<SelectUserGroupsActivity> {
  private final Provider<SelectUserGroupsController> controllerProvider;

  private final Provider<AppToast> appToastProvider;

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  public SelectUserGroupsActivity_MembersInjector(
      Provider<SelectUserGroupsController> controllerProvider,
      Provider<AppToast> appToastProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    this.controllerProvider = controllerProvider;
    this.appToastProvider = appToastProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
  }

  public static MembersInjector<SelectUserGroupsActivity> create(
      Provider<SelectUserGroupsController> controllerProvider,
      Provider<AppToast> appToastProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    return new SelectUserGroupsActivity_MembersInjector(controllerProvider, appToastProvider, uniFiScopesValidatorProvider);
  }

  /**
   * Assigns the field directly rather than through a method, so the activity's field must stay
   * non-private and visible to this package.
   */
  public static void injectController(SelectUserGroupsActivity instance,
      SelectUserGroupsController controller) {
    instance.controller = controller;
  }

  public static void injectAppToast(SelectUserGroupsActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }

  public static void injectUniFiScopesValidator(SelectUserGroupsActivity instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }

  /**
   * Every call asks each provider again, so whether two activities share an instance depends on
   * how the binding is scoped, not on this class. Fields are written in the order controller,
   * toast, validator.
   */
  public void injectMembers(SelectUserGroupsActivity instance) {
    injectController(instance, controllerProvider.get());
    injectAppToast(instance, appToastProvider.get());
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
  }
}
