/*
 * Builds VisitorScheduleViewModel instances whose initial view state is supplied on each call,
 * while the other four dependencies come from Dagger providers. It does not implement Dagger's
 * Factory because get needs that state argument; VisitorScheduleViewModel_Factory_Impl wraps it to
 * fit the view-model factory interface.
 */
package com.privovio.user.ui.visitor.schedule;

import android.content.Context;

import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.user.api.VisitorRepository;

import javax.inject.Provider;

public final class VisitorScheduleViewModel_Factory {
  private final Provider<ServerHolder> serverHolderProvider;

  private final Provider<AppToast> appToastProvider;

  private final Provider<VisitorRepository> visitorRepositoryProvider;

  private final Provider<Context> contextProvider;

  public VisitorScheduleViewModel_Factory(Provider<ServerHolder> serverHolderProvider,
      Provider<AppToast> appToastProvider, Provider<VisitorRepository> visitorRepositoryProvider,
      Provider<Context> contextProvider) {
    this.serverHolderProvider = serverHolderProvider;
    this.appToastProvider = appToastProvider;
    this.visitorRepositoryProvider = visitorRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call pulls values from all four providers at that moment, so the view model gets what the
   * providers return now, not values fixed at construction.
   */
  public VisitorScheduleViewModel get(VisitorScheduleViewState state) {
    return newInstance(state, serverHolderProvider.get(), appToastProvider.get(), visitorRepositoryProvider.get(), contextProvider.get());
  }

  public static VisitorScheduleViewModel_Factory create(
      Provider<ServerHolder> serverHolderProvider, Provider<AppToast> appToastProvider,
      Provider<VisitorRepository> visitorRepositoryProvider, Provider<Context> contextProvider) {
    return new VisitorScheduleViewModel_Factory(serverHolderProvider, appToastProvider, visitorRepositoryProvider, contextProvider);
  }

  /**
   * Argument order is state, server holder, toast, repository, context; a change to the view model
   * constructor must be matched here.
   */
  public static VisitorScheduleViewModel newInstance(VisitorScheduleViewState state,
      ServerHolder serverHolder, AppToast appToast, VisitorRepository visitorRepository,
      Context context) {
    return new VisitorScheduleViewModel(state, serverHolder, appToast, visitorRepository, context);
  }
}
