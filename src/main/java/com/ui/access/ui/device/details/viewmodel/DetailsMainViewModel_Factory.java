/*
 * Builds DetailsMainViewModel instances from an initial DetailsMainViewState that the caller
 * supplies, plus five dependencies held as providers. create captures the providers once. Each get
 * call then resolves all five afresh, so whether view models share a dependency depends on how
 * each provider is scoped. newInstance is the single place that calls the view model constructor,
 * with the state first and the dependencies in a fixed positional order that create, get and the
 * constructor must all keep.
 */
package com.ui.access.ui.device.details.viewmodel;

import android.content.Context;

import com.ui.access.api.AccessRepository;
import com.ui.access.ui.device.details.domain.DeviceDetailsCase;
import com.ui.unifi.core.base.UniFiCore;
import com.privovio.basebusiness.preference.AppPreference;

import dagger.internal.Provider;

public final class DetailsMainViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<UniFiCore> uniFiCoreProvider;

  private final Provider<DeviceDetailsCase> deviceDetailsCaseProvider;

  private final Provider<AccessRepository> accessRepositoryProvider;

  /**
   * Private, so instances come only from create, which takes the same providers in the same order.
   */
  private DetailsMainViewModel_Factory(Provider<Context> contextProvider,
      Provider<AppPreference> appPreferenceProvider, Provider<UniFiCore> uniFiCoreProvider,
      Provider<DeviceDetailsCase> deviceDetailsCaseProvider,
      Provider<AccessRepository> accessRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.uniFiCoreProvider = uniFiCoreProvider;
    this.deviceDetailsCaseProvider = deviceDetailsCaseProvider;
    this.accessRepositoryProvider = accessRepositoryProvider;
  }

  public DetailsMainViewModel get(DetailsMainViewState state) {
    // The state does not come from injection: DetailsMainViewModel_Factory_Impl passes it in. Each
    // dependency is fetched from its provider at this moment, so two calls build two view models
    // with separately fetched values.
    return newInstance(state, contextProvider.get(), appPreferenceProvider.get(), uniFiCoreProvider.get(), deviceDetailsCaseProvider.get(), accessRepositoryProvider.get());
  }

  public static DetailsMainViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AppPreference> appPreferenceProvider, Provider<UniFiCore> uniFiCoreProvider,
      Provider<DeviceDetailsCase> deviceDetailsCaseProvider,
      Provider<AccessRepository> accessRepositoryProvider) {
    return new DetailsMainViewModel_Factory(contextProvider, appPreferenceProvider, uniFiCoreProvider, deviceDetailsCaseProvider, accessRepositoryProvider);
  }

  public static DetailsMainViewModel newInstance(DetailsMainViewState state, Context context,
      AppPreference appPreference, UniFiCore uniFiCore, DeviceDetailsCase deviceDetailsCase,
      AccessRepository accessRepository) {
    return new DetailsMainViewModel(state, context, appPreference, uniFiCore, deviceDetailsCase, accessRepository);
  }
}
