/*
 * Fills LocalAuthFragment's view model factory and toast fields through static methods that write
 * the fields directly; injectMembers always throws, so callers must use the static setters.
 */
package com.ui.app.ui.authentication.local;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;

public final class LocalAuthFragment_MembersInjector implements MembersInjector<LocalAuthFragment> {
  // Members are injected through the static inject methods only.
  @Override
  public void injectMembers(LocalAuthFragment instance) {
    throw new UnsupportedOperationException();
  }

  public static void injectViewModelFactory(LocalAuthFragment instance,
      LocalAuthViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAppToast(LocalAuthFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
