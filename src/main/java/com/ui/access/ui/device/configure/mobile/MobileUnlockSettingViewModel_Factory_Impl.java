/*
 * Adapts MobileUnlockSettingViewModel_Factory to AssistedViewModelFactory, so a
 * MobileUnlockSettingViewModel can be built from its initial MobileUnlockSettingViewState; create
 * forwards the state to the delegate's get.
 */
package com.ui.access.ui.device.configure.mobile;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class MobileUnlockSettingViewModel_Factory_Impl implements AssistedViewModelFactory<MobileUnlockSettingViewModel, MobileUnlockSettingViewState> {
  private final MobileUnlockSettingViewModel_Factory delegateFactory;

  MobileUnlockSettingViewModel_Factory_Impl(MobileUnlockSettingViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MobileUnlockSettingViewModel create(MobileUnlockSettingViewState initialState) {
    return delegateFactory.get(initialState);
  }

  public static Provider<AssistedViewModelFactory<? extends MavericksViewModel<?>, ? extends MvRxState>> createFactoryProvider(
      MobileUnlockSettingViewModel_Factory delegateFactory) {
    // InstanceFactory hands back this same adapter on every get; the wildcard return type lets it
    // share a collection with factories for other view model and state types.
    return InstanceFactory.create(new MobileUnlockSettingViewModel_Factory_Impl(delegateFactory));
  }
}
