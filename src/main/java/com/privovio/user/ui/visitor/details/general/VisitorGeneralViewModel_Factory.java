/*
 * Creates VisitorGeneralViewModel objects by pairing a caller-supplied view state with four
 * dependencies drawn from providers. The constructor is private, so create is the only way to
 * build the factory. get pulls a value from each provider on every call and passes everything to
 * newInstance, which runs the view-model constructor.
 */
package com.privovio.user.ui.visitor.details.general;

import android.content.Context;

import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.user.api.VisitorRepository;

import dagger.internal.Provider;

public final class VisitorGeneralViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<AppToast> appToastProvider;

  private final Provider<ServerHolder> serverHolderProvider;

  private final Provider<VisitorRepository> visitorRepositoryProvider;

  private VisitorGeneralViewModel_Factory(Provider<Context> contextProvider,
      Provider<AppToast> appToastProvider, Provider<ServerHolder> serverHolderProvider,
      Provider<VisitorRepository> visitorRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.appToastProvider = appToastProvider;
    this.serverHolderProvider = serverHolderProvider;
    this.visitorRepositoryProvider = visitorRepositoryProvider;
  }

  /**
   * The view state comes from the caller for each view model, while the context, toast, server
   * holder and repository are fetched from their providers at the moment of this call.
   */
  public VisitorGeneralViewModel get(VisitorGeneralViewState vs) {
    return newInstance(vs, contextProvider.get(), appToastProvider.get(), serverHolderProvider.get(), visitorRepositoryProvider.get());
  }

  /**
   * Stores the providers without calling them, so nothing is resolved until get runs.
   */
  public static VisitorGeneralViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AppToast> appToastProvider, Provider<ServerHolder> serverHolderProvider,
      Provider<VisitorRepository> visitorRepositoryProvider) {
    return new VisitorGeneralViewModel_Factory(contextProvider, appToastProvider, serverHolderProvider, visitorRepositoryProvider);
  }

  /**
   * Argument order must match the VisitorGeneralViewModel constructor: view state first, then
   * Context, AppToast, ServerHolder and VisitorRepository.
   */
  public static VisitorGeneralViewModel newInstance(VisitorGeneralViewState vs, Context context,
      AppToast appToast, ServerHolder serverHolder, VisitorRepository visitorRepository) {
    return new VisitorGeneralViewModel(vs, context, appToast, serverHolder, visitorRepository);
  }
}
