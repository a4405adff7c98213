/*
 * Implements LocalAuthViewModel.Factory by forwarding create to get on the wrapped
 * LocalAuthViewModel_Factory, and createFactoryProvider wraps one such adapter in a provider that
 * returns that single instance each time it is asked.
 */
package com.ui.app.ui.authentication.local;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class LocalAuthViewModel_Factory_Impl implements LocalAuthViewModel.Factory {
  private final LocalAuthViewModel_Factory delegateFactory;

  LocalAuthViewModel_Factory_Impl(LocalAuthViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LocalAuthViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<LocalAuthViewModel.Factory> createFactoryProvider(
      LocalAuthViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new LocalAuthViewModel_Factory_Impl(delegateFactory));
  }
}
