/*
 * Exposes the phone-number view model factory through the generic AssistedViewModelFactory
 * interface. The MvRxState overload casts the state to CallerAddPhoneNumberState before
 * delegating, so any other state class fails with ClassCastException. createFactoryProvider places
 * one adapter in an InstanceFactory, whose provider then hands back that same adapter every time.
 */
package com.ui.access.ui.device.details.caller.phone;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class CallerAddPhoneNumberViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final CallerAddPhoneNumberViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
      return create((CallerAddPhoneNumberState) state);
  }

  CallerAddPhoneNumberViewModel_Factory_Impl(
      CallerAddPhoneNumberViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public CallerAddPhoneNumberViewModel create(CallerAddPhoneNumberState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      CallerAddPhoneNumberViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CallerAddPhoneNumberViewModel_Factory_Impl(delegateFactory));
  }
}
