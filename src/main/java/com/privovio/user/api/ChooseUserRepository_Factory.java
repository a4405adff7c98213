/*
 * Builds ChooseUserRepository instances for Dagger: get() pulls one value from each of five
 * providers, passes four of them to the constructor and then sets the data source field through
 * ChooseUserRepository_MembersInjector. Each get() call makes a fresh instance, and whether the
 * dependencies are shared depends on the providers handed to create().
 */
package com.privovio.user.api;

import android.content.Context;

import com.google.gson.Gson;
import com.privovio.basebusiness.data.db.IAppConsoleDataSource;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChooseUserRepository_Factory implements Factory<ChooseUserRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private final Provider<IAppConsoleDataSource> appConsoleDataSourceProvider;

  /**
   * Private so instances come only from create(); the providers are stored here and not queried
   * until get().
   */
  private ChooseUserRepository_Factory(
      Provider<Context> contextProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<Gson> gsonProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<IAppConsoleDataSource> appConsoleDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.gsonProvider = gsonProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.appConsoleDataSourceProvider = appConsoleDataSourceProvider;
  }

  @Override
  public ChooseUserRepository get() {
    // The constructor takes context, preferences, Gson and the scopes validator, but not the data
    // source, so that field has to be assigned after construction, as the next line does.
    ChooseUserRepository instance = newInstance(contextProvider.get(), appPreferenceProvider.get(), gsonProvider.get(), uniFiScopesValidatorProvider.get());
    ChooseUserRepository_MembersInjector.injectAppConsoleDataSource(instance, appConsoleDataSourceProvider.get());
    return instance;
  }

  public static ChooseUserRepository_Factory create(Provider<Context> contextProvider,
      Provider<AppPreference> appPreferenceProvider, Provider<Gson> gsonProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<IAppConsoleDataSource> appConsoleDataSourceProvider) {
    return new ChooseUserRepository_Factory(contextProvider, appPreferenceProvider, gsonProvider, uniFiScopesValidatorProvider, appConsoleDataSourceProvider);
  }

  /**
   * Builds the repository from ready values without providers, so a caller that already holds the
   * four dependencies can construct it; setting the data source field is then up to that caller.
   */
  public static ChooseUserRepository newInstance(Context context, AppPreference appPreference,
      Gson gson, UniFiScopesValidator uniFiScopesValidator) {
    return new ChooseUserRepository(context, appPreference, gson, uniFiScopesValidator);
  }
}
