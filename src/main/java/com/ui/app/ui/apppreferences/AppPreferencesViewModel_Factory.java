/*
 * Creates AppPreferencesViewModel objects from a caller-supplied AppPreferencesState plus a
 * SecuredStorageProvider and an AppPreference, each kept as a Provider. create stores the
 * providers, get resolves them on every call, and newInstance invokes the constructor with the
 * results.
 */
package com.ui.app.ui.apppreferences;

import com.ui.app.secure.SecuredStorageProvider;
import com.privovio.basebusiness.preference.AppPreference;

import dagger.internal.Provider;

public final class AppPreferencesViewModel_Factory {
  /**
   * This field is the Provider wrapper itself. Calling get() on it yields the
   * SecuredStorageProvider that the view model receives.
   */
  private final Provider<SecuredStorageProvider> securedStorageProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private AppPreferencesViewModel_Factory(Provider<SecuredStorageProvider> securedStorageProvider,
      Provider<AppPreference> appPreferenceProvider) {
    this.securedStorageProvider = securedStorageProvider;
    this.appPreferenceProvider = appPreferenceProvider;
  }

  public AppPreferencesViewModel get(AppPreferencesState initialState) {
    // Both providers are resolved on every call, in constructor order, and the state passes
    // through unchanged.
    return newInstance(initialState, securedStorageProvider.get(), appPreferenceProvider.get());
  }

  public static AppPreferencesViewModel_Factory create(
      Provider<SecuredStorageProvider> securedStorageProvider,
      Provider<AppPreference> appPreferenceProvider) {
    return new AppPreferencesViewModel_Factory(securedStorageProvider, appPreferenceProvider);
  }

  public static AppPreferencesViewModel newInstance(AppPreferencesState initialState,
      SecuredStorageProvider securedStorageProvider, AppPreference appPreference) {
    return new AppPreferencesViewModel(initialState, securedStorageProvider, appPreference);
  }
}
