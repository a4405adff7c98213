/*
 * Builds NotificationViewModel instances from a NotificationViewState supplied by the caller plus
 * eight services taken from providers. create stores the eight providers once. Each later call to
 * get reads one value from every provider and passes them, with the state, to newInstance, which
 * runs the view model constructor. The state never comes from a provider, so it must be given on
 * each call.
 */
package com.ui.app.ui.main.dashboard.notification;

import android.content.Context;

import com.privovio.basebusiness.AppController;
import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.account.UserProfileManager;
import com.privovio.basebusiness.data.UniFiRepository;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.internal.Provider;

public final class NotificationViewModel_Factory {
  /**
   * The eight provider fields are set once in the constructor and read only in get. Their order
   * matches the argument order of create and newInstance.
   */
  private final Provider<UniFiRepository> uniFiRepositoryProvider;

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private final Provider<UserProfileManager> userProfileManagerProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ServerHolder> serverHolderProvider;

  private final Provider<AppToast> appToastProvider;

  private final Provider<AppController> appControllerProvider;

  /**
   * Private, so instances come only from create. No argument is checked, so a null provider fails
   * later, on the first get.
   */
  private NotificationViewModel_Factory(Provider<UniFiRepository> uniFiRepositoryProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<UserProfileManager> userProfileManagerProvider,
      Provider<AppPreference> appPreferenceProvider, Provider<Context> contextProvider,
      Provider<ServerHolder> serverHolderProvider, Provider<AppToast> appToastProvider,
      Provider<AppController> appControllerProvider) {
    this.uniFiRepositoryProvider = uniFiRepositoryProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.userProfileManagerProvider = userProfileManagerProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.contextProvider = contextProvider;
    this.serverHolderProvider = serverHolderProvider;
    this.appToastProvider = appToastProvider;
    this.appControllerProvider = appControllerProvider;
  }

  /**
   * Each call invokes get on all eight providers, left to right as written. Whether services are
   * shared or fresh across view models therefore depends on each provider, not on this class.
   */
  public NotificationViewModel get(NotificationViewState notificationViewState) {
    return newInstance(notificationViewState, uniFiRepositoryProvider.get(), uniFiScopesValidatorProvider.get(), userProfileManagerProvider.get(), appPreferenceProvider.get(), contextProvider.get(), serverHolderProvider.get(), appToastProvider.get(), appControllerProvider.get());
  }

  public static NotificationViewModel_Factory create(
      Provider<UniFiRepository> uniFiRepositoryProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<UserProfileManager> userProfileManagerProvider,
      Provider<AppPreference> appPreferenceProvider, Provider<Context> contextProvider,
      Provider<ServerHolder> serverHolderProvider, Provider<AppToast> appToastProvider,
      Provider<AppController> appControllerProvider) {
    return new NotificationViewModel_Factory(uniFiRepositoryProvider, uniFiScopesValidatorProvider, userProfileManagerProvider, appPreferenceProvider, contextProvider, serverHolderProvider, appToastProvider, appControllerProvider);
  }

  /**
   * Takes ready objects instead of providers and passes them to the constructor in the same order.
   * get goes through it, so both paths build the view model the same way.
   */
  public static NotificationViewModel newInstance(NotificationViewState notificationViewState,
      UniFiRepository uniFiRepository, UniFiScopesValidator uniFiScopesValidator,
      UserProfileManager userProfileManager, AppPreference appPreference, Context context,
      ServerHolder serverHolder, AppToast appToast, AppController appController) {
    return new NotificationViewModel(notificationViewState, uniFiRepository, uniFiScopesValidator, userProfileManager, appPreference, context, serverHolder, appToast, appController);
  }
}
