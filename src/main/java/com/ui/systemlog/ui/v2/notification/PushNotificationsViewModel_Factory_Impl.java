/*
 * Adapts the typed factory to AssistedViewModelFactory: the interface create receives a generic
 * MvRxState, casts it and forwards it through the typed create to delegateFactory.get.
 * createFactoryProvider wraps one adapter in a Dagger InstanceFactory.
 */
package com.ui.systemlog.ui.v2.notification;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class PushNotificationsViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final PushNotificationsViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    // The cast throws ClassCastException if a state of any other type is passed.
    return create((PushNotificationsState)state);
  }

  PushNotificationsViewModel_Factory_Impl(PushNotificationsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public PushNotificationsViewModel create(
      PushNotificationsState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      PushNotificationsViewModel_Factory delegateFactory) {
    // InstanceFactory hands back this same adapter on every read, so all callers share one
    // delegate factory.
    return InstanceFactory.create(new PushNotificationsViewModel_Factory_Impl(delegateFactory));
  }
}
