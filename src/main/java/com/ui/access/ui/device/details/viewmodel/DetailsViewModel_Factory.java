/*
 * Builds DetailsViewModel instances from a DetailsViewState that the caller supplies, together
 * with twelve dependencies kept as providers. create captures the twelve providers once. get
 * resolves every provider at call time and hands the results, with the state, to newInstance,
 * which alone invokes the view model constructor. Every hand-off between create, the constructor,
 * get and newInstance is positional, so a change to the view model's parameter list has to be
 * mirrored in all four.
 */
package com.ui.access.ui.device.details.viewmodel;

import android.content.Context;

import com.ui.access.api.AccessRepository;
import com.ui.access.ui.device.details.domain.DeviceDetailsCase;
import com.ui.access.ui.device.details.domain.DeviceTerminalsSaveCase;
import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.account.UserProfileManager;
import com.privovio.basebusiness.data.UniFiRepository;
import com.privovio.basebusiness.data.db.IAppConsoleDataSource;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.preference.ConsoleSettingsPreference;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.internal.Provider;

public final class DetailsViewModel_Factory {
  /**
   * Each of the twelve provider fields is stored unresolved; values are obtained only inside get,
   * so each provider is invoked once per view model built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<ServerHolder> serverHolderProvider;

  private final Provider<AppToast> appToastProvider;

  private final Provider<AccessRepository> accessRepositoryProvider;

  private final Provider<UniFiRepository> uniFiRepositoryProvider;

  private final Provider<ConsoleSettingsPreference> consoleSettingsPreferenceProvider;

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private final Provider<DeviceTerminalsSaveCase> deviceTerminalsSaveCaseProvider;

  private final Provider<IAppConsoleDataSource> appConsoleDataSourceProvider;

  private final Provider<UserProfileManager> userProfileManagerProvider;

  private final Provider<DeviceDetailsCase> deviceDetailsCaseProvider;

  /**
   * Private: instances are obtained through create, which takes the same twelve providers in the
   * same order.
   */
  private DetailsViewModel_Factory(Provider<Context> contextProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<ServerHolder> serverHolderProvider, Provider<AppToast> appToastProvider,
      Provider<AccessRepository> accessRepositoryProvider,
      Provider<UniFiRepository> uniFiRepositoryProvider,
      Provider<ConsoleSettingsPreference> consoleSettingsPreferenceProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<DeviceTerminalsSaveCase> deviceTerminalsSaveCaseProvider,
      Provider<IAppConsoleDataSource> appConsoleDataSourceProvider,
      Provider<UserProfileManager> userProfileManagerProvider,
      Provider<DeviceDetailsCase> deviceDetailsCaseProvider) {
    // Assignments only. No provider is invoked here, so building the factory triggers none of the
    // dependency providers.
    this.contextProvider = contextProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.serverHolderProvider = serverHolderProvider;
    this.appToastProvider = appToastProvider;
    this.accessRepositoryProvider = accessRepositoryProvider;
    this.uniFiRepositoryProvider = uniFiRepositoryProvider;
    this.consoleSettingsPreferenceProvider = consoleSettingsPreferenceProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.deviceTerminalsSaveCaseProvider = deviceTerminalsSaveCaseProvider;
    this.appConsoleDataSourceProvider = appConsoleDataSourceProvider;
    this.userProfileManagerProvider = userProfileManagerProvider;
    this.deviceDetailsCaseProvider = deviceDetailsCaseProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are called in declaration order, from
   * context to deviceDetailsCase. That order matters only if a provider's get has side effects.
   * Two calls to get yield two view models, each receiving whatever its providers return at that
   * call.
   */
  public DetailsViewModel get(DetailsViewState state) {
    return newInstance(state, contextProvider.get(), appPreferenceProvider.get(), serverHolderProvider.get(), appToastProvider.get(), accessRepositoryProvider.get(), uniFiRepositoryProvider.get(), consoleSettingsPreferenceProvider.get(), uniFiScopesValidatorProvider.get(), deviceTerminalsSaveCaseProvider.get(), appConsoleDataSourceProvider.get(), userProfileManagerProvider.get(), deviceDetailsCaseProvider.get());
  }

  /**
   * Static entry point that wraps the providers;
   * DetailsViewModel_Factory_Impl.createFactoryProvider takes the factory returned here.
   */
  public static DetailsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<ServerHolder> serverHolderProvider, Provider<AppToast> appToastProvider,
      Provider<AccessRepository> accessRepositoryProvider,
      Provider<UniFiRepository> uniFiRepositoryProvider,
      Provider<ConsoleSettingsPreference> consoleSettingsPreferenceProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<DeviceTerminalsSaveCase> deviceTerminalsSaveCaseProvider,
      Provider<IAppConsoleDataSource> appConsoleDataSourceProvider,
      Provider<UserProfileManager> userProfileManagerProvider,
      Provider<DeviceDetailsCase> deviceDetailsCaseProvider) {
    return new DetailsViewModel_Factory(contextProvider, appPreferenceProvider, serverHolderProvider, appToastProvider, accessRepositoryProvider, uniFiRepositoryProvider, consoleSettingsPreferenceProvider, uniFiScopesValidatorProvider, deviceTerminalsSaveCaseProvider, appConsoleDataSourceProvider, userProfileManagerProvider, deviceDetailsCaseProvider);
  }

  /**
   * Constructs directly from concrete instances without touching any provider, with the state
   * always as the first argument.
   */
  public static DetailsViewModel newInstance(DetailsViewState state, Context context,
      AppPreference appPreference, ServerHolder serverHolder, AppToast appToast,
      AccessRepository accessRepository, UniFiRepository uniFiRepository,
      ConsoleSettingsPreference consoleSettingsPreference,
      UniFiScopesValidator uniFiScopesValidator,
      DeviceTerminalsSaveCase deviceTerminalsSaveCase,
      IAppConsoleDataSource appConsoleDataSource, UserProfileManager userProfileManager,
      DeviceDetailsCase deviceDetailsCase) {
    return new DetailsViewModel(state, context, appPreference, serverHolder, appToast, accessRepository, uniFiRepository, consoleSettingsPreference, uniFiScopesValidator, deviceTerminalsSaveCase, appConsoleDataSource, userProfileManager, deviceDetailsCase);
  }
}
