/*
 * Dagger factory that gets a ChooseUserService from ReadCardBatchModule on every get(), with no
 * caching.
 */
package com.privovio.identification.ui.register.read.batch;

import com.privovio.baseservice.chooseuser.ChooseUserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReadCardBatchModule_ProvideChooseUserServiceFactory implements Factory<ChooseUserService> {
  /**
   * The module whose provider method supplies each value.
   */
  private final ReadCardBatchModule module;

  public ReadCardBatchModule_ProvideChooseUserServiceFactory(ReadCardBatchModule module) {
    this.module = module;
  }

  @Override
  public ChooseUserService get() {
    return provideChooseUserService(module);
  }

  public static ReadCardBatchModule_ProvideChooseUserServiceFactory create(
      ReadCardBatchModule module) {
    return new ReadCardBatchModule_ProvideChooseUserServiceFactory(module);
  }

  public static ChooseUserService provideChooseUserService(ReadCardBatchModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers always receive a non-null service.
    return Preconditions.checkNotNullFromProvides(instance.provideChooseUserService());
  }
}
