/*
 * Builds RemoteCallManager objects for Dagger from fourteen providers. Three of them supply
 * RtcEngineFactory, AccessRepository and DoorbellPreference, the types that the other factories
 * here construct. create() wraps the providers in a factory whose private constructor only stores
 * them, so nothing is resolved until get(). Each get() resolves all fourteen providers in order
 * and hands the values to newInstance(). newInstance() calls the RemoteCallManager constructor, so
 * each call returns a new object.
 */
package com.ui.access.cmpts.rtc;

import android.content.Context;

import com.google.gson.Gson;
import com.ui.access.api.AccessRepository;
import com.ui.access.cmpts.preference.DoorbellPreference;
import com.privovio.basebusiness.AppController;
import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.account.UserProfileManager;
import com.privovio.basebusiness.apprate.AppRateManager;
import com.privovio.basebusiness.data.UniFiRepository;
import com.privovio.basebusiness.notification.NotificationHelper;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.unifi.CloudControllerRepository;
import com.privovio.basebusiness.utils.AppToast;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RemoteCallManager_Factory implements Factory<RemoteCallManager> {
  private final Provider<Context> contextProvider;

  /**
   * If this is backed by RtcEngineFactory_Factory, resolving it builds a new RtcEngineFactory from
   * eight more providers, so one get() here can fan out into further construction.
   */
  private final Provider<RtcEngineFactory> rtcEngineFactoryProvider;

  private final Provider<AppToast> appToastProvider;

  /**
   * If this is backed by AccessRepository_Factory, it resolves its own Gson, ServerHolder and
   * AppRateManager providers separately from the ones below. Whether RemoteCallManager and its
   * AccessRepository share those objects then depends on how those providers are scoped.
   */
  private final Provider<AccessRepository> accessRepositoryProvider;

  private final Provider<AppController> appControllerProvider;

  private final Provider<UniFiRepository> uniFiRepositoryProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<DoorbellPreference> doorbellPreferenceProvider;

  private final Provider<UserProfileManager> userProfileManagerProvider;

  private final Provider<CloudControllerRepository> cloudControllerRepositoryProvider;

  private final Provider<ServerHolder> serverHolderProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AppRateManager> appRateManagerProvider;

  /**
   * The field name differs from its NotificationHelper type. It is the last constructor argument,
   * and renaming it changes no wiring because arguments are matched by position.
   */
  private final Provider<NotificationHelper> appNotifyHelperProvider;

  /**
   * This parameter order is the contract shared with create() and get(). All fourteen providers
   * are stored without null checks, so a null one surfaces as a NullPointerException only when
   * get() runs.
   */
  private RemoteCallManager_Factory(Provider<Context> contextProvider,
      Provider<RtcEngineFactory> rtcEngineFactoryProvider,
      Provider<AppToast> appToastProvider,
      Provider<AccessRepository> accessRepositoryProvider,
      Provider<AppController> appControllerProvider,
      Provider<UniFiRepository> uniFiRepositoryProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<DoorbellPreference> doorbellPreferenceProvider,
      Provider<UserProfileManager> userProfileManagerProvider,
      Provider<CloudControllerRepository> cloudControllerRepositoryProvider,
      Provider<ServerHolder> serverHolderProvider, Provider<Gson> gsonProvider, Provider<AppRateManager> appRateManagerProvider, Provider<NotificationHelper> appNotifyHelperProvider) {
    this.contextProvider = contextProvider;
    this.rtcEngineFactoryProvider = rtcEngineFactoryProvider;
    this.appToastProvider = appToastProvider;
    this.accessRepositoryProvider = accessRepositoryProvider;
    this.appControllerProvider = appControllerProvider;
    this.uniFiRepositoryProvider = uniFiRepositoryProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.doorbellPreferenceProvider = doorbellPreferenceProvider;
    this.userProfileManagerProvider = userProfileManagerProvider;
    this.cloudControllerRepositoryProvider = cloudControllerRepositoryProvider;
    this.serverHolderProvider = serverHolderProvider;
    this.gsonProvider = gsonProvider;
    this.appRateManagerProvider = appRateManagerProvider;
    this.appNotifyHelperProvider = appNotifyHelperProvider;
  }

  @Override
  public RemoteCallManager get() {
    // Each get() calls every provider exactly once. Whether the fourteen values are new or reused
    // is decided entirely by each provider, not by this factory.
    return newInstance(contextProvider.get(), rtcEngineFactoryProvider.get(),
        appToastProvider.get(), accessRepositoryProvider.get(), appControllerProvider.get(),
        uniFiRepositoryProvider.get(), appPreferenceProvider.get(), doorbellPreferenceProvider.get(),
        userProfileManagerProvider.get(), cloudControllerRepositoryProvider.get(),
        serverHolderProvider.get(), gsonProvider.get(), appRateManagerProvider.get(),appNotifyHelperProvider.get());
  }

  public static RemoteCallManager_Factory create(Provider<Context> contextProvider,
      Provider<RtcEngineFactory> rtcEngineFactoryProvider,
      Provider<AppToast> appToastProvider,
      Provider<AccessRepository> accessRepositoryProvider,
      Provider<AppController> appControllerProvider,
      Provider<UniFiRepository> uniFiRepositoryProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<DoorbellPreference> doorbellPreferenceProvider,
      Provider<UserProfileManager> userProfileManagerProvider,
      Provider<CloudControllerRepository> cloudControllerRepositoryProvider, Provider<ServerHolder> serverHolderProvider, Provider<Gson> gsonProvider, Provider<AppRateManager> appRateManagerProvider,  Provider<NotificationHelper> appNotifyHelperProvider) {
    return new RemoteCallManager_Factory(contextProvider, rtcEngineFactoryProvider,
        appToastProvider, accessRepositoryProvider, appControllerProvider, uniFiRepositoryProvider,
        appPreferenceProvider, doorbellPreferenceProvider, userProfileManagerProvider,
        cloudControllerRepositoryProvider, serverHolderProvider, gsonProvider, appRateManagerProvider, appNotifyHelperProvider);
  }

  /**
   * All fourteen parameter types differ, so a misordered argument fails to compile rather than
   * wiring the wrong object. Adding a dependency means threading it through the fields, the
   * private constructor, create(), get() and this method alike.
   */
  public static RemoteCallManager newInstance(Context context,
      RtcEngineFactory rtcEngineFactory, AppToast appToast,
      AccessRepository accessRepository, AppController appController,
      UniFiRepository uniFiRepository, AppPreference appPreference,
      DoorbellPreference doorbellPreference,
      UserProfileManager userProfileManager,
      CloudControllerRepository cloudControllerRepository,
      ServerHolder serverHolder, Gson gson, AppRateManager appRateManager, NotificationHelper appNotifyHelper) {
    return new RemoteCallManager(context, rtcEngineFactory, appToast, accessRepository,
        appController, uniFiRepository, appPreference, doorbellPreference, userProfileManager,
        cloudControllerRepository, serverHolder, gson, appRateManager, appNotifyHelper);
  }
}
