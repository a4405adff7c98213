package com.ui.app.ui.uri;

import com.privovio.basebusiness.data.UniFiRepository;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.unifi.account.SecuredDataStreamManager;

import dagger.MembersInjector;

/**
 * Each method sets one field directly. They are independent, so call order does not matter, but
 * all must run before the activity reads these fields.
 */
public final class UniFiAppUriResolverActivity_MembersInjector implements MembersInjector<UniFiAppUriResolverActivity> {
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
