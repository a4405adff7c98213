/*
 * Adapts MfaViewModel_Factory to the MfaViewModel.Factory interface, so code holding that
 * interface can create view models from extras. createFactoryProvider wraps one adapter in a
 * provider that returns that same adapter every time.
 */
package com.privovio.basebusiness.mfa;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class MfaViewModel_Factory_Impl implements MfaViewModel.Factory {
  private final MfaViewModel_Factory delegateFactory;

  MfaViewModel_Factory_Impl(MfaViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MfaViewModel create(MfaActivityExtras mfaActivityExtras) {
    return delegateFactory.get(mfaActivityExtras);
  }

  public static Provider<MfaViewModel.Factory> createFactoryProvider(
      MfaViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new MfaViewModel_Factory_Impl(delegateFactory));
  }
}
