/*
 * Assembles a DaDetailsViewModel from a DaDetailsViewState given at request time plus eight
 * dependencies held as providers. create stores the providers. get resolves them all and passes
 * them, with the view state, to newInstance. newInstance calls the view model constructor with the
 * arguments in the same order.
 */
package com.ui.access.ui.device.details.da;

import android.content.Context;

import com.ui.access.api.AccessRepository;
import com.ui.access.ui.device.details.domain.DeviceDetailsCase;
import com.privovio.basebusiness.account.UserProfileManager;
import com.privovio.basebusiness.data.UniFiRepository;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.preference.ConsoleSettingsPreference;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.internal.Provider;

/**
 * Only the providers persist between get calls. No view state is kept, so one factory can serve
 * any number of view models.
 */
public final class DaDetailsViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<UniFiRepository> uniFiRepositoryProvider;

  private final Provider<UserProfileManager> userProfileManagerProvider;

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private final Provider<AccessRepository> accessRepositoryProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<DeviceDetailsCase> deviceDetailsCaseProvider;

  private final Provider<ConsoleSettingsPreference> consoleSettingsPreferenceProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private DaDetailsViewModel_Factory(Provider<Context> contextProvider,
      Provider<UniFiRepository> uniFiRepositoryProvider,
      Provider<UserProfileManager> userProfileManagerProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<AccessRepository> accessRepositoryProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<DeviceDetailsCase> deviceDetailsCaseProvider,
      Provider<ConsoleSettingsPreference> consoleSettingsPreferenceProvider) {
    this.contextProvider = contextProvider;
    this.uniFiRepositoryProvider = uniFiRepositoryProvider;
    this.userProfileManagerProvider = userProfileManagerProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.accessRepositoryProvider = accessRepositoryProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.deviceDetailsCaseProvider = deviceDetailsCaseProvider;
    this.consoleSettingsPreferenceProvider = consoleSettingsPreferenceProvider;
  }

  /**
   * Each call runs get on all eight providers in declaration order, from contextProvider through
   * consoleSettingsPreferenceProvider, before the constructor runs. That makes eight lookups per
   * view model. An exception from any lookup aborts construction, and no view model is returned.
   */
  public DaDetailsViewModel get(DaDetailsViewState viewState) {
    return newInstance(viewState, contextProvider.get(), uniFiRepositoryProvider.get(), userProfileManagerProvider.get(), uniFiScopesValidatorProvider.get(), accessRepositoryProvider.get(), appPreferenceProvider.get(), deviceDetailsCaseProvider.get(), consoleSettingsPreferenceProvider.get());
  }

  /**
   * Providers are taken in the same order as the constructor. Every parameter has a distinct type,
   * so passing them in the wrong order fails to compile.
   */
  public static DaDetailsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<UniFiRepository> uniFiRepositoryProvider,
      Provider<UserProfileManager> userProfileManagerProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<AccessRepository> accessRepositoryProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<DeviceDetailsCase> deviceDetailsCaseProvider,
      Provider<ConsoleSettingsPreference> consoleSettingsPreferenceProvider) {
    return new DaDetailsViewModel_Factory(contextProvider, uniFiRepositoryProvider, userProfileManagerProvider, uniFiScopesValidatorProvider, accessRepositoryProvider, appPreferenceProvider, deviceDetailsCaseProvider, consoleSettingsPreferenceProvider);
  }

  /**
   * Parameter order must match the DaDetailsViewModel constructor, because get forwards the
   * provider results by position.
   */
  public static DaDetailsViewModel newInstance(DaDetailsViewState viewState, Context context,
      UniFiRepository uniFiRepository, UserProfileManager userProfileManager,
      UniFiScopesValidator uniFiScopesValidator, AccessRepository accessRepository,
      AppPreference appPreference, DeviceDetailsCase deviceDetailsCase,
      ConsoleSettingsPreference consoleSettingsPreference) {
    return new DaDetailsViewModel(viewState, context, uniFiRepository, userProfileManager, uniFiScopesValidator, accessRepository, appPreference, deviceDetailsCase, consoleSettingsPreference);
  }
}
