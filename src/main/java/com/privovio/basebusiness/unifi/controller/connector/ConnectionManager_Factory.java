/*
 * Creates ConnectionManager objects by passing eight dependencies to its constructor. The factory
 * keeps one provider per dependency and resolves them all only inside get(). It then forwards them
 * to newInstance, whose parameter order mirrors the ConnectionManager constructor. No fields are
 * injected after construction.
 */
package com.privovio.basebusiness.unifi.controller.connector;

import android.content.Context;

import com.google.gson.Gson;
import com.ui.unifi.core.base.UniFiCore;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.preference.ConsoleSettingsPreference;
import com.privovio.basebusiness.unifi.account.SecuredDataStreamManager;
import com.privovio.basebusiness.unifi.connect.ConsoleHostVerifier;
import com.privovio.data.dao.ConsoleConnectStatDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConnectionManager_Factory implements Factory<ConnectionManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<UniFiCore> uniFiCoreProvider;

  private final Provider<ConsoleSettingsPreference> consoleSettingsPreferenceProvider;

  private final Provider<SecuredDataStreamManager> securedDataStreamManagerProvider;

  private final Provider<ConsoleHostVerifier> consoleHostVerifierProvider;

  private final Provider<ConsoleConnectStatDao> consoleConnectStatDaoProvider;

  /**
   * Private, so create() is the only entry point. The eight providers are stored unresolved, which
   * keeps building the factory cheap and defers any dependency creation until get().
   */
  private ConnectionManager_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<AppPreference> appPreferenceProvider,
      Provider<UniFiCore> uniFiCoreProvider,
      Provider<ConsoleSettingsPreference> consoleSettingsPreferenceProvider,
      Provider<SecuredDataStreamManager> securedDataStreamManagerProvider,
      Provider<ConsoleHostVerifier> consoleHostVerifierProvider,
      Provider<ConsoleConnectStatDao> consoleConnectStatDaoProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.uniFiCoreProvider = uniFiCoreProvider;
    this.consoleSettingsPreferenceProvider = consoleSettingsPreferenceProvider;
    this.securedDataStreamManagerProvider = securedDataStreamManagerProvider;
    this.consoleHostVerifierProvider = consoleHostVerifierProvider;
    this.consoleConnectStatDaoProvider = consoleConnectStatDaoProvider;
  }

  /**
   * Each call requests every dependency again and returns a new ConnectionManager, so two calls
   * give two managers.
   */
  @Override
  public ConnectionManager get() {
    // Arguments are evaluated left to right: context, gson, appPreference, uniFiCore,
    // consoleSettingsPreference, securedDataStreamManager, consoleHostVerifier,
    // consoleConnectStatDao. If one provider throws, the ones before it have already been asked
    // and no manager is built.
    return newInstance(contextProvider.get(), gsonProvider.get(), appPreferenceProvider.get(), uniFiCoreProvider.get(), consoleSettingsPreferenceProvider.get(), securedDataStreamManagerProvider.get(), consoleHostVerifierProvider.get(), consoleConnectStatDaoProvider.get());
  }

  /**
   * Takes providers in the same order as the private constructor. Adding a ConnectionManager
   * dependency means updating the fields, the constructor, create(), get() and newInstance()
   * together.
   */
  public static ConnectionManager_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<AppPreference> appPreferenceProvider,
      Provider<UniFiCore> uniFiCoreProvider,
      Provider<ConsoleSettingsPreference> consoleSettingsPreferenceProvider,
      Provider<SecuredDataStreamManager> securedDataStreamManagerProvider,
      Provider<ConsoleHostVerifier> consoleHostVerifierProvider,
      Provider<ConsoleConnectStatDao> consoleConnectStatDaoProvider) {
    return new ConnectionManager_Factory(contextProvider, gsonProvider, appPreferenceProvider, uniFiCoreProvider, consoleSettingsPreferenceProvider, securedDataStreamManagerProvider, consoleHostVerifierProvider, consoleConnectStatDaoProvider);
  }

  /**
   * Usable without providers when the caller already holds all eight objects, for example to build
   * a manager directly in a test.
   */
  public static ConnectionManager newInstance(Context context, Gson gson,
      AppPreference appPreference, UniFiCore uniFiCore,
      ConsoleSettingsPreference consoleSettingsPreference,
      SecuredDataStreamManager securedDataStreamManager, ConsoleHostVerifier consoleHostVerifier,
      ConsoleConnectStatDao consoleConnectStatDao) {
    return new ConnectionManager(context, gson, appPreference, uniFiCore, consoleSettingsPreference, securedDataStreamManager, consoleHostVerifier, consoleConnectStatDao);
  }
}
