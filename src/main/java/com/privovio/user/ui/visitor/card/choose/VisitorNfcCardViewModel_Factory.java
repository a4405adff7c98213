/*
 * Builds VisitorNfcCardViewModel instances from an initial VisitorNfcCardViewState supplied by the
 * caller, plus an AppToast and a VisitorRepository from two providers. create builds the factory,
 * get resolves both providers on each call, and newInstance calls the constructor.
 */
package com.privovio.user.ui.visitor.card.choose;

import com.privovio.basebusiness.utils.AppToast;
import com.privovio.user.api.VisitorRepository;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VisitorNfcCardViewModel_Factory {
  private final Provider<AppToast> appToastProvider;

  private final Provider<VisitorRepository> visitorRepositoryProvider;

  private VisitorNfcCardViewModel_Factory(Provider<AppToast> appToastProvider,
      Provider<VisitorRepository> visitorRepositoryProvider) {
    this.appToastProvider = appToastProvider;
    this.visitorRepositoryProvider = visitorRepositoryProvider;
  }

  public VisitorNfcCardViewModel get(VisitorNfcCardViewState initialState) {
    // The providers are resolved on each call rather than stored, so each view model gets whatever
    // the providers return at the moment it is created.
    return newInstance(initialState, appToastProvider.get(), visitorRepositoryProvider.get());
  }

  public static VisitorNfcCardViewModel_Factory create(Provider<AppToast> appToastProvider,
      Provider<VisitorRepository> visitorRepositoryProvider) {
    return new VisitorNfcCardViewModel_Factory(appToastProvider, visitorRepositoryProvider);
  }

  public static VisitorNfcCardViewModel newInstance(VisitorNfcCardViewState initialState,
      AppToast appToast, VisitorRepository visitorRepository) {
    return new VisitorNfcCardViewModel(initialState, appToast, visitorRepository);
  }
}
