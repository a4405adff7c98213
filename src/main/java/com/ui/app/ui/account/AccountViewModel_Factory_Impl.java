/*
 * Adapts AccountViewModel_Factory to the untyped AssistedViewModelFactory interface, so an
 * AccountViewModel can be built from a plain MvRxState and the wrapper can be offered as a
 * Provider<Object>.
 */
package com.ui.app.ui.account;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class AccountViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final AccountViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    // The cast throws ClassCastException for any other state type, while a null state passes the
    // cast and reaches the delegate.
    return create((AccountState) state);
  }

  AccountViewModel_Factory_Impl(AccountViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public AccountViewModel create(AccountState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      AccountViewModel_Factory delegateFactory) {
    // InstanceFactory hands back this single wrapper on every lookup, while each create call still
    // builds a new view model.
    return InstanceFactory.create(new AccountViewModel_Factory_Impl(delegateFactory));
  }
}
