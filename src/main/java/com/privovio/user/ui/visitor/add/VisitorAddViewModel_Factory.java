/*
 * Builds VisitorAddViewModel instances from an initial VisitorAddViewState supplied by the caller,
 * plus a Context, AppToast, ServerHolder and VisitorRepository taken from four providers. create
 * wraps the providers in a factory object, get resolves each provider at call time, and
 * newInstance passes everything to the view model constructor in that fixed order.
 */
package com.privovio.user.ui.visitor.add;

import android.content.Context;

import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.user.api.VisitorRepository;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VisitorAddViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<AppToast> appToastProvider;

  private final Provider<ServerHolder> serverHolderProvider;

  private final Provider<VisitorRepository> visitorRepositoryProvider;

  // The constructor is private, so instances come only from create.
  private VisitorAddViewModel_Factory(Provider<Context> contextProvider,
      Provider<AppToast> appToastProvider, Provider<ServerHolder> serverHolderProvider,
      Provider<VisitorRepository> visitorRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.appToastProvider = appToastProvider;
    this.serverHolderProvider = serverHolderProvider;
    this.visitorRepositoryProvider = visitorRepositoryProvider;
  }

  public VisitorAddViewModel get(VisitorAddViewState initialState) {
    // Each call asks every provider again, so whether two view models share a dependency depends
    // on how that provider is bound; the state is the only input that differs per call.
    return newInstance(initialState, contextProvider.get(), appToastProvider.get(), serverHolderProvider.get(), visitorRepositoryProvider.get());
  }

  public static VisitorAddViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AppToast> appToastProvider, Provider<ServerHolder> serverHolderProvider,
      Provider<VisitorRepository> visitorRepositoryProvider) {
    return new VisitorAddViewModel_Factory(contextProvider, appToastProvider, serverHolderProvider, visitorRepositoryProvider);
  }

  public static VisitorAddViewModel newInstance(VisitorAddViewState initialState, Context context,
      AppToast appToast, ServerHolder serverHolder, VisitorRepository visitorRepository) {
    return new VisitorAddViewModel(initialState, context, appToast, serverHolder, visitorRepository);
  }
}
