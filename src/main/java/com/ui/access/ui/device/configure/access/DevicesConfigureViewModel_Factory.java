/*
 * Builds DevicesConfigureViewModel instances whose state is supplied by the caller, while Context,
 * AppPreference and AccessRepository come from providers. The state cannot be injected, so this
 * class exposes get(state) rather than a no-argument factory. get resolves the three providers and
 * passes everything to newInstance, which calls the constructor.
 */
package com.ui.access.ui.device.configure.access;

import android.content.Context;

import com.ui.access.api.AccessRepository;
import com.privovio.basebusiness.preference.AppPreference;

import javax.inject.Provider;

public final class DevicesConfigureViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<AccessRepository> accessRepositoryProvider;

  public DevicesConfigureViewModel_Factory(Provider<Context> contextProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<AccessRepository> accessRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.accessRepositoryProvider = accessRepositoryProvider;
  }

  /**
   * The argument order into newInstance is state, context, preference, repository; the providers
   * are read anew on every call.
   */
  public DevicesConfigureViewModel get(DevicesConfigureViewState state) {
    return newInstance(state, contextProvider.get(), appPreferenceProvider.get(), accessRepositoryProvider.get());
  }

  public static DevicesConfigureViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<AccessRepository> accessRepositoryProvider) {
    return new DevicesConfigureViewModel_Factory(contextProvider, appPreferenceProvider, accessRepositoryProvider);
  }

  /**
   * Static so the ViewModel can be built from explicit arguments without providers, for example
   * with hand-made dependencies.
   */
  public static DevicesConfigureViewModel newInstance(DevicesConfigureViewState state, Context context,
      AppPreference appPreference, AccessRepository accessRepository) {
    return new DevicesConfigureViewModel(state, context, appPreference, accessRepository);
  }
}
