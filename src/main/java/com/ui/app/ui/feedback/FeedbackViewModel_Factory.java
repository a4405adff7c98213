/*
 * Builds FeedbackViewModel objects from a FeedbackViewState given at call time plus four
 * dependencies taken from providers. get(state) asks every provider for a value and passes them
 * with the state to newInstance, the only method in this class that calls the view model
 * constructor. The static create method does the same job as the constructor.
 */
package com.ui.app.ui.feedback;

import com.google.gson.Gson;
import com.ui.app.api.UlpRepository;
import com.privovio.basebusiness.data.UniFiRepository;
import com.privovio.basebusiness.preference.AppPreference;

import javax.inject.Provider;

public final class FeedbackViewModel_Factory {
  private final Provider<UniFiRepository> uniFiRepositoryProvider;

  private final Provider<UlpRepository> ulpRepositoryProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<Gson> gsonProvider;

  public FeedbackViewModel_Factory(Provider<UniFiRepository> uniFiRepositoryProvider,
      Provider<UlpRepository> ulpRepositoryProvider, Provider<AppPreference> appPreferenceProvider,
      Provider<Gson> gsonProvider) {
    this.uniFiRepositoryProvider = uniFiRepositoryProvider;
    this.ulpRepositoryProvider = ulpRepositoryProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Every call asks each provider again, so whether two view models share a repository or Gson
   * depends on how those providers are scoped. No returned value is checked for null.
   */
  public FeedbackViewModel get(FeedbackViewState state) {
    return newInstance(state, uniFiRepositoryProvider.get(), ulpRepositoryProvider.get(), appPreferenceProvider.get(), gsonProvider.get());
  }

  public static FeedbackViewModel_Factory create(
      Provider<UniFiRepository> uniFiRepositoryProvider,
      Provider<UlpRepository> ulpRepositoryProvider, Provider<AppPreference> appPreferenceProvider,
      Provider<Gson> gsonProvider) {
    return new FeedbackViewModel_Factory(uniFiRepositoryProvider, ulpRepositoryProvider, appPreferenceProvider, gsonProvider);
  }

  /**
   * The parameter order follows the FeedbackViewModel constructor: state first, then the
   * UniFiRepository, the UlpRepository, the preferences and Gson.
   */
  public static FeedbackViewModel newInstance(FeedbackViewState state,
      UniFiRepository uniFiRepository, UlpRepository ulpRepository, AppPreference appPreference,
      Gson gson) {
    return new FeedbackViewModel(state, uniFiRepository, ulpRepository, appPreference, gson);
  }
}
