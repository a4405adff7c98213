/*
 * Builds LocalConsolesInfoRepoImpl by passing a LocalConsolesInfoDao from its single provider into
 * the constructor; newInstance() takes the DAO directly for callers that already have one.
 */
package com.privovio.basebusiness.unifi;

import com.privovio.data.dao.LocalConsolesInfoDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocalConsolesInfoRepoImpl_Factory implements Factory<LocalConsolesInfoRepoImpl> {
  private final Provider<LocalConsolesInfoDao> daoProvider;

  private LocalConsolesInfoRepoImpl_Factory(Provider<LocalConsolesInfoDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public LocalConsolesInfoRepoImpl get() {
    // The DAO provider is asked on every call, and each call constructs a new repository.
    return newInstance(daoProvider.get());
  }

  public static LocalConsolesInfoRepoImpl_Factory create(
      Provider<LocalConsolesInfoDao> daoProvider) {
    return new LocalConsolesInfoRepoImpl_Factory(daoProvider);
  }

  public static LocalConsolesInfoRepoImpl newInstance(LocalConsolesInfoDao dao) {
    return new LocalConsolesInfoRepoImpl(dao);
  }
}
