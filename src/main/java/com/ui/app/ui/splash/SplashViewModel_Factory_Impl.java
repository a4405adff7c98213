/*
 * Adapts SplashViewModel_Factory to AssistedViewModelFactory, so a caller holding only an
 * MvRxState can obtain a SplashViewModel.
 */
package com.ui.app.ui.splash;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;

import dagger.internal.Provider;

public final class SplashViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final SplashViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    return create((SplashState) state);
  }

  SplashViewModel_Factory_Impl(SplashViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public SplashViewModel create(SplashState state) {
    return delegateFactory.get(state);
  }

  /**
   * Wraps a single Impl, so the provider returns that same instance on every get.
   */
  public static Provider<Object> create(SplashViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SplashViewModel_Factory_Impl(delegateFactory));
  }
}
