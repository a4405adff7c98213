/*
 * Builds DashboardNotificationDataHelper instances in two steps. The first step passes six
 * provider values to the constructor. The second sets userProfileManager through
 * DashboardNotificationDataHelper_MembersInjector. get runs both steps on every call. newInstance
 * runs only the first, so a helper made with it alone keeps that field unset.
 */
package com.ui.app.ui.main.dashboard;

import android.content.Context;

import com.ui.app.ui.main.dashboard.adopt.DeviceAdopter;
import com.privovio.basebusiness.AppController;
import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.account.UserProfileManager;
import com.privovio.basebusiness.data.UniFiRepository;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Implements Dagger's Factory because the helper needs no caller-supplied state; every value comes
 * from the seven providers.
 */
public final class DashboardNotificationDataHelper_Factory implements Factory<DashboardNotificationDataHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<ServerHolder> serverHolderProvider;

  private final Provider<AppController> appControllerProvider;

  private final Provider<DeviceAdopter> deviceAdopterProvider;

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private final Provider<UniFiRepository> uniFiRepositoryProvider;

  /**
   * Used only after construction, because the helper takes the user profile manager as an injected
   * field and not as a constructor argument.
   */
  private final Provider<UserProfileManager> userProfileManagerProvider;

  private DashboardNotificationDataHelper_Factory(Provider<Context> contextProvider,
      Provider<ServerHolder> serverHolderProvider,
      Provider<AppController> appControllerProvider,
      Provider<DeviceAdopter> deviceAdopterProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<UniFiRepository> uniFiRepositoryProvider,
      Provider<UserProfileManager> userProfileManagerProvider) {
    this.contextProvider = contextProvider;
    this.serverHolderProvider = serverHolderProvider;
    this.appControllerProvider = appControllerProvider;
    this.deviceAdopterProvider = deviceAdopterProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.uniFiRepositoryProvider = uniFiRepositoryProvider;
    this.userProfileManagerProvider = userProfileManagerProvider;
  }

  @Override
  public DashboardNotificationDataHelper get() {
    // The helper's constructor runs before userProfileManager is set, so code in that constructor
    // sees the field unset.
    DashboardNotificationDataHelper instance = newInstance(contextProvider.get(), serverHolderProvider.get(), appControllerProvider.get(), deviceAdopterProvider.get(), uniFiScopesValidatorProvider.get(), uniFiRepositoryProvider.get());
    // Must follow construction. Without this step the returned helper would never receive its user
    // profile manager.
    DashboardNotificationDataHelper_MembersInjector.injectUserProfileManager(instance, userProfileManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; none is asked for a value until get runs.
   */
  public static DashboardNotificationDataHelper_Factory create(Provider<Context> contextProvider,
      Provider<ServerHolder> serverHolderProvider,
      Provider<AppController> appControllerProvider,
      Provider<DeviceAdopter> deviceAdopterProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<UniFiRepository> uniFiRepositoryProvider,
      Provider<UserProfileManager> userProfileManagerProvider) {
    return new DashboardNotificationDataHelper_Factory(contextProvider, serverHolderProvider, appControllerProvider, deviceAdopterProvider, uniFiScopesValidatorProvider, uniFiRepositoryProvider, userProfileManagerProvider);
  }

  /**
   * Fills constructor parameters only, so callers using this alone must then set
   * userProfileManager themselves, for example through the members injector.
   */
  public static DashboardNotificationDataHelper newInstance(Context context,
      ServerHolder serverHolder, AppController appController, DeviceAdopter deviceAdopter,
      UniFiScopesValidator uniFiScopesValidator, UniFiRepository uniFiRepository) {
    return new DashboardNotificationDataHelper(context, serverHolder, appController, deviceAdopter, uniFiScopesValidator, uniFiRepository);
  }
}
