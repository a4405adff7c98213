/*
 * Adapts FingerprintManagerViewModel_Factory to AssistedViewModelFactory, so a Mavericks state can
 * be turned into a FingerprintManagerViewModel.
 */
package com.privovio.identification.ui.fingerprint;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class FingerprintManagerViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final FingerprintManagerViewModel_Factory delegateFactory;

  FingerprintManagerViewModel_Factory_Impl(FingerprintManagerViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MavericksViewModel create(MvRxState state) {
    // The cast throws ClassCastException unless the state is a FingerprintManagerState, so this
    // adapter must be used only for that view model.
    return create((FingerprintManagerState) state);
  }

  public FingerprintManagerViewModel create(FingerprintManagerState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      FingerprintManagerViewModel_Factory delegateFactory) {
    // Wraps one adapter in an InstanceFactory, so the returned provider hands back that same
    // object every time.
    return InstanceFactory.create(new FingerprintManagerViewModel_Factory_Impl(delegateFactory));
  }
}
