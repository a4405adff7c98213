/*
 * Adapts SelectLanguageViewModel_Factory to AssistedViewModelFactory so that an untyped MvRxState
 * can produce a SelectLanguageViewModel, and exposes the wrapper as a Provider<Object>.
 */
package com.ui.app.ui.apppreferences;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class SelectLanguageViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final SelectLanguageViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    // Any state other than a SelectLanguageState throws ClassCastException here, while null passes
    // the cast and reaches the delegate.
    return create((SelectLanguageState) state);
  }

  SelectLanguageViewModel_Factory_Impl(SelectLanguageViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public SelectLanguageViewModel create(SelectLanguageState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      SelectLanguageViewModel_Factory delegateFactory) {
    // The one wrapper created here is returned on every lookup.
    return InstanceFactory.create(new SelectLanguageViewModel_Factory_Impl(delegateFactory));
  }
}
