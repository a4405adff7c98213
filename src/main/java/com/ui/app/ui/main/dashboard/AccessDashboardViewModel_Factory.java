/*
 * Builds AccessDashboardViewModel objects from a caller-supplied AccessDashboardViewState plus
 * twelve services behind Dagger providers. create stores the providers. Each get call asks each
 * provider for one value and passes them, after the state, to newInstance, which calls the view
 * model constructor. Nothing is cached here, so every get returns a new view model. Among its
 * dependencies is a DashboardNotificationDataHelper, which it obtains through its provider like
 * the others.
 */
package com.ui.app.ui.main.dashboard;

import android.content.Context;

import com.ui.app.api.UlpRepository;
import com.ui.app.ui.main.dashboard.adopt.DeviceAdopter;
import com.privovio.basebusiness.AppController;
import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.account.UserProfileManager;
import com.privovio.basebusiness.data.UniFiRepository;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.unifi.controller.connector.UCoreConnectController;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.internal.Provider;

/**
 * Takes the state from the caller at each get instead of from a provider, which is why this is not
 * a plain Dagger Factory.
 */
public final class AccessDashboardViewModel_Factory {
  private final Provider<UlpRepository> ulpRepositoryProvider;

  private final Provider<UniFiRepository> uniFiRepositoryProvider;

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private final Provider<UserProfileManager> userProfileManagerProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ServerHolder> serverHolderProvider;

  private final Provider<AppToast> appToastProvider;

  private final Provider<AppController> appControllerProvider;

  private final Provider<DeviceAdopter> deviceAdopterProvider;

  private final Provider<UCoreConnectController> connectControllerProvider;

  /**
   * Whatever this provider returns is passed into the view model as is. Whether the helper is
   * shared or new on each call depends on how the provider was built.
   */
  private final Provider<DashboardNotificationDataHelper> dashboardNotificationDataHelperProvider;

  /**
   * Private, so instances come only from create with the same twelve providers in the same order.
   */
  private AccessDashboardViewModel_Factory(Provider<UlpRepository> ulpRepositoryProvider,
      Provider<UniFiRepository> uniFiRepositoryProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<UserProfileManager> userProfileManagerProvider,
      Provider<AppPreference> appPreferenceProvider, Provider<Context> contextProvider,
      Provider<ServerHolder> serverHolderProvider, Provider<AppToast> appToastProvider,
      Provider<AppController> appControllerProvider,
      Provider<DeviceAdopter> deviceAdopterProvider,
      Provider<UCoreConnectController> connectControllerProvider,
      Provider<DashboardNotificationDataHelper> dashboardNotificationDataHelperProvider) {
    this.ulpRepositoryProvider = ulpRepositoryProvider;
    this.uniFiRepositoryProvider = uniFiRepositoryProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.userProfileManagerProvider = userProfileManagerProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.contextProvider = contextProvider;
    this.serverHolderProvider = serverHolderProvider;
    this.appToastProvider = appToastProvider;
    this.appControllerProvider = appControllerProvider;
    this.deviceAdopterProvider = deviceAdopterProvider;
    this.connectControllerProvider = connectControllerProvider;
    this.dashboardNotificationDataHelperProvider = dashboardNotificationDataHelperProvider;
  }

  /**
   * Resolves all twelve providers, in parameter order, on every call. A provider that throws stops
   * creation, and no view model is returned.
   */
  public AccessDashboardViewModel get(AccessDashboardViewState state) {
    return newInstance(state, ulpRepositoryProvider.get(), uniFiRepositoryProvider.get(), uniFiScopesValidatorProvider.get(), userProfileManagerProvider.get(), appPreferenceProvider.get(), contextProvider.get(), serverHolderProvider.get(), appToastProvider.get(), appControllerProvider.get(), deviceAdopterProvider.get(), connectControllerProvider.get(), dashboardNotificationDataHelperProvider.get());
  }

  /**
   * Resolves none of the providers, so a dependency is first built when get is called, not when
   * the factory is made.
   */
  public static AccessDashboardViewModel_Factory create(Provider<UlpRepository> ulpRepositoryProvider,
      Provider<UniFiRepository> uniFiRepositoryProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<UserProfileManager> userProfileManagerProvider,
      Provider<AppPreference> appPreferenceProvider, Provider<Context> contextProvider,
      Provider<ServerHolder> serverHolderProvider, Provider<AppToast> appToastProvider,
      Provider<AppController> appControllerProvider,
      Provider<DeviceAdopter> deviceAdopterProvider,
      Provider<UCoreConnectController> connectControllerProvider,
      Provider<DashboardNotificationDataHelper> dashboardNotificationDataHelperProvider) {
    return new AccessDashboardViewModel_Factory(ulpRepositoryProvider, uniFiRepositoryProvider, uniFiScopesValidatorProvider, userProfileManagerProvider, appPreferenceProvider, contextProvider, serverHolderProvider, appToastProvider, appControllerProvider, deviceAdopterProvider, connectControllerProvider, dashboardNotificationDataHelperProvider);
  }

  /**
   * Lets callers that already hold all dependencies build the view model without providers, for
   * example when creating it by hand.
   */
  public static AccessDashboardViewModel newInstance(AccessDashboardViewState state,
      UlpRepository ulpRepository, UniFiRepository uniFiRepository,
      UniFiScopesValidator uniFiScopesValidator, UserProfileManager userProfileManager,
      AppPreference appPreference, Context context, ServerHolder serverHolder, AppToast appToast,
      AppController appController, DeviceAdopter deviceAdopter,
      UCoreConnectController connectController,
      DashboardNotificationDataHelper dashboardNotificationDataHelper) {
    // Each of the thirteen arguments has its own type, so a change to the constructor's parameter
    // order shows up as a compile error here.
    return new AccessDashboardViewModel(state, ulpRepository, uniFiRepository, uniFiScopesValidator, userProfileManager, appPreference, context, serverHolder, appToast, appController, deviceAdopter, connectController, dashboardNotificationDataHelper);
  }
}
