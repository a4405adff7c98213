/*
 * Creates an MfaDetailViewModel from an MfaDetailData argument and has no injected dependencies.
 */
package com.privovio.basebusiness.mfa.fragments.detail;

import com.privovio.basebusiness.mfa.model.MfaDetailData;

public final class MfaDetailViewModel_Factory {
  public MfaDetailViewModel_Factory() {
  }

  public MfaDetailViewModel get(MfaDetailData mfaDetailData) {
    return newInstance(mfaDetailData);
  }

  public static MfaDetailViewModel_Factory create() {
    // The holder class is loaded on first use, so the single shared factory is built lazily and
    // only once, and every create call returns it.
    return InstanceHolder.INSTANCE;
  }

  public static MfaDetailViewModel newInstance(MfaDetailData mfaDetailData) {
    return new MfaDetailViewModel(mfaDetailData);
  }

  private static final class InstanceHolder {
    static final MfaDetailViewModel_Factory INSTANCE = new MfaDetailViewModel_Factory();
  }
}
