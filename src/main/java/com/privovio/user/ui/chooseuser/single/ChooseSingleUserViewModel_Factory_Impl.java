/*
 * Adapts the typed factory to the generic AssistedViewModelFactory. The untyped create casts the
 * state and forwards it to the typed create, which delegates to the wrapped factory.
 * createFactoryProvider wraps one new adapter in a provider that returns that same instance.
 */
package com.privovio.user.ui.chooseuser.single;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class ChooseSingleUserViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final ChooseSingleUserViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    return create((ChooseSingleUserState) state);
  }

  ChooseSingleUserViewModel_Factory_Impl(ChooseSingleUserViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public ChooseSingleUserViewModel create(ChooseSingleUserState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      ChooseSingleUserViewModel_Factory delegateFactory) {
    // InstanceFactory hands out this single adapter on every get.
    return InstanceFactory.create(new ChooseSingleUserViewModel_Factory_Impl(delegateFactory));
  }
}
