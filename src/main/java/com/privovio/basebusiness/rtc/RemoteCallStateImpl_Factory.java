package com.privovio.basebusiness.rtc;

import dagger.internal.Factory;

public final class RemoteCallStateImpl_Factory implements Factory<RemoteCallStateImpl> {
  @Override
  public RemoteCallStateImpl get() {
    return newInstance();
  }

  public static RemoteCallStateImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoteCallStateImpl newInstance() {
    return new RemoteCallStateImpl();
  }

  private static final class InstanceHolder {
    private static final RemoteCallStateImpl_Factory INSTANCE = new RemoteCallStateImpl_Factory();
  }
}
