/*
 * Builds SsoTokenViewModel instances from a caller-supplied SsoTokenState plus a Context,
 * AuthHelper and AppToast taken from providers. create wraps the three providers, get fetches one
 * value from each at call time, and newInstance passes all four arguments straight to the view
 * model constructor.
 */
package com.ui.app.ui.authentication.sso.token;

import android.content.Context;

import com.privovio.basebusiness.unifi.AuthHelper;
import com.privovio.basebusiness.utils.AppToast;

import dagger.internal.Provider;

public final class SsoTokenViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<AuthHelper> authHelperProvider;

  private final Provider<AppToast> appToastProvider;

  private SsoTokenViewModel_Factory(Provider<Context> contextProvider,
      Provider<AuthHelper> authHelperProvider, Provider<AppToast> appToastProvider) {
    this.contextProvider = contextProvider;
    this.authHelperProvider = authHelperProvider;
    this.appToastProvider = appToastProvider;
  }

  /**
   * The state is not injected; it comes from the caller, here SsoTokenViewModel_Factory_Impl,
   * while the other three arguments are fetched anew on every call.
   */
  public SsoTokenViewModel get(SsoTokenState state) {
    return newInstance(state, contextProvider.get(), authHelperProvider.get(), appToastProvider.get());
  }

  public static SsoTokenViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AuthHelper> authHelperProvider, Provider<AppToast> appToastProvider) {
    return new SsoTokenViewModel_Factory(contextProvider, authHelperProvider, appToastProvider);
  }

  public static SsoTokenViewModel newInstance(SsoTokenState state, Context context,
      AuthHelper authHelper, AppToast appToast) {
    return new SsoTokenViewModel(state, context, authHelper, appToast);
  }
}
