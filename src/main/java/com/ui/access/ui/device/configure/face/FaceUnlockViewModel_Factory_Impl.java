/*
 * Adapts FaceUnlockViewModel_Factory to AssistedViewModelFactory, whose create receives the
 * initial FaceUnlockViewState and forwards it to the delegate's get.
 */
package com.ui.access.ui.device.configure.face;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class FaceUnlockViewModel_Factory_Impl implements AssistedViewModelFactory<FaceUnlockViewModel, FaceUnlockViewState> {
  private final FaceUnlockViewModel_Factory delegateFactory;

  FaceUnlockViewModel_Factory_Impl(FaceUnlockViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FaceUnlockViewModel create(FaceUnlockViewState initialState) {
    return delegateFactory.get(initialState);
  }

  public static Provider<AssistedViewModelFactory<? extends MavericksViewModel<?>, ? extends MvRxState>> createFactoryProvider(
      FaceUnlockViewModel_Factory delegateFactory) {
    // InstanceFactory returns this one adapter on every get, and the wildcard return type lets it
    // be collected with factories for other view model and state types.
    return InstanceFactory.create(new FaceUnlockViewModel_Factory_Impl(delegateFactory));
  }
}
