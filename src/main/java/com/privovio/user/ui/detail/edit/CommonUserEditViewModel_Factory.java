/*
 * Builds CommonUserEditViewModel instances by pairing a view state passed in at call time with
 * five dependencies pulled from Dagger providers. create wraps the providers in a factory. get
 * asks each provider for a value on every call before handing everything to newInstance, so each
 * view model receives whatever instances the providers return at that moment. newInstance also
 * works without the factory when all arguments are already at hand.
 */
package com.privovio.user.ui.detail.edit;

import android.content.Context;

import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.api.CredentialRepository;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.ui.edit.CommonEditViewState;
import com.privovio.user.api.UserRepository;

import dagger.internal.Provider;

public final class CommonUserEditViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ServerHolder> serverHolderProvider;

  private final Provider<CredentialRepository> credentialRepositoryProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  /**
   * Private so that instances come only from create; the providers are stored as given.
   */
  private CommonUserEditViewModel_Factory(Provider<Context> contextProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ServerHolder> serverHolderProvider,
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<AppPreference> appPreferenceProvider) {
    this.contextProvider = contextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.serverHolderProvider = serverHolderProvider;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
    this.appPreferenceProvider = appPreferenceProvider;
  }

  public CommonUserEditViewModel get(CommonEditViewState state) {
    // Values are fetched in constructor order: context, user repository, server holder, credential
    // repository, app preference.
    return newInstance(state, contextProvider.get(), userRepositoryProvider.get(), serverHolderProvider.get(), credentialRepositoryProvider.get(), appPreferenceProvider.get());
  }

  public static CommonUserEditViewModel_Factory create(Provider<Context> contextProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ServerHolder> serverHolderProvider,
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<AppPreference> appPreferenceProvider) {
    return new CommonUserEditViewModel_Factory(contextProvider, userRepositoryProvider, serverHolderProvider, credentialRepositoryProvider, appPreferenceProvider);
  }

  /**
   * Passes the arguments straight to the constructor, with the state first.
   */
  public static CommonUserEditViewModel newInstance(CommonEditViewState state, Context context,
      UserRepository userRepository, ServerHolder serverHolder,
      CredentialRepository credentialRepository, AppPreference appPreference) {
    return new CommonUserEditViewModel(state, context, userRepository, serverHolder, credentialRepository, appPreference);
  }
}
