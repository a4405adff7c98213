/*
 * Fills four fields of a VisitorManageFragment: controller, appToast, serverHolder and
 * uniFiScopesValidator. injectMembers calls get once on each provider and assigns the results in a
 * fixed order through the static inject methods. A caller may also use those methods alone to set
 * a single field with a value it already holds.
 */
package com.privovio.user.ui.visitor.details.manage;

import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class VisitorManageFragment_MembersInjector implements MembersInjector<VisitorManageFragment> {
  private final Provider<VisitorManageController> controllerProvider;
  private final Provider<AppToast> appToastProvider;
  private final Provider<ServerHolder> serverHolderProvider;
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  /**
   * Providers are only stored here; none is called until injectMembers runs.
   */
  public VisitorManageFragment_MembersInjector(Provider<VisitorManageController> controllerProvider, Provider<AppToast> appToastProvider, Provider<ServerHolder> serverHolderProvider, Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    this.controllerProvider = controllerProvider;
    this.appToastProvider = appToastProvider;
    this.serverHolderProvider = serverHolderProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
  }

  @Override
  public void injectMembers(VisitorManageFragment instance) {
    // Fields are set one after another, so if a provider's get throws, the fields set before it
    // stay assigned and the rest stay unset.
    injectController(instance, controllerProvider.get());
    injectAppToast(instance, appToastProvider.get());
    injectServerHolder(instance, serverHolderProvider.get());
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
  }

  /**
   * A plain field write with no null check; the fragment's field must be reachable from this
   * package.
   */
  public static void injectController(VisitorManageFragment instance,
      VisitorManageController controller) {
    instance.controller = controller;
  }

  public static void injectAppToast(VisitorManageFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }

  public static void injectServerHolder(VisitorManageFragment instance, ServerHolder serverHolder) {
    instance.serverHolder = serverHolder;
  }

  /**
   * Like the other inject methods, it overwrites any value already in the field.
   */
  public static void injectUniFiScopesValidator(VisitorManageFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }
}
