package com.privovio.user.ui.visitor.edit;

import android.content.Context;
import com.privovio.basebusiness.api.CredentialRepository;
import com.privovio.basebusiness.ui.edit.CommonEditViewState;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.user.api.VisitorRepository;

import dagger.internal.Provider;

/**
 * Dagger factory for VisitorEditViewModel: the state comes with each get call, the other arguments from the
 * providers.
 */
public final class VisitorEditViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<VisitorRepository> visitorRepositoryProvider;

  private final Provider<CredentialRepository> credentialRepositoryProvider;

  private final Provider<AppToast> appToastProvider;

  private VisitorEditViewModel_Factory(Provider<Context> contextProvider,
      Provider<VisitorRepository> visitorRepositoryProvider,
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<AppToast> appToastProvider) {
    this.contextProvider = contextProvider;
    this.visitorRepositoryProvider = visitorRepositoryProvider;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
    this.appToastProvider = appToastProvider;
  }

  public VisitorEditViewModel get(CommonEditViewState state) {
    return newInstance(state, contextProvider.get(), visitorRepositoryProvider.get(), credentialRepositoryProvider.get(), appToastProvider.get());
  }

  public static VisitorEditViewModel_Factory create(Provider<Context> contextProvider,
      Provider<VisitorRepository> visitorRepositoryProvider,
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<AppToast> appToastProvider) {
    return new VisitorEditViewModel_Factory(contextProvider, visitorRepositoryProvider, credentialRepositoryProvider, appToastProvider);
  }

  public static VisitorEditViewModel newInstance(CommonEditViewState state, Context context, VisitorRepository visitorRepository, CredentialRepository credentialRepository, AppToast appToast) {
    return new VisitorEditViewModel(state, context, visitorRepository, credentialRepository, appToast);
  }
}
