/*
 * Assigns the four injected fields of an existing CloudClientRepository, either all at once
 * through injectMembers using the stored providers or one at a time through the static inject
 * methods that CloudClientRepository_Factory calls. The static methods write straight to the
 * fields, so those fields cannot be private, and a second call simply overwrites the earlier
 * value. Each injectMembers call reads every provider again, in the order context, UniFiCore,
 * AppPreference, SecuredDataStreamManager.
 */
package com.privovio.basebusiness.unifi;

import android.content.Context;

import com.ui.unifi.core.base.UniFiCore;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.unifi.account.SecuredDataStreamManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloudClientRepository_MembersInjector implements MembersInjector<CloudClientRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<UniFiCore> uniFiCoreProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<SecuredDataStreamManager> securedDataStreamManagerProvider;

  public CloudClientRepository_MembersInjector(Provider<Context> contextProvider,
      Provider<UniFiCore> uniFiCoreProvider, Provider<AppPreference> appPreferenceProvider,
      Provider<SecuredDataStreamManager> securedDataStreamManagerProvider) {
    this.contextProvider = contextProvider;
    this.uniFiCoreProvider = uniFiCoreProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.securedDataStreamManagerProvider = securedDataStreamManagerProvider;
  }

  public static MembersInjector<CloudClientRepository> create(Provider<Context> contextProvider,
      Provider<UniFiCore> uniFiCoreProvider, Provider<AppPreference> appPreferenceProvider,
      Provider<SecuredDataStreamManager> securedDataStreamManagerProvider) {
    return new CloudClientRepository_MembersInjector(contextProvider, uniFiCoreProvider, appPreferenceProvider, securedDataStreamManagerProvider);
  }

  @Override
  public void injectMembers(CloudClientRepository instance) {
    injectContext(instance, contextProvider.get());
    injectUniFiCore(instance, uniFiCoreProvider.get());
    injectAppPreference(instance, appPreferenceProvider.get());
    injectSecuredDataStreamManager(instance, securedDataStreamManagerProvider.get());
  }

  /**
   * Plain field writes with no null check, so a null argument is stored as is and the field stays
   * null.
   */
  public static void injectContext(CloudClientRepository instance, Context context) {
    instance.context = context;
  }

  public static void injectUniFiCore(CloudClientRepository instance, UniFiCore uniFiCore) {
    instance.uniFiCore = uniFiCore;
  }

  public static void injectAppPreference(CloudClientRepository instance,
      AppPreference appPreference) {
    instance.appPreference = appPreference;
  }

  public static void injectSecuredDataStreamManager(CloudClientRepository instance,
      SecuredDataStreamManager securedDataStreamManager) {
    instance.securedDataStreamManager = securedDataStreamManager;
  }
}
