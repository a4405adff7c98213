/*
 * Builds SettingAdvanceViewModel instances that combine a caller-supplied SettingViewState with
 * six dependencies fetched from Dagger providers. create wraps the providers in a factory object.
 * get resolves every provider at call time and forwards the values, view state first, to
 * newInstance, which calls the view model constructor. Because the providers are queried on every
 * get, each view model receives whatever instances those providers return at that moment.
 */
package com.ui.app.ui.setting.advanced;

import android.content.Context;

import com.ui.app.api.UlpRepository;
import com.ui.app.ui.setting.SettingViewState;
import com.ui.unifi.core.base.UniFiCore;
import com.privovio.basebusiness.data.UniFiRepository;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.AppToast;

import dagger.internal.Provider;

public final class SettingAdvanceViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<UniFiRepository> uniFiRepositoryProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<UlpRepository> ulpRepositoryProvider;

  private final Provider<AppToast> appToastProvider;

  private final Provider<UniFiCore> uniFiCoreProvider;

  /**
   * Private, so instances come only through create. The six providers are stored unchanged in the
   * order given.
   */
  private SettingAdvanceViewModel_Factory(Provider<Context> contextProvider,
      Provider<UniFiRepository> uniFiRepositoryProvider,
      Provider<AppPreference> appPreferenceProvider, Provider<UlpRepository> ulpRepositoryProvider,
      Provider<AppToast> appToastProvider, Provider<UniFiCore> uniFiCoreProvider) {
    this.contextProvider = contextProvider;
    this.uniFiRepositoryProvider = uniFiRepositoryProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.ulpRepositoryProvider = ulpRepositoryProvider;
    this.appToastProvider = appToastProvider;
    this.uniFiCoreProvider = uniFiCoreProvider;
  }

  /**
   * The factory does not hold the view state; it is passed on each call, so one factory can
   * produce view models for different states.
   */
  public SettingAdvanceViewModel get(SettingViewState viewState) {
    return newInstance(viewState, contextProvider.get(), uniFiRepositoryProvider.get(), appPreferenceProvider.get(), ulpRepositoryProvider.get(), appToastProvider.get(), uniFiCoreProvider.get());
  }

  public static SettingAdvanceViewModel_Factory create(Provider<Context> contextProvider,
      Provider<UniFiRepository> uniFiRepositoryProvider,
      Provider<AppPreference> appPreferenceProvider, Provider<UlpRepository> ulpRepositoryProvider,
      Provider<AppToast> appToastProvider, Provider<UniFiCore> uniFiCoreProvider) {
    return new SettingAdvanceViewModel_Factory(contextProvider, uniFiRepositoryProvider, appPreferenceProvider, ulpRepositoryProvider, appToastProvider, uniFiCoreProvider);
  }

  /**
   * Takes already-resolved values in the constructor's own parameter order, so it can be called
   * directly without any providers.
   */
  public static SettingAdvanceViewModel newInstance(SettingViewState viewState, Context context,
      UniFiRepository uniFiRepository, AppPreference appPreference, UlpRepository ulpRepository,
      AppToast appToast, UniFiCore uniFiCore) {
    return new SettingAdvanceViewModel(viewState, context, uniFiRepository, appPreference, ulpRepository, appToast, uniFiCore);
  }
}
