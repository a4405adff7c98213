/*
 * Adapts DoubleBadgeViewModel_Factory to AssistedViewModelFactory, so Mavericks code holding only
 * an MvRxState can get a DoubleBadgeViewModel. The generic create casts the state and forwards it
 * to the typed create, which delegates to the factory.
 */
package com.ui.access.ui.device.details.doublebadge;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class DoubleBadgeViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final DoubleBadgeViewModel_Factory delegateFactory;

  DoubleBadgeViewModel_Factory_Impl(DoubleBadgeViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MavericksViewModel create(MvRxState state) {
    // The cast throws ClassCastException if the state is not a DoubleBadgeState.
    return create((DoubleBadgeState) state);
  }

  public DoubleBadgeViewModel create(DoubleBadgeState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      DoubleBadgeViewModel_Factory delegateFactory) {
    // Wraps one adapter in an InstanceFactory, so the provider hands back that same adapter on
    // each get.
    return InstanceFactory.create(new DoubleBadgeViewModel_Factory_Impl(delegateFactory));
  }
}
