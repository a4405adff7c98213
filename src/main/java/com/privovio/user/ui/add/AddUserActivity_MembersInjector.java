/*
 * Fills the four injected fields of an AddUserActivity: its controller, toast helper, scopes
 * validator and server holder. The constructor keeps one Provider per dependency. injectMembers
 * asks each Provider for a value and hands it to the matching static setter, which writes the
 * activity field directly.
 */
package com.privovio.user.ui.add;

import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AddUserActivity_MembersInjector implements MembersInjector<AddUserActivity> {
  private final Provider<AddUserController> controllerProvider;
  private final Provider<AppToast> appToastProvider;
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;
  private final Provider<ServerHolder> serverHolderProvider;

  public AddUserActivity_MembersInjector(Provider<AddUserController> controllerProvider, Provider<AppToast> appToastProvider, Provider<UniFiScopesValidator> uniFiScopesValidatorProvider, Provider<ServerHolder> serverHolderProvider) {
    this.controllerProvider = controllerProvider;
    this.appToastProvider = appToastProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.serverHolderProvider = serverHolderProvider;
  }

  /**
   * Must run before the activity uses any of these fields, since until then they hold null.
   */
  @Override
  public void injectMembers(AddUserActivity instance) {
    // Each call asks every Provider anew, so whether two activities share an object depends on the
    // Providers, not on this class.
    injectController(instance, controllerProvider.get());
    injectAppToast(instance, appToastProvider.get());
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
    injectServerHolder(instance, serverHolderProvider.get());
  }

    /**
     * Writes the field from outside the activity, so the field cannot be private and must stay
     * reachable from this package.
     */
    public static void injectController(AddUserActivity instance, AddUserController controller) {
        instance.controller = controller;
    }

    public static void injectAppToast(AddUserActivity instance, AppToast appToast) {
        instance.appToast = appToast;
    }

    public static void injectUniFiScopesValidator(AddUserActivity instance,
            UniFiScopesValidator uniFiScopesValidator) {
        instance.uniFiScopesValidator = uniFiScopesValidator;
    }

    public static void injectServerHolder(AddUserActivity instance, ServerHolder serverHolder) {
        instance.serverHolder = serverHolder;
    }
}
