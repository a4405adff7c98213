/*
 * Fills four fields of a MainActivity: injectMembers asks each stored provider for a value and
 * passes it to a static setter that assigns one field directly, in the order scopes validator,
 * player case, access service, update manager. The providers are held from construction but
 * queried only when injectMembers runs, and again on each run, so a repeated call overwrites all
 * four fields. The static setters allow one field to be set without any provider.
 */
package com.ui.app.ui.main;

import com.privovio.basebusiness.domain.ExoPlayerCase;
import com.privovio.basebusiness.update.UpdateMangerImpl;
import com.privovio.basebusiness.utils.UniFiScopesValidator;
import com.privovio.baseservice.access.IAccessService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<UniFiScopesValidator> scopesValidatorProvider;

  private final Provider<ExoPlayerCase> exoPlayerCaseProvider;

  private final Provider<IAccessService> accessServiceProvider;

  private final Provider<UpdateMangerImpl> updateManagerProvider;

  /**
   * Keeps the four providers for later; building the injector obtains no dependencies.
   */
  public MainActivity_MembersInjector(Provider<UniFiScopesValidator> scopesValidatorProvider, Provider<ExoPlayerCase> exoPlayerCaseProvider, Provider<IAccessService> accessServiceProvider, Provider<UpdateMangerImpl> updateManagerProvider) {
    this.scopesValidatorProvider = scopesValidatorProvider;
    this.exoPlayerCaseProvider = exoPlayerCaseProvider;
    this.accessServiceProvider = accessServiceProvider;
    this.updateManagerProvider = updateManagerProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // No value is checked for null before it is assigned.
    injectScopesValidator(instance, scopesValidatorProvider.get());
    injectExoPlayerCase(instance, exoPlayerCaseProvider.get());
    injectAccessService(instance, accessServiceProvider.get());
    injectUpdateManager(instance, updateManagerProvider.get());
  }

  public static void injectScopesValidator(MainActivity instance,
      UniFiScopesValidator scopesValidator) {
    instance.scopesValidator = scopesValidator;
  }

  public static void injectExoPlayerCase(MainActivity instance, ExoPlayerCase exoPlayerCase) {
    instance.exoPlayerCase = exoPlayerCase;
  }

  public static void injectAccessService(MainActivity instance, IAccessService accessService) {
    instance.accessService = accessService;
  }

  public static void injectUpdateManager(MainActivity instance, UpdateMangerImpl updateManager) {
    instance.updateManager = updateManager;
  }
}
