/*
 * Fills three fields of a UniFiAppUriResolverActivity from providers: the repository, the
 * preference store and the secured data stream manager. injectMembers reads each provider once per
 * call and hands the value to the matching static setter, in the order repository, preference,
 * stream manager.
 */
package com.ui.app.ui.uri;

import com.privovio.basebusiness.data.UniFiRepository;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.unifi.account.SecuredDataStreamManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UniFiAppUriResolverActivity_MembersInjector implements MembersInjector<UniFiAppUriResolverActivity> {
  private final Provider<UniFiRepository> uniFiRepositoryProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<SecuredDataStreamManager> securedDataStreamManagerProvider;

  public UniFiAppUriResolverActivity_MembersInjector(Provider<UniFiRepository> uniFiRepositoryProvider, Provider<AppPreference> appPreferenceProvider, Provider<SecuredDataStreamManager> securedDataStreamManagerProvider) {
    this.uniFiRepositoryProvider = uniFiRepositoryProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.securedDataStreamManagerProvider = securedDataStreamManagerProvider;
  }

  @Override
  public void injectMembers(UniFiAppUriResolverActivity instance) {
    // Each assignment happens right after its own provider call. If a provider throws, the fields
    // after it stay unset while the earlier ones are already written.
    injectUniFiRepository(instance, uniFiRepositoryProvider.get());
    injectAppPreference(instance, appPreferenceProvider.get());
    injectSecuredDataStreamManager(instance, securedDataStreamManagerProvider.get());
  }

  /**
   * Each static setter writes straight into the activity field, so that field must be visible from
   * this package. Calling a setter again replaces the earlier value.
   */
  public static void injectUniFiRepository(UniFiAppUriResolverActivity instance,
      UniFiRepository uniFiRepository) {
    instance.uniFiRepository = uniFiRepository;
  }

  public static void injectAppPreference(UniFiAppUriResolverActivity instance,
      AppPreference appPreference) {
    instance.appPreference = appPreference;
  }

  public static void injectSecuredDataStreamManager(UniFiAppUriResolverActivity instance,
      SecuredDataStreamManager securedDataStreamManager) {
    instance.securedDataStreamManager = securedDataStreamManager;
  }
}
