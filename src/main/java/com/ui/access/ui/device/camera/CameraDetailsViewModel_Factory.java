/*
 * Builds CameraDetailsViewModel instances from a caller-supplied CameraDetailsViewState plus
 * eleven dependencies held as providers, among them Context, repositories, preferences,
 * validators, controllers and two domain cases. The static create stores the eleven providers. get
 * reads each provider and forwards the results, with the state first, to newInstance, which calls
 * the view model constructor. CameraDetailsViewModel_Factory_Impl reaches this class only through
 * get. The argument order is the same in the constructor, in create, in get and in newInstance.
 * All eleven types differ, so a reordering that leaves the lists inconsistent fails to compile
 * instead of mixing up dependencies.
 */
package com.ui.access.ui.device.camera;

import android.content.Context;

import com.ui.access.api.AccessRepository;
import com.ui.access.ui.device.details.domain.DeviceDetailsCase;
import com.ui.access.ui.device.details.domain.DeviceTerminalsSaveCase;
import com.ui.unifi.core.base.UniFiCore;
import com.privovio.basebusiness.AppController;
import com.privovio.basebusiness.account.UserProfileManager;
import com.privovio.basebusiness.data.UniFiRepository;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.preference.ConsoleSettingsPreference;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.internal.Provider;

public final class CameraDetailsViewModel_Factory {
  /**
   * Each field holds a provider rather than a value, so the dependency is resolved again on every
   * get call.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AccessRepository> accessRepositoryProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private final Provider<AppController> appControllerProvider;

  private final Provider<UniFiCore> uniFiCoreProvider;

  private final Provider<DeviceDetailsCase> deviceDetailsCaseProvider;

  private final Provider<UserProfileManager> userProfileManagerProvider;

  private final Provider<UniFiRepository> uniFiRepositoryProvider;

  private final Provider<DeviceTerminalsSaveCase> deviceTerminalsSaveCaseProvider;

  private final Provider<ConsoleSettingsPreference> consoleSettingsPreferenceProvider;

  /**
   * Private, so create is the only way to build this class. It assigns each provider to its field,
   * in the same positional order that create forwards them.
   */
  private CameraDetailsViewModel_Factory(Provider<Context> contextProvider,
      Provider<AccessRepository> accessRepositoryProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<AppController> appControllerProvider, Provider<UniFiCore> uniFiCoreProvider,
      Provider<DeviceDetailsCase> deviceDetailsCaseProvider,
      Provider<UserProfileManager> userProfileManagerProvider,
      Provider<UniFiRepository> uniFiRepositoryProvider,
      Provider<DeviceTerminalsSaveCase> deviceTerminalsSaveCaseProvider,
      Provider<ConsoleSettingsPreference> consoleSettingsPreferenceProvider) {
    this.contextProvider = contextProvider;
    this.accessRepositoryProvider = accessRepositoryProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.appControllerProvider = appControllerProvider;
    this.uniFiCoreProvider = uniFiCoreProvider;
    this.deviceDetailsCaseProvider = deviceDetailsCaseProvider;
    this.userProfileManagerProvider = userProfileManagerProvider;
    this.uniFiRepositoryProvider = uniFiRepositoryProvider;
    this.deviceTerminalsSaveCaseProvider = deviceTerminalsSaveCaseProvider;
    this.consoleSettingsPreferenceProvider = consoleSettingsPreferenceProvider;
  }

  /**
   * Each call reads all eleven providers in order, from contextProvider to
   * consoleSettingsPreferenceProvider, and then builds one new view model. Two calls therefore run
   * every provider's get twice, and any scoping of the results is up to the bindings.
   */
  public CameraDetailsViewModel get(CameraDetailsViewState initialState) {
    return newInstance(initialState, contextProvider.get(), accessRepositoryProvider.get(), appPreferenceProvider.get(), uniFiScopesValidatorProvider.get(), appControllerProvider.get(), uniFiCoreProvider.get(), deviceDetailsCaseProvider.get(), userProfileManagerProvider.get(), uniFiRepositoryProvider.get(), deviceTerminalsSaveCaseProvider.get(), consoleSettingsPreferenceProvider.get());
  }

  /**
   * Resolves nothing here; the providers are read only later, inside get.
   */
  public static CameraDetailsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AccessRepository> accessRepositoryProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<AppController> appControllerProvider, Provider<UniFiCore> uniFiCoreProvider,
      Provider<DeviceDetailsCase> deviceDetailsCaseProvider,
      Provider<UserProfileManager> userProfileManagerProvider,
      Provider<UniFiRepository> uniFiRepositoryProvider,
      Provider<DeviceTerminalsSaveCase> deviceTerminalsSaveCaseProvider,
      Provider<ConsoleSettingsPreference> consoleSettingsPreferenceProvider) {
    return new CameraDetailsViewModel_Factory(contextProvider, accessRepositoryProvider, appPreferenceProvider, uniFiScopesValidatorProvider, appControllerProvider, uniFiCoreProvider, deviceDetailsCaseProvider, userProfileManagerProvider, uniFiRepositoryProvider, deviceTerminalsSaveCaseProvider, consoleSettingsPreferenceProvider);
  }

  /**
   * Takes values that are already resolved, so a caller holding them can build the view model
   * without any providers. initialState comes first, matching the view model constructor.
   */
  public static CameraDetailsViewModel newInstance(CameraDetailsViewState initialState,
      Context context, AccessRepository accessRepository, AppPreference appPreference,
      UniFiScopesValidator uniFiScopesValidator, AppController appController,
      UniFiCore uniFiCore, DeviceDetailsCase deviceDetailsCase,
      UserProfileManager userProfileManager, UniFiRepository uniFiRepository,
      DeviceTerminalsSaveCase deviceTerminalsSaveCase,
      ConsoleSettingsPreference consoleSettingsPreference) {
    // Every argument is passed on as received, without null checks.
    return new CameraDetailsViewModel(initialState, context, accessRepository, appPreference, uniFiScopesValidator, appController, uniFiCore, deviceDetailsCase, userProfileManager, uniFiRepository, deviceTerminalsSaveCase, consoleSettingsPreference);
  }
}
