/*
 * Builds SelectLanguageViewModel instances from a caller-supplied SelectLanguageState plus a
 * PermanentPreference, a ServerHolder and an AppController, each held as a Provider. create stores
 * the three providers, get resolves them at call time, and newInstance calls the constructor.
 * Because resolution happens inside get, each view model sees the providers' current values rather
 * than values fixed when the factory was made.
 */
package com.ui.app.ui.apppreferences;

import com.privovio.basebusiness.AppController;
import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.preference.PermanentPreference;

import dagger.internal.Provider;

public final class SelectLanguageViewModel_Factory {
  private final Provider<PermanentPreference> permanentPreferenceProvider;

  private final Provider<ServerHolder> serverHolderProvider;

  private final Provider<AppController> appControllerProvider;

  private SelectLanguageViewModel_Factory(
      Provider<PermanentPreference> permanentPreferenceProvider,
      Provider<ServerHolder> serverHolderProvider,
      Provider<AppController> appControllerProvider) {
    // The three providers are stored as given, with no null check, so a null provider fails only
    // when get is first called.
    this.permanentPreferenceProvider = permanentPreferenceProvider;
    this.serverHolderProvider = serverHolderProvider;
    this.appControllerProvider = appControllerProvider;
  }

  public SelectLanguageViewModel get(SelectLanguageState initialState) {
    // The providers are resolved in the order permanent preference, server holder, app controller,
    // which matches the constructor's parameter order. The state is forwarded unchanged.
    return newInstance(
        initialState,
        permanentPreferenceProvider.get(),
        serverHolderProvider.get(),
        appControllerProvider.get());
  }

  public static SelectLanguageViewModel_Factory create(
      Provider<PermanentPreference> permanentPreferenceProvider,
      Provider<ServerHolder> serverHolderProvider,
      Provider<AppController> appControllerProvider) {
    return new SelectLanguageViewModel_Factory(permanentPreferenceProvider, serverHolderProvider, appControllerProvider);
  }

  /**
   * A static path for callers that already hold resolved dependencies; it bypasses the providers
   * and constructs a new view model on every call.
   */
  public static SelectLanguageViewModel newInstance(SelectLanguageState initialState,
      PermanentPreference permanentPreference, ServerHolder serverHolder,
      AppController appController) {
    return new SelectLanguageViewModel(initialState, permanentPreference, serverHolder, appController);
  }
}
