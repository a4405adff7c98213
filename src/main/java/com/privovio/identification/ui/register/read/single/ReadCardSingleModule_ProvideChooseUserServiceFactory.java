/*
 * Supplies the ChooseUserService binding from a ReadCardSingleModule: get delegates to the static
 * provideChooseUserService, which calls the module's own method and rejects a null result.
 */
package com.privovio.identification.ui.register.read.single;

import com.privovio.baseservice.chooseuser.ChooseUserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReadCardSingleModule_ProvideChooseUserServiceFactory implements Factory<ChooseUserService> {
  private final ReadCardSingleModule module;

  public ReadCardSingleModule_ProvideChooseUserServiceFactory(ReadCardSingleModule module) {
    this.module = module;
  }

  @Override
  public ChooseUserService get() {
    return provideChooseUserService(module);
  }

  public static ReadCardSingleModule_ProvideChooseUserServiceFactory create(
      ReadCardSingleModule module) {
    return new ReadCardSingleModule_ProvideChooseUserServiceFactory(module);
  }

  public static ChooseUserService provideChooseUserService(ReadCardSingleModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // missing service fails here and is never stored in the fragment.
    return Preconditions.checkNotNullFromProvides(instance.provideChooseUserService());
  }
}
