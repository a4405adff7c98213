/*
 * Creates AccountChooserViewModelImpl from a SharedAccountHelper the caller passes in; because the
 * factory holds no state, create hands out one shared instance kept in a nested holder class that
 * is initialised on first access.
 */
package com.ui.app.ui.authentication.sso.chooser;

import com.privovio.basebusiness.unifi.account.SharedAccountHelper;

public final class AccountChooserViewModelImpl_Factory {
  public AccountChooserViewModelImpl get(SharedAccountHelper sharedAccountHelper) {
    return newInstance(sharedAccountHelper);
  }

  public static AccountChooserViewModelImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccountChooserViewModelImpl newInstance(SharedAccountHelper sharedAccountHelper) {
    return new AccountChooserViewModelImpl(sharedAccountHelper);
  }

  private static final class InstanceHolder {
    static final AccountChooserViewModelImpl_Factory INSTANCE = new AccountChooserViewModelImpl_Factory();
  }
}
