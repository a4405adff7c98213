/*
 * Builds InformUsersViewModel objects from a caller-supplied view state plus a VisitorRepository
 * taken from a provider. create wraps the provider, get fetches a repository on each call, and
 * newInstance runs the constructor.
 */
package com.privovio.user.ui.visitor.details.manage;

import com.privovio.user.api.VisitorRepository;

import dagger.internal.Provider;

public final class InformUsersViewModel_Factory {
  private final Provider<VisitorRepository> visitorRepositoryProvider;

  private InformUsersViewModel_Factory(Provider<VisitorRepository> visitorRepositoryProvider) {
    this.visitorRepositoryProvider = visitorRepositoryProvider;
  }

  public InformUsersViewModel get(InformUsersViewState vs) {
    // The repository provider is called on every get, so whether view models share a repository
    // depends on its binding.
    return newInstance(vs, visitorRepositoryProvider.get());
  }

  public static InformUsersViewModel_Factory create(
      Provider<VisitorRepository> visitorRepositoryProvider) {
    return new InformUsersViewModel_Factory(visitorRepositoryProvider);
  }

  public static InformUsersViewModel newInstance(InformUsersViewState vs,
      VisitorRepository visitorRepository) {
    return new InformUsersViewModel(vs, visitorRepository);
  }
}
