/*
 * Wraps QrCodeAuthViewModel_Factory behind AssistedViewModelFactory so that the untyped
 * create(MvRxState) can produce a QrCodeAuthViewModel. createFactoryProvider exposes the wrapper
 * as a Provider<Object>.
 */
package com.ui.app.ui.account;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class QrCodeAuthViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final QrCodeAuthViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    // Any other state type fails this cast with ClassCastException, while null passes through to
    // the delegate unchanged.
    return create((QrCodeAuthViewState) state);
  }

  QrCodeAuthViewModel_Factory_Impl(QrCodeAuthViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public QrCodeAuthViewModel create(QrCodeAuthViewState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      QrCodeAuthViewModel_Factory delegateFactory) {
    // The same wrapper instance is returned for every lookup.
    return InstanceFactory.create(new QrCodeAuthViewModel_Factory_Impl(delegateFactory));
  }
}
