package com.ui.policy.ui.policy.choose;

import com.privovio.basebusiness.preference.AppPreference;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Sets the screen's injected fields directly, as Dagger generates it.
 */
public final class PolicyCreateChooseUserFragment_MembersInjector implements MembersInjector<PolicyCreateChooseUserFragment> {
  private final Provider<AppPreference> appPreferenceProvider;

  public PolicyCreateChooseUserFragment_MembersInjector(Provider<AppPreference> appPreferenceProvider) {
    this.appPreferenceProvider = appPreferenceProvider;
  }

  public static MembersInjector<PolicyCreateChooseUserFragment> create(Provider<AppPreference> appPreferenceProvider) {
    return new PolicyCreateChooseUserFragment_MembersInjector(appPreferenceProvider);
  }

  @Override
  public void injectMembers(PolicyCreateChooseUserFragment instance) {
    injectAppPreference(instance, appPreferenceProvider.get());
  }

  public static void injectAppPreference(PolicyCreateChooseUserFragment instance, AppPreference appPreference) {
    instance.appPreference = appPreference;
  }
}
