/*
 * Adapts UelFloorMappingViewModel_Factory to the AssistedViewModelFactory interface, so code that
 * holds only that interface can create the view model from a state alone. The static create wraps
 * one adapter in an InstanceFactory, so every get on the returned provider hands back that same
 * adapter.
 */
package com.ui.access.ui.device.details.uel.mapping;

import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class UelFloorMappingViewModel_Factory_Impl implements AssistedViewModelFactory<UelFloorMappingViewModel, UelFloorMappingViewState> {
  private final UelFloorMappingViewModel_Factory delegateFactory;

  UelFloorMappingViewModel_Factory_Impl(UelFloorMappingViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UelFloorMappingViewModel create(UelFloorMappingViewState state) {
    return delegateFactory.get(state);
  }

  public static Provider<AssistedViewModelFactory<UelFloorMappingViewModel, UelFloorMappingViewState>> create(
      UelFloorMappingViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new UelFloorMappingViewModel_Factory_Impl(delegateFactory));
  }
}
