/*
 * Builds UlpRepository objects for Dagger. create wraps three Providers in a factory. Each get
 * call constructs a new repository from the Gson provider, then sets its preference and console
 * data source fields through UlpRepository_MembersInjector.
 */
package com.ui.app.api;

import com.google.gson.Gson;
import com.privovio.basebusiness.data.db.IAppConsoleDataSource;
import com.privovio.basebusiness.preference.AppPreference;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UlpRepository_Factory implements Factory<UlpRepository> {
  private final Provider<Gson> gsonProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<IAppConsoleDataSource> appConsoleDataSourceProvider;

  private UlpRepository_Factory(Provider<Gson> gsonProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<IAppConsoleDataSource> appConsoleDataSourceProvider) {
    this.gsonProvider = gsonProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.appConsoleDataSourceProvider = appConsoleDataSourceProvider;
  }

  @Override
  public UlpRepository get() {
    // Construction has to come first because the two injected fields exist only once the object
    // does. get returns a fresh UlpRepository on every call unless the caller keeps one.
    UlpRepository instance = newInstance(gsonProvider.get());
    UlpRepository_MembersInjector.injectAppPreference(instance, appPreferenceProvider.get());
    UlpRepository_MembersInjector.injectAppConsoleDataSource(instance, appConsoleDataSourceProvider.get());
    return instance;
  }

  public static UlpRepository_Factory create(Provider<Gson> gsonProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<IAppConsoleDataSource> appConsoleDataSourceProvider) {
    return new UlpRepository_Factory(gsonProvider, appPreferenceProvider, appConsoleDataSourceProvider);
  }

  /**
   * Takes only the Gson constructor argument. A repository made this way alone has its two
   * injected fields still unset.
   */
  public static UlpRepository newInstance(Gson gson) {
    return new UlpRepository(gson);
  }
}
