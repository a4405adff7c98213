/*
 * Dagger factory that builds an IdentificationRepository in two steps. The Gson dependency goes
 * through the constructor, and then the preference and console data source are set as fields
 * through the members injector's static methods. Each call to get() asks every provider once and
 * returns a new instance, because this class does no caching.
 */
package com.privovio.identification.api;

import com.google.gson.Gson;
import com.privovio.basebusiness.data.db.IAppConsoleDataSource;
import com.privovio.basebusiness.preference.AppPreference;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IdentificationRepository_Factory implements Factory<IdentificationRepository> {
  private final Provider<Gson> gsonProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<IAppConsoleDataSource> appConsoleDataSourceProvider;

  /**
   * Private, so instances come only from create().
   */
  private IdentificationRepository_Factory(Provider<Gson> gsonProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<IAppConsoleDataSource> appConsoleDataSourceProvider) {
    this.gsonProvider = gsonProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.appConsoleDataSourceProvider = appConsoleDataSourceProvider;
  }

  @Override
  public IdentificationRepository get() {
    // Construction comes first and field injection follows, so both injected fields are still
    // unset while the constructor runs.
    IdentificationRepository instance = newInstance(gsonProvider.get());
    IdentificationRepository_MembersInjector.injectAppPreference(instance, appPreferenceProvider.get());
    IdentificationRepository_MembersInjector.injectAppConsoleDataSource(instance, appConsoleDataSourceProvider.get());
    return instance;
  }

  public static IdentificationRepository_Factory create(Provider<Gson> gsonProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<IAppConsoleDataSource> appConsoleDataSourceProvider) {
    return new IdentificationRepository_Factory(gsonProvider, appPreferenceProvider, appConsoleDataSourceProvider);
  }

  /**
   * Builds the object through its constructor only, leaving appPreference and appConsoleDataSource
   * unset.
   */
  public static IdentificationRepository newInstance(Gson gson) {
    return new IdentificationRepository(gson);
  }
}
