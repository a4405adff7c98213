/*
 * Assisted Dagger factory for UserNfcCardViewModel: the caller supplies the initial view state,
 * while the Context is taken from the provider again on each get call. The constructor is private,
 * so create is the only way to build the factory, and newInstance does the plain construction.
 */
package com.privovio.user.ui.detail.nfc;

import android.content.Context;

import dagger.internal.Provider;

public final class UserNfcCardViewModel_Factory {
  private final Provider<Context> contextProvider;

  private UserNfcCardViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public UserNfcCardViewModel get(UserNfcCardViewState initialState) {
    return newInstance(initialState, contextProvider.get());
  }

  public static UserNfcCardViewModel_Factory create(Provider<Context> contextProvider) {
    return new UserNfcCardViewModel_Factory(contextProvider);
  }

  public static UserNfcCardViewModel newInstance(UserNfcCardViewState initialState, Context context) {
    return new UserNfcCardViewModel(initialState, context);
  }
}
