/*
 * Creates ElevatorsConfigureViewModel from a caller-supplied ElevatorsConfigureViewState plus
 * three injected dependencies. It holds the Context, AppPreference and AccessRepository providers.
 * get(state) reads them and forwards to newInstance, so this class is a per-call builder rather
 * than a no-argument Dagger Factory.
 */
package com.ui.access.ui.device.configure.elevator;

import android.content.Context;

import com.ui.access.api.AccessRepository;
import com.privovio.basebusiness.preference.AppPreference;

import javax.inject.Provider;

public final class ElevatorsConfigureViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<AccessRepository> accessRepositoryProvider;

  public ElevatorsConfigureViewModel_Factory(Provider<Context> contextProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<AccessRepository> accessRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.accessRepositoryProvider = accessRepositoryProvider;
  }

  public ElevatorsConfigureViewModel get(ElevatorsConfigureViewState state) {
    // The providers are read on each call, so two ViewModels get whatever each provider returns at
    // that moment, which may or may not be the same objects.
    return newInstance(state, contextProvider.get(), appPreferenceProvider.get(), accessRepositoryProvider.get());
  }

  public static ElevatorsConfigureViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<AccessRepository> accessRepositoryProvider) {
    return new ElevatorsConfigureViewModel_Factory(contextProvider, appPreferenceProvider, accessRepositoryProvider);
  }

  /**
   * Static constructor wrapper that takes explicit arguments in the order state, context,
   * preference, repository, with no provider involved.
   */
  public static ElevatorsConfigureViewModel newInstance(ElevatorsConfigureViewState state,
      Context context, AppPreference appPreference, AccessRepository accessRepository) {
    return new ElevatorsConfigureViewModel(state, context, appPreference, accessRepository);
  }
}
