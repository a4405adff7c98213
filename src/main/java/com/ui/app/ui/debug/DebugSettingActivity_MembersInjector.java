/*
 * Fills five fields of a DebugSettingActivity from providers held since construction.
 * injectMembers asks each provider for a value and hands it to a static setter that writes one
 * field directly, in the order preference, scopes validator, rate manager, console data source,
 * toast. The static setters can also be called alone, for example from a test, to set one field
 * without any provider. No value is checked for null, and calling injectMembers again overwrites
 * every field with whatever the providers return at that moment.
 */
package com.ui.app.ui.debug;

import com.privovio.basebusiness.apprate.AppRateManager;
import com.privovio.basebusiness.data.db.IAppConsoleDataSource;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DebugSettingActivity_MembersInjector implements MembersInjector<DebugSettingActivity> {
  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<UniFiScopesValidator> scopesValidatorProvider;

  private final Provider<AppRateManager> appRateManagerProvider;

  private final Provider<IAppConsoleDataSource> appConsoleDataSourceProvider;

  private final Provider<AppToast> appToastProvider;

  /**
   * Stores the providers only; none is asked for a value until injectMembers runs, so building
   * this injector creates none of the dependencies.
   */
  public DebugSettingActivity_MembersInjector(Provider<AppPreference> appPreferenceProvider, Provider<UniFiScopesValidator> scopesValidatorProvider, Provider<AppRateManager> appRateManagerProvider, Provider<IAppConsoleDataSource> appConsoleDataSourceProvider, Provider<AppToast> appToastProvider) {
    this.appPreferenceProvider = appPreferenceProvider;
    this.scopesValidatorProvider = scopesValidatorProvider;
    this.appRateManagerProvider = appRateManagerProvider;
    this.appConsoleDataSourceProvider = appConsoleDataSourceProvider;
    this.appToastProvider = appToastProvider;
  }

  @Override
  public void injectMembers(DebugSettingActivity instance) {
    // Each get() runs on every call, so whether the activity receives a shared or a fresh object
    // depends on how each provider is bound.
    injectAppPreference(instance, appPreferenceProvider.get());
    injectScopesValidator(instance, scopesValidatorProvider.get());
    injectAppRateManager(instance, appRateManagerProvider.get());
    injectAppConsoleDataSource(instance, appConsoleDataSourceProvider.get());
    injectAppToast(instance, appToastProvider.get());
  }

  public static void injectAppPreference(DebugSettingActivity instance, AppPreference appPreference) {
    instance.appPreference = appPreference;
  }

  public static void injectScopesValidator(DebugSettingActivity instance,
      UniFiScopesValidator scopesValidator) {
    instance.scopesValidator = scopesValidator;
  }

  public static void injectAppRateManager(DebugSettingActivity instance,
      AppRateManager appRateManager) {
    instance.appRateManager = appRateManager;
  }

  public static void injectAppConsoleDataSource(DebugSettingActivity instance,
      IAppConsoleDataSource appConsoleDataSource) {
    instance.appConsoleDataSource = appConsoleDataSource;
  }

  public static void injectAppToast(DebugSettingActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
