/*
 * Sets two fields on an AccountFragment, cameraHelper and appPreference, each from its own
 * Provider when injectMembers runs. The static inject methods assign one field from a value the
 * caller has already resolved, without touching the providers.
 */
package com.ui.app.ui.account;

import com.privovio.basebusiness.permission.CameraPermissionHelper;
import com.privovio.basebusiness.preference.AppPreference;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AccountFragment_MembersInjector implements MembersInjector<AccountFragment> {
  private final Provider<CameraPermissionHelper.Impl> cameraHelperProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  public AccountFragment_MembersInjector(Provider<CameraPermissionHelper.Impl> cameraHelperProvider,
      Provider<AppPreference> appPreferenceProvider) {
    this.cameraHelperProvider = cameraHelperProvider;
    this.appPreferenceProvider = appPreferenceProvider;
  }

  @Override
  public void injectMembers(AccountFragment instance) {
    // The camera helper is resolved and assigned before the preference. Each get() runs once per
    // call, so two fragments receive separate or shared objects according to the providers'
    // scoping.
    injectCameraHelper(instance, cameraHelperProvider.get());
    injectAppPreference(instance, appPreferenceProvider.get());
  }

  public static void injectCameraHelper(AccountFragment instance,
      CameraPermissionHelper.Impl cameraHelper) {
    instance.cameraHelper = cameraHelper;
  }

  public static void injectAppPreference(AccountFragment instance, AppPreference appPreference) {
    instance.appPreference = appPreference;
  }
}
