/*
 * Builds AccessRepository objects for Dagger from five providers. The constructor is private, so
 * create() is the only way to get a factory, and it stores the providers without resolving them.
 * Each get() resolves all five providers at that moment and passes the results to newInstance(),
 * which calls the constructor. Every get() therefore yields a new AccessRepository. newInstance()
 * can also be called directly when the five dependencies are already at hand.
 */
package com.ui.access.api;

import com.google.gson.Gson;
import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.apprate.AppRateManager;
import com.privovio.basebusiness.data.db.IAppConsoleDataSource;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AccessRepository_Factory implements Factory<AccessRepository> {
  private final Provider<Gson> gsonProvider;

  private final Provider<ServerHolder> serverHolderProvider;

  private final Provider<IAppConsoleDataSource> appConsoleDataSourceProvider;

  private final Provider<AppRateManager> appRateManagerProvider;

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  /**
   * There are no null checks: a null provider is stored as is and fails with a
   * NullPointerException only when get() dereferences it.
   */
  private AccessRepository_Factory(Provider<Gson> gsonProvider,
      Provider<ServerHolder> serverHolderProvider,
      Provider<IAppConsoleDataSource> appConsoleDataSourceProvider,
      Provider<AppRateManager> appRateManagerProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    this.gsonProvider = gsonProvider;
    this.serverHolderProvider = serverHolderProvider;
    this.appConsoleDataSourceProvider = appConsoleDataSourceProvider;
    this.appRateManagerProvider = appRateManagerProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
  }

  @Override
  public AccessRepository get() {
    // Values are read in the order of the constructor's parameters, and each argument must stay
    // matched to the AccessRepository constructor parameter of the same type.
    return newInstance(gsonProvider.get(), serverHolderProvider.get(),
        appConsoleDataSourceProvider.get(), appRateManagerProvider.get(), uniFiScopesValidatorProvider.get());
  }

  public static AccessRepository_Factory create(Provider<Gson> gsonProvider,
      Provider<ServerHolder> serverHolderProvider,
      Provider<IAppConsoleDataSource> appConsoleDataSourceProvider,
      Provider<AppRateManager> appRateManagerProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    return new AccessRepository_Factory(gsonProvider, serverHolderProvider, appConsoleDataSourceProvider, appRateManagerProvider, uniFiScopesValidatorProvider);
  }

  public static AccessRepository newInstance(Gson gson, ServerHolder serverHolder,
      IAppConsoleDataSource appConsoleDataSource, AppRateManager appRateManager, UniFiScopesValidator uniFiScopesValidator) {
    return new AccessRepository(gson, serverHolder,  appConsoleDataSource, appRateManager, uniFiScopesValidator);
  }
}
