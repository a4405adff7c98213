/*
 * Produces CloudClientRepository objects by calling its no-argument constructor and then filling
 * four fields (context, UniFiCore, AppPreference, SecuredDataStreamManager) through the static
 * setters of CloudClientRepository_MembersInjector. Because injection happens after construction,
 * the constructor itself cannot rely on any of those fields. create stores the providers, and get
 * repeats the construct-then-inject sequence on every call.
 */
package com.privovio.basebusiness.unifi;

import android.content.Context;

import com.ui.unifi.core.base.UniFiCore;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.unifi.account.SecuredDataStreamManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudClientRepository_Factory implements Factory<CloudClientRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<UniFiCore> uniFiCoreProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<SecuredDataStreamManager> securedDataStreamManagerProvider;

  public CloudClientRepository_Factory(Provider<Context> contextProvider,
      Provider<UniFiCore> uniFiCoreProvider, Provider<AppPreference> appPreferenceProvider,
      Provider<SecuredDataStreamManager> securedDataStreamManagerProvider) {
    this.contextProvider = contextProvider;
    this.uniFiCoreProvider = uniFiCoreProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.securedDataStreamManagerProvider = securedDataStreamManagerProvider;
  }

  @Override
  public CloudClientRepository get() {
    // The object is built first with none of its dependencies set by this factory; it is not
    // handed out until all four inject calls below have run.
    CloudClientRepository instance = newInstance();
    CloudClientRepository_MembersInjector.injectContext(instance, contextProvider.get());
    CloudClientRepository_MembersInjector.injectUniFiCore(instance, uniFiCoreProvider.get());
    CloudClientRepository_MembersInjector.injectAppPreference(instance, appPreferenceProvider.get());
    CloudClientRepository_MembersInjector.injectSecuredDataStreamManager(instance, securedDataStreamManagerProvider.get());
    return instance;
  }

  public static CloudClientRepository_Factory create(Provider<Context> contextProvider,
      Provider<UniFiCore> uniFiCoreProvider, Provider<AppPreference> appPreferenceProvider,
      Provider<SecuredDataStreamManager> securedDataStreamManagerProvider) {
    return new CloudClientRepository_Factory(contextProvider, uniFiCoreProvider, appPreferenceProvider, securedDataStreamManagerProvider);
  }

  /**
   * Returns a bare instance with none of the four dependencies assigned, so a caller using this
   * directly must inject them itself, for example through
   * CloudClientRepository_MembersInjector.injectMembers.
   */
  public static CloudClientRepository newInstance() {
    return new CloudClientRepository();
  }
}
