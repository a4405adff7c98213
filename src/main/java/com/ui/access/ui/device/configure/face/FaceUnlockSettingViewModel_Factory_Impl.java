/*
 * Adapts the face-unlock view-model factory to the AssistedViewModelFactory interface. The untyped
 * create casts the Mavericks state to FaceUnlockSettingViewState before delegating, so any other
 * state type throws ClassCastException. The static create wraps a single instance in an
 * InstanceFactory, whose Provider returns that instance on every get.
 */
package com.ui.access.ui.device.configure.face;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class FaceUnlockSettingViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final FaceUnlockSettingViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    return create((FaceUnlockSettingViewState) state);
  }

  FaceUnlockSettingViewModel_Factory_Impl(
      FaceUnlockSettingViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public FaceUnlockSettingViewModel create(FaceUnlockSettingViewState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> create(FaceUnlockSettingViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new FaceUnlockSettingViewModel_Factory_Impl(delegateFactory));
  }
}
