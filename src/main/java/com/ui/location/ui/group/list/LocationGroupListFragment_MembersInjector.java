/*
 * Dagger members injector for LocationGroupListFragment that fills two fields: the scopes
 * validator and the list controller. injectMembers reads each provider when it is called, first
 * the validator and then the controller, and passes each value to its static inject method. Each
 * static method can also be called on its own to set a single field.
 */
package com.ui.location.ui.group.list;

import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LocationGroupListFragment_MembersInjector implements MembersInjector<LocationGroupListFragment> {
  @Override
  public void injectMembers(LocationGroupListFragment instance) {
    // The validator is assigned before the controller; each value is fetched fresh from its
    // provider on this call.
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
    injectController(instance, controllerProvider.get());
  }

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private final Provider<LocationGroupListController> controllerProvider;

  public LocationGroupListFragment_MembersInjector(
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<LocationGroupListController> controllerProvider) {
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.controllerProvider = controllerProvider;
  }

  public static void injectUniFiScopesValidator(LocationGroupListFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    // Direct field assignment, so the field must be reachable from this package.
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }

  public static void injectController(LocationGroupListFragment instance,
      LocationGroupListController controller) {
    instance.controller = controller;
  }
}
