/*
 * Builds VisitorListViewModel instances from a caller-supplied VisitorListViewState and an
 * injected VisitorRepository. create stores the provider, and get(state) reads the repository at
 * call time and forwards both values to newInstance, which calls the view model constructor.
 */
package com.privovio.user.ui.main.fragments.visitor.simple;

import com.privovio.user.api.VisitorRepository;
import com.privovio.user.ui.main.fragments.visitor.VisitorListViewState;

import dagger.internal.Provider;

public final class VisitorListViewModel_Factory {
  private final Provider<VisitorRepository> visitorRepositoryProvider;

  private VisitorListViewModel_Factory(Provider<VisitorRepository> visitorRepositoryProvider) {
    this.visitorRepositoryProvider = visitorRepositoryProvider;
  }

  public VisitorListViewModel get(VisitorListViewState state) {
    // The repository provider is asked again on every call rather than once at construction.
    return newInstance(state, visitorRepositoryProvider.get());
  }

  public static VisitorListViewModel_Factory create(
      Provider<VisitorRepository> visitorRepositoryProvider) {
    return new VisitorListViewModel_Factory(visitorRepositoryProvider);
  }

  public static VisitorListViewModel newInstance(VisitorListViewState state,
      VisitorRepository visitorRepository) {
    return new VisitorListViewModel(state, visitorRepository);
  }
}
