/*
 * Builds UserDetailViewModel objects from a StaffDetailViewState given by the caller and ten
 * dependencies held as providers. These include an Android Context, user, credential and UniFi
 * repositories, and profile, settings and app-level services. create stores the providers in a
 * fixed order. get fetches one value from each and forwards the state and all the values to
 * newInstance, which alone calls the constructor. Every argument is passed by position. Adding or
 * reordering a view model constructor parameter therefore means changing create, the private
 * constructor, get and newInstance together.
 */
package com.privovio.user.ui.detail;

import android.content.Context;

import com.privovio.basebusiness.AppController;
import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.account.UserProfileManager;
import com.privovio.basebusiness.api.CredentialRepository;
import com.privovio.basebusiness.data.UniFiRepository;
import com.privovio.basebusiness.preference.ConsoleSettingsPreference;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;
import com.privovio.user.api.UserRepository;

import dagger.internal.Provider;

public final class UserDetailViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UniFiRepository> uniFiRepositoryProvider;

  private final Provider<ServerHolder> serverHolderProvider;

  private final Provider<AppToast> appToastProvider;

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private final Provider<UserProfileManager> userProfileManagerProvider;

  private final Provider<ConsoleSettingsPreference> consoleSettingsPreferenceProvider;

  private final Provider<CredentialRepository> credentialRepositoryProvider;

  private final Provider<AppController> appControllerProvider;

  /**
   * Private, so instances come only from create. Each parameter is stored in the field of the same
   * name.
   */
  private UserDetailViewModel_Factory(Provider<Context> contextProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UniFiRepository> uniFiRepositoryProvider,
      Provider<ServerHolder> serverHolderProvider, Provider<AppToast> appToastProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<UserProfileManager> userProfileManagerProvider,
      Provider<ConsoleSettingsPreference> consoleSettingsPreferenceProvider,
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<AppController> appControllerProvider) {
    this.contextProvider = contextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.uniFiRepositoryProvider = uniFiRepositoryProvider;
    this.serverHolderProvider = serverHolderProvider;
    this.appToastProvider = appToastProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.userProfileManagerProvider = userProfileManagerProvider;
    this.consoleSettingsPreferenceProvider = consoleSettingsPreferenceProvider;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
    this.appControllerProvider = appControllerProvider;
  }

  /**
   * The view state is the only argument not taken from a provider. The ten providers are asked
   * left to right, from contextProvider to appControllerProvider. If one throws, the call stops,
   * the providers after it are never asked, and no view model is constructed.
   */
  public UserDetailViewModel get(StaffDetailViewState viewState) {
    return newInstance(viewState, contextProvider.get(), userRepositoryProvider.get(), uniFiRepositoryProvider.get(), serverHolderProvider.get(), appToastProvider.get(), uniFiScopesValidatorProvider.get(), userProfileManagerProvider.get(), consoleSettingsPreferenceProvider.get(), credentialRepositoryProvider.get(), appControllerProvider.get());
  }

  /**
   * Arguments are stored as given. No provider is invoked until get runs.
   */
  public static UserDetailViewModel_Factory create(Provider<Context> contextProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UniFiRepository> uniFiRepositoryProvider,
      Provider<ServerHolder> serverHolderProvider, Provider<AppToast> appToastProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<UserProfileManager> userProfileManagerProvider,
      Provider<ConsoleSettingsPreference> consoleSettingsPreferenceProvider,
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<AppController> appControllerProvider) {
    return new UserDetailViewModel_Factory(contextProvider, userRepositoryProvider, uniFiRepositoryProvider, serverHolderProvider, appToastProvider, uniFiScopesValidatorProvider, userProfileManagerProvider, consoleSettingsPreferenceProvider, credentialRepositoryProvider, appControllerProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a view model can be built from chosen values
   * without any providers.
   */
  public static UserDetailViewModel newInstance(StaffDetailViewState viewState, Context context,
      UserRepository userRepository, UniFiRepository uniFiRepository, ServerHolder serverHolder,
      AppToast appToast, UniFiScopesValidator uniFiScopesValidator,
      UserProfileManager userProfileManager, ConsoleSettingsPreference consoleSettingsPreference,
      CredentialRepository credentialRepository, AppController appController) {
    return new UserDetailViewModel(viewState, context, userRepository, uniFiRepository, serverHolder, appToast, uniFiScopesValidator, userProfileManager, consoleSettingsPreference, credentialRepository, appController);
  }
}
