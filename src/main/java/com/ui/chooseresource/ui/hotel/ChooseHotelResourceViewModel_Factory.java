/*
 * Builds ChooseHotelResourceViewModel from a view state handed in by the caller plus a repository
 * taken from a provider. get joins the two, create wraps a provider in a new factory, and both get
 * and outside callers end in newInstance, which is the plain constructor call.
 */
package com.ui.chooseresource.ui.hotel;

import com.ui.chooseresource.api.ChooseResourceRepository;

import javax.inject.Provider;

public final class ChooseHotelResourceViewModel_Factory {
  private final Provider<ChooseResourceRepository> resourceRepositoryProvider;

  public ChooseHotelResourceViewModel_Factory(
      Provider<ChooseResourceRepository> resourceRepositoryProvider) {
    this.resourceRepositoryProvider = resourceRepositoryProvider;
  }

  public ChooseHotelResourceViewModel get(ChooseHotelResourceViewState state) {
    // The repository is requested from the provider on each call; the state always comes from the
    // caller.
    return newInstance(state, resourceRepositoryProvider.get());
  }

  public static ChooseHotelResourceViewModel_Factory create(
      Provider<ChooseResourceRepository> resourceRepositoryProvider) {
    return new ChooseHotelResourceViewModel_Factory(resourceRepositoryProvider);
  }

  public static ChooseHotelResourceViewModel newInstance(ChooseHotelResourceViewState state,
      ChooseResourceRepository resourceRepository) {
    return new ChooseHotelResourceViewModel(state, resourceRepository);
  }
}
