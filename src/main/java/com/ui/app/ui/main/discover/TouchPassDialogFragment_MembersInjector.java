/*
 * Fills three fields of a TouchPassDialogFragment: the scopes validator, the toast helper and the
 * server holder. injectMembers reads one value from each provider, in that order, and passes each
 * to its own static setter. Each setter assigns the value to the fragment field with no checks, so
 * a null from a provider is stored as is.
 */
package com.ui.app.ui.main.discover;

import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TouchPassDialogFragment_MembersInjector implements MembersInjector<TouchPassDialogFragment> {
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private final Provider<AppToast> appToastProvider;

  /**
   * Named serviceHolderProvider but typed ServerHolder; the fragment field it fills is
   * serviceHolder.
   */
  private final Provider<ServerHolder> serviceHolderProvider;

  public TouchPassDialogFragment_MembersInjector(Provider<UniFiScopesValidator> uniFiScopesValidatorProvider, Provider<AppToast> appToastProvider, Provider<ServerHolder> serviceHolderProvider) {
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.appToastProvider = appToastProvider;
    this.serviceHolderProvider = serviceHolderProvider;
  }

  @Override
  public void injectMembers(TouchPassDialogFragment instance) {
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
    injectAppToast(instance, appToastProvider.get());
    injectServiceHolder(instance, serviceHolderProvider.get());
  }

  public static void injectUniFiScopesValidator(TouchPassDialogFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }

  public static void injectAppToast(TouchPassDialogFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }

  public static void injectServiceHolder(TouchPassDialogFragment instance,
      ServerHolder serviceHolder) {
    instance.serviceHolder = serviceHolder;
  }
}
