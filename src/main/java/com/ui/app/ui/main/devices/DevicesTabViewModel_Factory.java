/*
 * Builds DevicesTabViewModel instances from a view state supplied by the caller plus a Context,
 * ServerHolder and AppController read from providers. create stores the three providers, get pulls
 * a value from each of them on every call, and newInstance passes everything to the constructor.
 */
package com.ui.app.ui.main.devices;

import android.content.Context;

import com.privovio.basebusiness.AppController;
import com.privovio.basebusiness.ServerHolder;

import dagger.internal.Provider;

public final class DevicesTabViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<ServerHolder> serverHolderProvider;

  private final Provider<AppController> appControllerProvider;

  /**
   * Private, so instances are obtained only through the static create.
   */
  private DevicesTabViewModel_Factory(Provider<Context> contextProvider,
      Provider<ServerHolder> serverHolderProvider,
      Provider<AppController> appControllerProvider) {
    this.contextProvider = contextProvider;
    this.serverHolderProvider = serverHolderProvider;
    this.appControllerProvider = appControllerProvider;
  }

  /**
   * The state cannot come from a provider, so the caller passes it in, and each call builds a new
   * view model.
   */
  public DevicesTabViewModel get(DevicesTabViewState state) {
    return newInstance(state, contextProvider.get(), serverHolderProvider.get(), appControllerProvider.get());
  }

  public static DevicesTabViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ServerHolder> serverHolderProvider,
      Provider<AppController> appControllerProvider) {
    return new DevicesTabViewModel_Factory(contextProvider, serverHolderProvider, appControllerProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold every dependency.
   */
  public static DevicesTabViewModel newInstance(DevicesTabViewState state, Context context,
      ServerHolder serverHolder, AppController appController) {
    return new DevicesTabViewModel(state, context, serverHolder, appController);
  }
}
