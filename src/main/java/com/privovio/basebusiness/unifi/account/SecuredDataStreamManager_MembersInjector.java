/*
 * Writes the three injected dependencies into the fields of an existing SecuredDataStreamManager.
 * injectMembers pulls one value from each stored provider and passes it to the matching static
 * setter. SecuredDataStreamManager_Factory calls those same setters directly after construction,
 * so both paths assign the fields in the same order.
 */
package com.privovio.basebusiness.unifi.account;

import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.data.dao.LoggedInSSOAccountDao;
import com.privovio.data.dao.SSOAccountDao;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SecuredDataStreamManager_MembersInjector implements MembersInjector<SecuredDataStreamManager> {
  private final Provider<SSOAccountDao> ssoAccountDaoProvider;

  private final Provider<LoggedInSSOAccountDao> loggedInSSOAccountDaoProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  /**
   * Private, so instances come only from create().
   */
  private SecuredDataStreamManager_MembersInjector(Provider<SSOAccountDao> ssoAccountDaoProvider,
      Provider<LoggedInSSOAccountDao> loggedInSSOAccountDaoProvider,
      Provider<AppPreference> appPreferenceProvider) {
    this.ssoAccountDaoProvider = ssoAccountDaoProvider;
    this.loggedInSSOAccountDaoProvider = loggedInSSOAccountDaoProvider;
    this.appPreferenceProvider = appPreferenceProvider;
  }

  public static MembersInjector<SecuredDataStreamManager> create(
      Provider<SSOAccountDao> ssoAccountDaoProvider,
      Provider<LoggedInSSOAccountDao> loggedInSSOAccountDaoProvider,
      Provider<AppPreference> appPreferenceProvider) {
    return new SecuredDataStreamManager_MembersInjector(ssoAccountDaoProvider, loggedInSSOAccountDaoProvider, appPreferenceProvider);
  }

  /**
   * Calling this on an already-injected manager replaces all three fields with whatever the
   * providers return now.
   */
  @Override
  public void injectMembers(SecuredDataStreamManager instance) {
    // Order is ssoAccountDao, then loggedInSSOAccountDao, then appPreference, which matters only
    // if a provider's get() has side effects.
    injectSsoAccountDao(instance, ssoAccountDaoProvider.get());
    injectLoggedInSSOAccountDao(instance, loggedInSSOAccountDaoProvider.get());
    injectAppPreference(instance, appPreferenceProvider.get());
  }

  /**
   * Assigns the field directly. The field therefore has to be visible from this class in the same
   * package, so it cannot be private.
   */
  public static void injectSsoAccountDao(SecuredDataStreamManager instance,
      SSOAccountDao ssoAccountDao) {
    instance.ssoAccountDao = ssoAccountDao;
  }

  /**
   * Overwrites any earlier value, and a null argument is stored as given.
   */
  public static void injectLoggedInSSOAccountDao(SecuredDataStreamManager instance,
      LoggedInSSOAccountDao loggedInSSOAccountDao) {
    instance.loggedInSSOAccountDao = loggedInSSOAccountDao;
  }

  /**
   * Shared with SecuredDataStreamManager_Factory.get(), so changing this field's name or type
   * affects both classes.
   */
  public static void injectAppPreference(SecuredDataStreamManager instance,
      AppPreference appPreference) {
    instance.appPreference = appPreference;
  }
}
