package com.privovio.user.ui.visitor.qrcode;

import android.content.Context;
import com.privovio.basebusiness.account.UserProfileManager;
import com.privovio.basebusiness.api.CredentialRepository;
import com.privovio.user.api.VisitorRepository;

import dagger.internal.Provider;

/**
 * Dagger factory for VisitorQrCodeInviteViewModel: the state comes with each get call, the other arguments from the
 * providers.
 */
public final class VisitorQrCodeInviteViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<VisitorRepository> visitorRepositoryProvider;

  private final Provider<CredentialRepository> credentialRepositoryProvider;

  private final Provider<UserProfileManager> userProfileManagerProvider;

  private VisitorQrCodeInviteViewModel_Factory(Provider<Context> contextProvider,
      Provider<VisitorRepository> visitorRepositoryProvider,
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<UserProfileManager> userProfileManagerProvider) {
    this.contextProvider = contextProvider;
    this.visitorRepositoryProvider = visitorRepositoryProvider;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
    this.userProfileManagerProvider = userProfileManagerProvider;
  }

  public VisitorQrCodeInviteViewModel get(VisitorQrCodeInviteViewState state) {
    return newInstance(state, contextProvider.get(), visitorRepositoryProvider.get(), credentialRepositoryProvider.get(), userProfileManagerProvider.get());
  }

  public static VisitorQrCodeInviteViewModel_Factory create(Provider<Context> contextProvider,
      Provider<VisitorRepository> visitorRepositoryProvider,
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<UserProfileManager> userProfileManagerProvider) {
    return new VisitorQrCodeInviteViewModel_Factory(contextProvider, visitorRepositoryProvider, credentialRepositoryProvider, userProfileManagerProvider);
  }

  public static VisitorQrCodeInviteViewModel newInstance(VisitorQrCodeInviteViewState state, Context context, VisitorRepository visitorRepository, CredentialRepository credentialRepository, UserProfileManager userProfileManager) {
    return new VisitorQrCodeInviteViewModel(state, context, visitorRepository, credentialRepository, userProfileManager);
  }
}
