/*
 * Supplies a ChooseUserService for Dagger by calling the module's provideChooseUserService. get()
 * and the static helper share one path, so each request calls the module again rather than reusing
 * an earlier result.
 */
package com.privovio.user.ui.visitor.add.general;

import com.privovio.baseservice.chooseuser.ChooseUserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VisitorAddFragmentModule_ProvideChooseUserServiceFactory implements Factory<ChooseUserService> {
  private final VisitorAddFragmentModule module;

  public VisitorAddFragmentModule_ProvideChooseUserServiceFactory(VisitorAddFragmentModule module) {
    this.module = module;
  }

  @Override
  public ChooseUserService get() {
    return provideChooseUserService(module);
  }

  public static VisitorAddFragmentModule_ProvideChooseUserServiceFactory create(
      VisitorAddFragmentModule module) {
    return new VisitorAddFragmentModule_ProvideChooseUserServiceFactory(module);
  }

  /**
   * Throws a NullPointerException if the module returns null, so a null service never reaches an
   * injection site.
   */
  public static ChooseUserService provideChooseUserService(VisitorAddFragmentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideChooseUserService());
  }
}
