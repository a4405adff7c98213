/*
 * Fills the three injectable fields of an existing LocationRepository. injectMembers fetches each
 * dependency from its provider and passes it to a static setter, and LocationRepository_Factory
 * calls the same setters right after construction. Because the fields are assigned from outside
 * the class, LocationRepository must keep them non-private and non-final.
 */
package com.ui.location.api;

import com.privovio.basebusiness.data.db.IAppConsoleDataSource;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LocationRepository_MembersInjector implements MembersInjector<LocationRepository> {
  private final Provider<IAppConsoleDataSource> appConsoleDataSourceProvider;

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private final Provider<PendingDeviceHelper> pendingDeviceHelperProvider;

  public LocationRepository_MembersInjector(
      Provider<IAppConsoleDataSource> appConsoleDataSourceProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<PendingDeviceHelper> pendingDeviceHelperProvider) {
    this.appConsoleDataSourceProvider = appConsoleDataSourceProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.pendingDeviceHelperProvider = pendingDeviceHelperProvider;
  }

  @Override
  public void injectMembers(LocationRepository instance) {
    // Each call fetches new values from all three providers and replaces whatever the fields
    // already held.
    injectAppConsoleDataSource(instance, appConsoleDataSourceProvider.get());
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
    injectPendingDeviceHelper(instance, pendingDeviceHelperProvider.get());
  }

  /**
   * No null check: whatever is passed, including null, is stored as is.
   */
  public static void injectAppConsoleDataSource(LocationRepository instance,
      IAppConsoleDataSource appConsoleDataSource) {
    instance.appConsoleDataSource = appConsoleDataSource;
  }

  public static void injectUniFiScopesValidator(LocationRepository instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }

  /**
   * The helper received here was built with its own validator through its constructor, apart from
   * the one stored by injectUniFiScopesValidator.
   */
  public static void injectPendingDeviceHelper(LocationRepository instance,
      PendingDeviceHelper pendingDeviceHelper) {
    instance.pendingDeviceHelper = pendingDeviceHelper;
  }
}
