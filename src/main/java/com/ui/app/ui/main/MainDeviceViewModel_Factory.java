/*
 * Builds MainDeviceViewModel instances from a caller-supplied MainDeviceViewState plus seven
 * dependencies held as providers. create stores the providers, and get queries every one of them
 * at each call and passes the results with the state to newInstance, which only invokes the
 * constructor. Since provider values are fetched per call rather than cached here, two view models
 * made by one factory share a dependency only if its provider returns the same object.
 */
package com.ui.app.ui.main;

import android.content.Context;

import com.ui.app.ui.main.dashboard.adopt.DeviceAdopter;
import com.privovio.basebusiness.AppController;
import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.account.UserProfileManager;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.internal.Provider;

public final class MainDeviceViewModel_Factory {
  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ServerHolder> serverHolderProvider;

  private final Provider<DeviceAdopter> deviceAdopterProvider;

  private final Provider<AppController> appControllerProvider;

  private final Provider<UserProfileManager> userProfileManagerProvider;

  /**
   * Private so that create is the single entry point; it only stores references and fetches
   * nothing.
   */
  private MainDeviceViewModel_Factory(Provider<AppPreference> appPreferenceProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<Context> contextProvider, Provider<ServerHolder> serverHolderProvider,
      Provider<DeviceAdopter> deviceAdopterProvider, Provider<AppController> appControllerProvider,
      Provider<UserProfileManager> userProfileManagerProvider) {
    this.appPreferenceProvider = appPreferenceProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.contextProvider = contextProvider;
    this.serverHolderProvider = serverHolderProvider;
    this.deviceAdopterProvider = deviceAdopterProvider;
    this.appControllerProvider = appControllerProvider;
    this.userProfileManagerProvider = userProfileManagerProvider;
  }

  public MainDeviceViewModel get(MainDeviceViewState state) {
    // Fetches all seven values on every call, in the same order as newInstance's parameters; if
    // any provider throws, no view model is built.
    return newInstance(state, appPreferenceProvider.get(), uniFiScopesValidatorProvider.get(), contextProvider.get(), serverHolderProvider.get(), deviceAdopterProvider.get(), appControllerProvider.get(), userProfileManagerProvider.get());
  }

  public static MainDeviceViewModel_Factory create(
      Provider<AppPreference> appPreferenceProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<Context> contextProvider, Provider<ServerHolder> serverHolderProvider,
      Provider<DeviceAdopter> deviceAdopterProvider, Provider<AppController> appControllerProvider,
      Provider<UserProfileManager> userProfileManagerProvider) {
    return new MainDeviceViewModel_Factory(appPreferenceProvider, uniFiScopesValidatorProvider, contextProvider, serverHolderProvider, deviceAdopterProvider, appControllerProvider, userProfileManagerProvider);
  }

  /**
   * Takes finished values rather than providers, so a caller already holding the dependencies can
   * build the view model without a factory instance.
   */
  public static MainDeviceViewModel newInstance(MainDeviceViewState state,
      AppPreference appPreference, UniFiScopesValidator uniFiScopesValidator, Context context,
      ServerHolder serverHolder, DeviceAdopter deviceAdopter, AppController appController,
      UserProfileManager userProfileManager) {
    return new MainDeviceViewModel(state, appPreference, uniFiScopesValidator, context, serverHolder, deviceAdopter, appController, userProfileManager);
  }
}
