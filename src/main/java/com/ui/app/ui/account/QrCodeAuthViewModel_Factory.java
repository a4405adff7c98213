/*
 * Builds QrCodeAuthViewModel instances from a caller-supplied QrCodeAuthViewState plus a UniFiCore
 * and an AuthHelper, each held as a Provider. create stores the providers, and get resolves both
 * on every call and passes them with the state to newInstance, which calls the constructor.
 */
package com.ui.app.ui.account;

import com.ui.unifi.core.base.UniFiCore;
import com.privovio.basebusiness.unifi.AuthHelper;

import dagger.internal.Provider;

public final class QrCodeAuthViewModel_Factory {
  private final Provider<UniFiCore> unifiCoreProvider;

  private final Provider<AuthHelper> authHelperProvider;

  private QrCodeAuthViewModel_Factory(Provider<UniFiCore> unifiCoreProvider,
      Provider<AuthHelper> authHelperProvider) {
    this.unifiCoreProvider = unifiCoreProvider;
    this.authHelperProvider = authHelperProvider;
  }

  public QrCodeAuthViewModel get(QrCodeAuthViewState initialState) {
    // unifiCore is resolved before authHelper, which matches the constructor's parameter order.
    return newInstance(initialState, unifiCoreProvider.get(), authHelperProvider.get());
  }

  public static QrCodeAuthViewModel_Factory create(Provider<UniFiCore> unifiCoreProvider,
      Provider<AuthHelper> authHelperProvider) {
    return new QrCodeAuthViewModel_Factory(unifiCoreProvider, authHelperProvider);
  }

  public static QrCodeAuthViewModel newInstance(QrCodeAuthViewState initialState,
      UniFiCore unifiCore, AuthHelper authHelper) {
    return new QrCodeAuthViewModel(initialState, unifiCore, authHelper);
  }
}
