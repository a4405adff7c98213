/*
 * Sets the serverHolder and appToast fields of an EntDetailsFragment for Dagger. injectMembers
 * asks each stored provider for one value per call and passes it to the matching static injector.
 * Those injectors assign the fields directly, so they can also be called on their own with any
 * value.
 */
package com.ui.access.ui.device.details.ent;

import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EntDetailsFragment_MembersInjector implements MembersInjector<EntDetailsFragment> {
  @Override
  public void injectMembers(EntDetailsFragment instance) {
    // ServerHolder is written before AppToast; each provider's get() runs once per injectMembers
    // call, so any provider side effects happen in that order.
    injectServerHolder(instance, mServerHolderProvider.get());
    injectAppToast(instance, mAppToastProvider.get());
  }

  private final Provider<ServerHolder> mServerHolderProvider;

  private final Provider<AppToast> mAppToastProvider;

  /**
   * Both providers are kept as given and only queried later, inside injectMembers.
   */
  public EntDetailsFragment_MembersInjector(Provider<ServerHolder> mServerHolderProvider,
      Provider<AppToast>  mAppToastProvider) {
    this.mServerHolderProvider = mServerHolderProvider;
    this.mAppToastProvider = mAppToastProvider;
  }

  public static void injectServerHolder(EntDetailsFragment instance, ServerHolder serverHolder) {
    instance.serverHolder = serverHolder;
  }

  public static void injectAppToast(EntDetailsFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
