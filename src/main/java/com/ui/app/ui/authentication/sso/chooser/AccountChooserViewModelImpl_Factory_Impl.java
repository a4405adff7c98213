/*
 * Implements AccountChooserViewModelImpl.Factory by passing the SharedAccountHelper supplied at
 * create time straight to get on the wrapped factory, so the helper comes from the caller rather
 * than from a provider; createFactoryProvider wraps one adapter in a provider that returns that
 * instance.
 */
package com.ui.app.ui.authentication.sso.chooser;

import com.privovio.basebusiness.unifi.account.SharedAccountHelper;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class AccountChooserViewModelImpl_Factory_Impl implements AccountChooserViewModelImpl.Factory {
  private final AccountChooserViewModelImpl_Factory delegateFactory;

  AccountChooserViewModelImpl_Factory_Impl(AccountChooserViewModelImpl_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AccountChooserViewModelImpl create(SharedAccountHelper sharedAccountHelper) {
    return delegateFactory.get(sharedAccountHelper);
  }

  public static Provider<AccountChooserViewModelImpl.Factory> createFactoryProvider(
      AccountChooserViewModelImpl_Factory delegateFactory) {
    return InstanceFactory.create(new AccountChooserViewModelImpl_Factory_Impl(delegateFactory));
  }
}
