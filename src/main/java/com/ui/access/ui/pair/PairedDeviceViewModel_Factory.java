/*
 * Creates PairedDeviceViewModel instances that combine a caller-supplied view state with an
 * AppPreference, an AccessRepository and a Context taken from providers. create wraps the three
 * providers, and get then builds one view model per call.
 */
package com.ui.access.ui.pair;

import android.content.Context;

import com.ui.access.api.AccessRepository;
import com.privovio.basebusiness.preference.AppPreference;

import javax.inject.Provider;

public final class PairedDeviceViewModel_Factory {
  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<AccessRepository> accessRepositoryProvider;

  private final Provider<Context> contextProvider;

  public PairedDeviceViewModel_Factory(Provider<AppPreference> appPreferenceProvider,
      Provider<AccessRepository> accessRepositoryProvider, Provider<Context> contextProvider) {
    this.appPreferenceProvider = appPreferenceProvider;
    this.accessRepositoryProvider = accessRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call queries all three providers afresh and pairs them with the given state, so repeated
   * calls yield separate view models.
   */
  public PairedDeviceViewModel get(PairedDeviceViewState state) {
    return newInstance(state, appPreferenceProvider.get(), accessRepositoryProvider.get(), contextProvider.get());
  }

  public static PairedDeviceViewModel_Factory create(
      Provider<AppPreference> appPreferenceProvider,
      Provider<AccessRepository> accessRepositoryProvider, Provider<Context> contextProvider) {
    return new PairedDeviceViewModel_Factory(appPreferenceProvider, accessRepositoryProvider, contextProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold every dependency.
   */
  public static PairedDeviceViewModel newInstance(PairedDeviceViewState state,
      AppPreference appPreference, AccessRepository accessRepository, Context context) {
    return new PairedDeviceViewModel(state, appPreference, accessRepository, context);
  }
}
