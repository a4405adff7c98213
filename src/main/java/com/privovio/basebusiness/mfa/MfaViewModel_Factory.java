/*
 * Builds MfaViewModel instances from one value known only at call time, the MfaActivityExtras,
 * plus three injected services. It does not implement Dagger's Factory interface because get takes
 * that argument; MfaViewModel_Factory_Impl wraps it to serve MfaViewModel.Factory. create stores
 * the providers, and get reads them on each call before passing everything to the constructor.
 */
package com.privovio.basebusiness.mfa;

import com.ui.unifi.core.base.UniFiCore;
import com.privovio.basebusiness.unifi.AuthHelper;
import com.privovio.basebusiness.unifi.controller.connector.ConnectionManager;

import dagger.internal.Provider;

public final class MfaViewModel_Factory {
  private final Provider<AuthHelper> authHelperProvider;

  private final Provider<ConnectionManager> nvrConnectionManagerProvider;

  private final Provider<UniFiCore> unifiCoreProvider;

  private MfaViewModel_Factory(Provider<AuthHelper> authHelperProvider,
      Provider<ConnectionManager> nvrConnectionManagerProvider,
      Provider<UniFiCore> unifiCoreProvider) {
    this.authHelperProvider = authHelperProvider;
    this.nvrConnectionManagerProvider = nvrConnectionManagerProvider;
    this.unifiCoreProvider = unifiCoreProvider;
  }

  /**
   * The extras pass straight through as the first argument, so each view model gets the extras of
   * the call that made it, while the services come from the providers.
   */
  public MfaViewModel get(MfaActivityExtras extras) {
    return newInstance(extras, authHelperProvider.get(), nvrConnectionManagerProvider.get(), unifiCoreProvider.get());
  }

  public static MfaViewModel_Factory create(Provider<AuthHelper> authHelperProvider,
      Provider<ConnectionManager> nvrConnectionManagerProvider,
      Provider<UniFiCore> unifiCoreProvider) {
    return new MfaViewModel_Factory(authHelperProvider, nvrConnectionManagerProvider, unifiCoreProvider);
  }

  public static MfaViewModel newInstance(MfaActivityExtras extras, AuthHelper authHelper,
      ConnectionManager nvrConnectionManager, UniFiCore unifiCore) {
    return new MfaViewModel(extras, authHelper, nvrConnectionManager, unifiCore);
  }
}
