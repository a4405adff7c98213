/*
 * Fills the four dependency fields of an already constructed CloudControllerRepository by plain
 * field assignment. injectMembers() pulls one value from each provider and routes it through the
 * static inject methods. The repository's factory also calls those methods directly, without
 * creating an injector. The fields have to be visible from this package, since they are written
 * without setters.
 */
package com.privovio.basebusiness.unifi;

import android.content.Context;

import com.ui.unifi.core.base.UniFiCore;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.unifi.account.SecuredDataStreamManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CloudControllerRepository_MembersInjector implements MembersInjector<CloudControllerRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<UniFiCore> uniFiCoreProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<SecuredDataStreamManager> securedDataStreamManagerProvider;

  private CloudControllerRepository_MembersInjector(Provider<Context> contextProvider,
      Provider<UniFiCore> uniFiCoreProvider, Provider<AppPreference> appPreferenceProvider,
      Provider<SecuredDataStreamManager> securedDataStreamManagerProvider) {
    this.contextProvider = contextProvider;
    this.uniFiCoreProvider = uniFiCoreProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.securedDataStreamManagerProvider = securedDataStreamManagerProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, because the constructor stays
   * private.
   */
  public static MembersInjector<CloudControllerRepository> create(
      Provider<Context> contextProvider, Provider<UniFiCore> uniFiCoreProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<SecuredDataStreamManager> securedDataStreamManagerProvider) {
    return new CloudControllerRepository_MembersInjector(contextProvider, uniFiCoreProvider, appPreferenceProvider, securedDataStreamManagerProvider);
  }

  @Override
  public void injectMembers(CloudControllerRepository instance) {
    injectContext(instance, contextProvider.get());
    injectUniFiCore(instance, uniFiCoreProvider.get());
    injectAppPreference(instance, appPreferenceProvider.get());
    injectSecuredDataStreamManager(instance, securedDataStreamManagerProvider.get());
  }

  /**
   * The static setters are static so a caller that already holds a value, such as the factory, can
   * set one field without an injector instance. Each does only a field write with no null check,
   * so passing null leaves the field null.
   */
  public static void injectContext(CloudControllerRepository instance, Context context) {
    instance.context = context;
  }

  public static void injectUniFiCore(CloudControllerRepository instance, UniFiCore uniFiCore) {
    instance.uniFiCore = uniFiCore;
  }

  public static void injectAppPreference(CloudControllerRepository instance,
      AppPreference appPreference) {
    instance.appPreference = appPreference;
  }

  public static void injectSecuredDataStreamManager(CloudControllerRepository instance,
      SecuredDataStreamManager securedDataStreamManager) {
    instance.securedDataStreamManager = securedDataStreamManager;
  }
}
