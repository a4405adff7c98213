/*
 * Adapts NotificationViewModel_Factory to the AssistedViewModelFactory interface. A caller holding
 * only a generic MvRxState can still get a NotificationViewModel, and the adapter can be handed
 * out wrapped in a provider.
 */
package com.ui.app.ui.main.dashboard.notification;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class NotificationViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final NotificationViewModel_Factory delegateFactory;

  NotificationViewModel_Factory_Impl(NotificationViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MavericksViewModel create(MvRxState state) {
    // The cast throws ClassCastException for a state of any other type. A null state passes the
    // cast and reaches the delegate.
    return create((NotificationViewState) state);
  }

  public NotificationViewModel create(NotificationViewState notificationViewState) {
    return delegateFactory.get(notificationViewState);
  }

  public static Provider<Object> createFactoryProvider(
      NotificationViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new NotificationViewModel_Factory_Impl(delegateFactory));
  }
}
