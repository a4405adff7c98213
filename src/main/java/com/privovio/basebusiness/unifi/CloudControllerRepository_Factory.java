/*
 * Builds CloudControllerRepository objects in two steps: newInstance() runs the no-argument
 * constructor, then get() fills four fields through the static setters of
 * CloudControllerRepository_MembersInjector. Because the fields are set only after construction,
 * the repository's constructor cannot rely on them.
 */
package com.privovio.basebusiness.unifi;

import android.content.Context;

import com.ui.unifi.core.base.UniFiCore;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.unifi.account.SecuredDataStreamManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CloudControllerRepository_Factory implements Factory<CloudControllerRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<UniFiCore> uniFiCoreProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<SecuredDataStreamManager> securedDataStreamManagerProvider;

  private CloudControllerRepository_Factory(Provider<Context> contextProvider,
      Provider<UniFiCore> uniFiCoreProvider, Provider<AppPreference> appPreferenceProvider,
      Provider<SecuredDataStreamManager> securedDataStreamManagerProvider) {
    this.contextProvider = contextProvider;
    this.uniFiCoreProvider = uniFiCoreProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.securedDataStreamManagerProvider = securedDataStreamManagerProvider;
  }

  @Override
  public CloudControllerRepository get() {
    // Construction comes first, so the injected fields are still unset at this point.
    CloudControllerRepository instance = newInstance();
    // Each setter receives a fresh provider value per get() call, in the order context, UniFiCore,
    // preference, then stream manager. These are the same static helpers the members injector
    // uses.
    CloudControllerRepository_MembersInjector.injectContext(instance, contextProvider.get());
    CloudControllerRepository_MembersInjector.injectUniFiCore(instance, uniFiCoreProvider.get());
    CloudControllerRepository_MembersInjector.injectAppPreference(instance, appPreferenceProvider.get());
    CloudControllerRepository_MembersInjector.injectSecuredDataStreamManager(instance, securedDataStreamManagerProvider.get());
    return instance;
  }

  public static CloudControllerRepository_Factory create(Provider<Context> contextProvider,
      Provider<UniFiCore> uniFiCoreProvider, Provider<AppPreference> appPreferenceProvider,
      Provider<SecuredDataStreamManager> securedDataStreamManagerProvider) {
    return new CloudControllerRepository_Factory(contextProvider, uniFiCoreProvider, appPreferenceProvider, securedDataStreamManagerProvider);
  }

  /**
   * Returns a bare repository whose four fields stay unset until something injects them.
   */
  public static CloudControllerRepository newInstance() {
    return new CloudControllerRepository();
  }
}
