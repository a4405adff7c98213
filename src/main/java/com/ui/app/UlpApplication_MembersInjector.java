/*
 * Fills the eight dependency fields of an existing UlpApplication, following Dagger's
 * MembersInjector contract. The constructor only stores one Provider per dependency. injectMembers
 * asks each Provider for a value and passes it to the matching static setter, and each setter
 * writes exactly one field of the instance. The public static setters let other code set a single
 * field without building a whole injector. The providers are the only state held here, and a null
 * returned by a provider is written into the field as is.
 */
package com.ui.app;

import com.privovio.basebusiness.account.UserProfileManager;
import com.privovio.basebusiness.apprate.AppRateManager;
import com.privovio.basebusiness.data.UniFiRepository;
import com.privovio.basebusiness.data.db.IAppConsoleDataSource;
import com.privovio.basebusiness.notification.NotificationSubscribeImpl;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.unifi.AuthHelper;
import com.privovio.basebusiness.unifi.account.SecuredDataStreamManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class UlpApplication_MembersInjector implements MembersInjector<UlpApplication> {
  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<UniFiRepository> uniFiRepositoryProvider;

  private final Provider<AppRateManager> appRateManagerProvider;

  private final Provider<SecuredDataStreamManager> securedDataStreamManagerProvider;

  private final Provider<UserProfileManager> userProfileManagerProvider;

  private final Provider<IAppConsoleDataSource> appConsoleDataSourceProvider;

  private final Provider<NotificationSubscribeImpl> notificationSubscribeImplProvider;

  private final Provider<AuthHelper> authHelperProvider;

  /**
   * Providers are stored as given and not called here, so no dependency object is obtained until
   * injectMembers runs. Each injectMembers call calls get() again on every provider, and whether
   * the same object comes back each time is up to that provider.
   */
  public UlpApplication_MembersInjector(Provider<AppPreference> appPreferenceProvider,
      Provider<UniFiRepository> uniFiRepositoryProvider,
      Provider<AppRateManager> appRateManagerProvider,
      Provider<SecuredDataStreamManager> securedDataStreamManagerProvider,
      Provider<UserProfileManager> userProfileManagerProvider,
      Provider<IAppConsoleDataSource> appConsoleDataSourceProvider,
      Provider<NotificationSubscribeImpl> notificationSubscribeImplProvider,
      Provider<AuthHelper> authHelperProvider) {
    this.appPreferenceProvider = appPreferenceProvider;
    this.uniFiRepositoryProvider = uniFiRepositoryProvider;
    this.appRateManagerProvider = appRateManagerProvider;
    this.securedDataStreamManagerProvider = securedDataStreamManagerProvider;
    this.userProfileManagerProvider = userProfileManagerProvider;
    this.appConsoleDataSourceProvider = appConsoleDataSourceProvider;
    this.notificationSubscribeImplProvider = notificationSubscribeImplProvider;
    this.authHelperProvider = authHelperProvider;
  }

  @Override
  public void injectMembers(UlpApplication instance) {
    // Fields are set in a fixed order, from the preference first to the auth helper last. If a
    // provider throws, the sequence stops: earlier fields stay assigned and later ones stay unset.
    injectMAppPreference(instance, appPreferenceProvider.get());
    injectUniFiRepository(instance, uniFiRepositoryProvider.get());
    injectAppRateManager(instance, appRateManagerProvider.get());
    injectSecuredDataStreamManager(instance, securedDataStreamManagerProvider.get());
    injectUserProfileManager(instance, userProfileManagerProvider.get());
    injectAppConsoleDataSource(instance, appConsoleDataSourceProvider.get());
    injectNotificationSubscribeImpl(instance, notificationSubscribeImplProvider.get());
    injectAuthHelper(instance, authHelperProvider.get());
  }

  /**
   * Plain field assignment from another class, so the UlpApplication field must be at least
   * package-visible, which is why this class sits in the same package.
   */
  public static void injectMAppPreference(UlpApplication instance, AppPreference mAppPreference) {
    instance.mAppPreference = mAppPreference;
  }

  public static void injectUniFiRepository(UlpApplication instance, UniFiRepository uniFiRepository) {
    instance.uniFiRepository = uniFiRepository;
  }

  public static void injectAppRateManager(UlpApplication instance, AppRateManager appRateManager) {
    instance.appRateManager = appRateManager;
  }

  public static void injectSecuredDataStreamManager(UlpApplication instance,
      SecuredDataStreamManager securedDataStreamManager) {
    instance.securedDataStreamManager = securedDataStreamManager;
  }

  public static void injectUserProfileManager(UlpApplication instance,
      UserProfileManager userProfileManager) {
    instance.userProfileManager = userProfileManager;
  }

  public static void injectAppConsoleDataSource(UlpApplication instance,
      IAppConsoleDataSource appConsoleDataSource) {
    instance.appConsoleDataSource = appConsoleDataSource;
  }

  public static void injectNotificationSubscribeImpl(UlpApplication instance,
      NotificationSubscribeImpl notificationSubscribeImpl) {
    instance.notificationSubscribeImpl = notificationSubscribeImpl;
  }

  public static void injectAuthHelper(UlpApplication instance, AuthHelper authHelper) {
    instance.authHelper = authHelper;
  }
}
