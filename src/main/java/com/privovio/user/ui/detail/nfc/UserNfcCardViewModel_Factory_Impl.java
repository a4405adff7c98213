/*
 * Adapts the typed factory to the AssistedViewModelFactory interface, so code that holds only an
 * MvRxState can still build this view model. createFactoryProvider wraps one adapter in an
 * InstanceFactory, so the provider returns that same instance every time.
 */
package com.privovio.user.ui.detail.nfc;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class UserNfcCardViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final UserNfcCardViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    // Casts and forwards to the typed create, so a state of any type other than
    // UserNfcCardViewState fails here with ClassCastException.
    return create((UserNfcCardViewState) state);
  }

  UserNfcCardViewModel_Factory_Impl(UserNfcCardViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public UserNfcCardViewModel create(UserNfcCardViewState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(UserNfcCardViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new UserNfcCardViewModel_Factory_Impl(delegateFactory));
  }
}
