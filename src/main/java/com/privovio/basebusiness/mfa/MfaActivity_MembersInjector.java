package com.privovio.basebusiness.mfa;

import dagger.MembersInjector;

public final class MfaActivity_MembersInjector implements MembersInjector<MfaActivity> {
  // Members are injected only through the static inject methods.
  @Override
  public void injectMembers(MfaActivity instance) {
    throw new UnsupportedOperationException();
  }

  public static void injectFactory(MfaActivity instance, MfaViewModel.Factory factory) {
    // This writes the field directly, so MfaActivity.factory must stay non-private and non-final.
    instance.factory = factory;
  }
}
