/*
 * Writes the view model factory and the shared account helper straight into
 * AccountChooserFragment's fields through two static methods; injectMembers always throws
 * UnsupportedOperationException, so these static setters are the only working way to fill the
 * fragment.
 */
package com.ui.app.ui.authentication.sso.chooser;

import com.privovio.basebusiness.unifi.account.SharedAccountHelper;

import dagger.MembersInjector;

public final class AccountChooserFragment_MembersInjector implements MembersInjector<AccountChooserFragment> {
  // Members are injected through the static inject methods only.
  @Override
  public void injectMembers(AccountChooserFragment instance) {
    throw new UnsupportedOperationException();
  }

  public static void injectViewModelFactory(AccountChooserFragment instance,
      AccountChooserViewModelImpl.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSharedAccountHelper(AccountChooserFragment instance,
      SharedAccountHelper sharedAccountHelper) {
    instance.sharedAccountHelper = sharedAccountHelper;
  }
}
