/*
 * Produces LocationRepository objects: Gson is passed to the constructor, then the console data
 * source, scopes validator and PendingDeviceHelper are assigned through
 * LocationRepository_MembersInjector. Each get() calls each of the four providers once.
 * PendingDeviceHelper takes its own UniFiScopesValidator through its constructor, so a repository
 * ends up with a validator in its field and another reached through its helper, which are the same
 * object only if the providers make them so.
 */
package com.ui.location.api;

import com.google.gson.Gson;
import com.privovio.basebusiness.data.db.IAppConsoleDataSource;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocationRepository_Factory implements Factory<LocationRepository> {
  private final Provider<Gson> gsonProvider;

  private final Provider<IAppConsoleDataSource> appConsoleDataSourceProvider;

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private final Provider<PendingDeviceHelper> pendingDeviceHelperProvider;

  /**
   * Only create() calls this constructor.
   */
  private LocationRepository_Factory(Provider<Gson> gsonProvider,
      Provider<IAppConsoleDataSource> appConsoleDataSourceProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<PendingDeviceHelper> pendingDeviceHelperProvider) {
    this.gsonProvider = gsonProvider;
    this.appConsoleDataSourceProvider = appConsoleDataSourceProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.pendingDeviceHelperProvider = pendingDeviceHelperProvider;
  }

  @Override
  public LocationRepository get() {
    // The three injected fields are null until the following lines run, so the LocationRepository
    // constructor cannot rely on them.
    LocationRepository instance = newInstance(gsonProvider.get());
    LocationRepository_MembersInjector.injectAppConsoleDataSource(instance, appConsoleDataSourceProvider.get());
    LocationRepository_MembersInjector.injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
    // Injection order is data source, validator, helper; each value comes from a separate provider
    // call made here.
    LocationRepository_MembersInjector.injectPendingDeviceHelper(instance, pendingDeviceHelperProvider.get());
    return instance;
  }

  public static LocationRepository_Factory create(Provider<Gson> gsonProvider,
      Provider<IAppConsoleDataSource> appConsoleDataSourceProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<PendingDeviceHelper> pendingDeviceHelperProvider) {
    return new LocationRepository_Factory(gsonProvider, appConsoleDataSourceProvider, uniFiScopesValidatorProvider, pendingDeviceHelperProvider);
  }

  /**
   * Returns an object whose three injected fields are unset; get() or the members injector is
   * needed for a complete instance.
   */
  public static LocationRepository newInstance(Gson gson) {
    return new LocationRepository(gson);
  }
}
