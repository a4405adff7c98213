/*
 * Builds ChooseResourceViewModel from a caller's view state plus a repository, an AppPreference
 * and a Context, each from its own provider. get fetches the three and passes them on in the order
 * newInstance takes them. create is a static way to build the factory, and newInstance is the one
 * place the constructor is called.
 */
package com.ui.chooseresource.ui.location.v1;

import android.content.Context;

import com.ui.chooseresource.api.ChooseResourceRepository;
import com.privovio.basebusiness.preference.AppPreference;

import javax.inject.Provider;

public final class ChooseResourceViewModel_Factory {
  private final Provider<ChooseResourceRepository> resourceRepositoryProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  /**
   * Kept as a provider like the other two, so no Context is fetched until a view model is actually
   * built.
   */
  private final Provider<Context> contextProvider;

  public ChooseResourceViewModel_Factory(
      Provider<ChooseResourceRepository> resourceRepositoryProvider,
      Provider<AppPreference> appPreferenceProvider, Provider<Context> contextProvider) {
    this.resourceRepositoryProvider = resourceRepositoryProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.contextProvider = contextProvider;
  }

  public ChooseResourceViewModel get(ChooseResourceViewState state) {
    // Each of the three providers is asked once per view model, in argument order, and the state
    // always comes from the caller rather than from any provider.
    return newInstance(state, resourceRepositoryProvider.get(), appPreferenceProvider.get(), contextProvider.get());
  }

  public static ChooseResourceViewModel_Factory create(
      Provider<ChooseResourceRepository> resourceRepositoryProvider,
      Provider<AppPreference> appPreferenceProvider, Provider<Context> contextProvider) {
    return new ChooseResourceViewModel_Factory(resourceRepositoryProvider, appPreferenceProvider, contextProvider);
  }

  public static ChooseResourceViewModel newInstance(ChooseResourceViewState state,
      ChooseResourceRepository resourceRepository, AppPreference appPreference, Context context) {
    // Argument order here must match the view model's constructor; swapping the preference and the
    // context would no longer compile, since their types differ.
    return new ChooseResourceViewModel(state, resourceRepository, appPreference, context);
  }
}
