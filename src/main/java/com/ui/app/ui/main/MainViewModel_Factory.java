/*
 * Builds MainViewModel objects from a state the caller passes in plus twelve services, each held
 * behind a Dagger provider. The static create wraps the providers in a factory. Each get call then
 * asks every provider for one value and hands them, with the state first, to newInstance, which
 * runs the MainViewModel constructor. The factory stores only providers and never a built view
 * model, so every get returns a new view model. It is not a plain Dagger Factory because the state
 * exists only when the caller asks for a view model.
 */
package com.ui.app.ui.main;

import android.content.Context;

import com.ui.app.ui.main.dashboard.adopt.DeviceAdopter;
import com.ui.unifi.core.base.UniFiCore;
import com.privovio.basebusiness.AppController;
import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.account.UserProfileManager;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.unifi.AuthHelper;
import com.privovio.basebusiness.unifi.CloudControllerRepository;
import com.privovio.basebusiness.unifi.controller.scanner.DeviceScanner;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.internal.Provider;

/**
 * Holds one provider per constructor dependency of MainViewModel except the state, which each get
 * call takes as an argument.
 */
public final class MainViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<CloudControllerRepository> cloudControllerRepositoryProvider;

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private final Provider<AuthHelper> authHelperProvider;

  private final Provider<DeviceScanner> deviceScannerProvider;

  private final Provider<AppController> appControllerProvider;

  /**
   * Supplies a ServerHolder even though the field is named serviceHolderProvider; the name stays
   * as is because the constructor and create use the same name.
   */
  private final Provider<ServerHolder> serviceHolderProvider;

  private final Provider<UserProfileManager> userProfileManagerProvider;

  private final Provider<UniFiCore> uniFiCoreProvider;

  private final Provider<DeviceAdopter> deviceAdopterProvider;

  private final Provider<AppToast> appToastProvider;

  /**
   * The constructor is private, so create is the only way to get this factory, and both take the
   * same twelve providers in the same order.
   */
  private MainViewModel_Factory(Provider<Context> contextProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<CloudControllerRepository> cloudControllerRepositoryProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<AuthHelper> authHelperProvider, Provider<DeviceScanner> deviceScannerProvider,
      Provider<AppController> appControllerProvider,
      Provider<ServerHolder> serviceHolderProvider,
      Provider<UserProfileManager> userProfileManagerProvider,
      Provider<UniFiCore> uniFiCoreProvider, Provider<DeviceAdopter> deviceAdopterProvider,
      Provider<AppToast> appToastProvider) {
    this.contextProvider = contextProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.cloudControllerRepositoryProvider = cloudControllerRepositoryProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.authHelperProvider = authHelperProvider;
    this.deviceScannerProvider = deviceScannerProvider;
    this.appControllerProvider = appControllerProvider;
    this.serviceHolderProvider = serviceHolderProvider;
    this.userProfileManagerProvider = userProfileManagerProvider;
    this.uniFiCoreProvider = uniFiCoreProvider;
    this.deviceAdopterProvider = deviceAdopterProvider;
    this.appToastProvider = appToastProvider;
  }

  /**
   * Asks the providers one by one, from context to toast, every time it is called. Any provider
   * that builds its value lazily therefore does that work here and not at factory creation.
   * Whether two calls share a dependency depends on the provider's scope, not on this class.
   */
  public MainViewModel get(MainViewState state) {
    return newInstance(state, contextProvider.get(), appPreferenceProvider.get(), cloudControllerRepositoryProvider.get(), uniFiScopesValidatorProvider.get(), authHelperProvider.get(), deviceScannerProvider.get(), appControllerProvider.get(), serviceHolderProvider.get(), userProfileManagerProvider.get(), uniFiCoreProvider.get(), deviceAdopterProvider.get(), appToastProvider.get());
  }

  /**
   * Only stores the providers and resolves none of them, so building the factory is cheap even if
   * some dependencies are costly to create.
   */
  public static MainViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<CloudControllerRepository> cloudControllerRepositoryProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<AuthHelper> authHelperProvider, Provider<DeviceScanner> deviceScannerProvider,
      Provider<AppController> appControllerProvider,
      Provider<ServerHolder> serviceHolderProvider,
      Provider<UserProfileManager> userProfileManagerProvider,
      Provider<UniFiCore> uniFiCoreProvider, Provider<DeviceAdopter> deviceAdopterProvider,
      Provider<AppToast> appToastProvider) {
    return new MainViewModel_Factory(contextProvider, appPreferenceProvider, cloudControllerRepositoryProvider, uniFiScopesValidatorProvider, authHelperProvider, deviceScannerProvider, appControllerProvider, serviceHolderProvider, userProfileManagerProvider, uniFiCoreProvider, deviceAdopterProvider, appToastProvider);
  }

  /**
   * Lets code that already holds every dependency build a MainViewModel directly, without going
   * through providers.
   */
  public static MainViewModel newInstance(MainViewState state, Context context,
      AppPreference appPreference, CloudControllerRepository cloudControllerRepository,
      UniFiScopesValidator uniFiScopesValidator, AuthHelper authHelper,
      DeviceScanner deviceScanner, AppController appController, ServerHolder serviceHolder,
      UserProfileManager userProfileManager, UniFiCore uniFiCore, DeviceAdopter deviceAdopter,
      AppToast appToast) {
    // All thirteen parameters have distinct types, so reordering arguments against the
    // MainViewModel constructor fails to compile instead of silently swapping dependencies.
    return new MainViewModel(state, context, appPreference, cloudControllerRepository, uniFiScopesValidator, authHelper, deviceScanner, appController, serviceHolder, userProfileManager, uniFiCore, deviceAdopter, appToast);
  }
}
