/*
 * Lets code holding MfaDetailViewModel.Factory create detail view models by forwarding each create
 * call, with its MfaDetailData, to MfaDetailViewModel_Factory.get.
 */
package com.privovio.basebusiness.mfa.fragments.detail;

import com.privovio.basebusiness.mfa.model.MfaDetailData;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class MfaDetailViewModel_Factory_Impl implements MfaDetailViewModel.Factory {
  private final MfaDetailViewModel_Factory delegateFactory;

  MfaDetailViewModel_Factory_Impl(MfaDetailViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MfaDetailViewModel create(MfaDetailData mfaDetailData) {
    return delegateFactory.get(mfaDetailData);
  }

  public static Provider<MfaDetailViewModel.Factory> createFactoryProvider(
      MfaDetailViewModel_Factory delegateFactory) {
    // InstanceFactory returns this one adapter on every get, so all users of the provider share
    // it.
    return InstanceFactory.create(new MfaDetailViewModel_Factory_Impl(delegateFactory));
  }
}
