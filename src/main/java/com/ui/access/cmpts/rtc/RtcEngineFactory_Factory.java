/*
 * Builds RtcEngineFactory objects from eight providers covering an Android Context, Gson,
 * preferences, a secured data stream manager, a server holder, a controller and repository
 * objects. create() is the public entry, and the private constructor only keeps the providers.
 * get() resolves all eight at call time and passes them to newInstance(), which invokes the
 * RtcEngineFactory constructor. Every get() therefore returns a new RtcEngineFactory, and
 * RemoteCallManager_Factory takes a provider of this type among its inputs.
 */
package com.ui.access.cmpts.rtc;

import android.content.Context;

import com.google.gson.Gson;
import com.ui.unifi.core.base.UniFiCore;
import com.privovio.basebusiness.AppController;
import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.data.UniFiRepository;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.unifi.account.SecuredDataStreamManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RtcEngineFactory_Factory implements Factory<RtcEngineFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<UniFiCore> uniFiCoreProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<SecuredDataStreamManager> securedDataStreamManagerProvider;

  private final Provider<AppController> appControllerProvider;

  private final Provider<ServerHolder> serverHolderProvider;

  private final Provider<UniFiRepository> uniFiRepositoryProvider;

  /**
   * Providers are stored unresolved, so building this factory never constructs any dependency. A
   * null provider is noticed only when get() calls it.
   */
  private RtcEngineFactory_Factory(Provider<Context> contextProvider,
      Provider<UniFiCore> uniFiCoreProvider, Provider<Gson> gsonProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<SecuredDataStreamManager> securedDataStreamManagerProvider,
      Provider<AppController> appControllerProvider,
      Provider<ServerHolder> serverHolderProvider, Provider<UniFiRepository> uniFiRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.uniFiCoreProvider = uniFiCoreProvider;
    this.gsonProvider = gsonProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.securedDataStreamManagerProvider = securedDataStreamManagerProvider;
    this.appControllerProvider = appControllerProvider;
    this.serverHolderProvider = serverHolderProvider;
    this.uniFiRepositoryProvider = uniFiRepositoryProvider;
  }

  @Override
  public RtcEngineFactory get() {
    // Dependencies are resolved on each call rather than captured once. A scoped provider
    // therefore decides whether two RtcEngineFactory objects share, for instance, the same Gson.
    return newInstance(contextProvider.get(), uniFiCoreProvider.get(), gsonProvider.get(),
        appPreferenceProvider.get(), securedDataStreamManagerProvider.get(),
        appControllerProvider.get(), serverHolderProvider.get(), uniFiRepositoryProvider.get());
  }

  public static RtcEngineFactory_Factory create(Provider<Context> contextProvider,
      Provider<UniFiCore> uniFiCoreProvider, Provider<Gson> gsonProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<SecuredDataStreamManager> securedDataStreamManagerProvider,
      Provider<AppController> appControllerProvider,
      Provider<ServerHolder> serverHolderProvider, Provider<UniFiRepository> uniFiRepositoryProvider) {
    return new RtcEngineFactory_Factory(contextProvider, uniFiCoreProvider, gsonProvider, appPreferenceProvider, securedDataStreamManagerProvider, appControllerProvider, serverHolderProvider, uniFiRepositoryProvider);
  }

  /**
   * The eight parameter types are all distinct, so a misplaced argument is a compile error. This
   * static form lets callers with ready instances skip the providers.
   */
  public static RtcEngineFactory newInstance(Context context, UniFiCore uniFiCore, Gson gson,
      AppPreference appPreference, SecuredDataStreamManager securedDataStreamManager,
      AppController appController, ServerHolder serverHolder, UniFiRepository uniFiRepository) {
    return new RtcEngineFactory(context, uniFiCore, gson, appPreference,
        securedDataStreamManager, appController, serverHolder, uniFiRepository);
  }
}
