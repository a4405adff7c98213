/*
 * Builds SecuredDataStreamManager objects through field injection rather than constructor
 * arguments. get() creates a bare instance with the no-argument constructor. It then hands each of
 * the three dependencies to the static setters in SecuredDataStreamManager_MembersInjector, so the
 * two classes must agree on which fields exist.
 */
package com.privovio.basebusiness.unifi.account;

import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.data.dao.LoggedInSSOAccountDao;
import com.privovio.data.dao.SSOAccountDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SecuredDataStreamManager_Factory implements Factory<SecuredDataStreamManager> {
  private final Provider<SSOAccountDao> ssoAccountDaoProvider;

  private final Provider<LoggedInSSOAccountDao> loggedInSSOAccountDaoProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  /**
   * Private, so create() is the only way to obtain a factory.
   */
  private SecuredDataStreamManager_Factory(Provider<SSOAccountDao> ssoAccountDaoProvider,
      Provider<LoggedInSSOAccountDao> loggedInSSOAccountDaoProvider,
      Provider<AppPreference> appPreferenceProvider) {
    this.ssoAccountDaoProvider = ssoAccountDaoProvider;
    this.loggedInSSOAccountDaoProvider = loggedInSSOAccountDaoProvider;
    this.appPreferenceProvider = appPreferenceProvider;
  }

  @Override
  public SecuredDataStreamManager get() {
    // The constructor runs before any injected field is set, so SecuredDataStreamManager cannot
    // use these three dependencies while it is being constructed.
    SecuredDataStreamManager instance = newInstance();
    // Each get() call asks all three providers again, in this order, and every call returns a new
    // manager.
    SecuredDataStreamManager_MembersInjector.injectSsoAccountDao(instance, ssoAccountDaoProvider.get());
    SecuredDataStreamManager_MembersInjector.injectLoggedInSSOAccountDao(instance, loggedInSSOAccountDaoProvider.get());
    SecuredDataStreamManager_MembersInjector.injectAppPreference(instance, appPreferenceProvider.get());
    return instance;
  }

  public static SecuredDataStreamManager_Factory create(
      Provider<SSOAccountDao> ssoAccountDaoProvider,
      Provider<LoggedInSSOAccountDao> loggedInSSOAccountDaoProvider,
      Provider<AppPreference> appPreferenceProvider) {
    return new SecuredDataStreamManager_Factory(ssoAccountDaoProvider, loggedInSSOAccountDaoProvider, appPreferenceProvider);
  }

  /**
   * Returns an instance whose three injected fields have not been set by this factory, so callers
   * must fill them before use.
   */
  public static SecuredDataStreamManager newInstance() {
    return new SecuredDataStreamManager();
  }
}
