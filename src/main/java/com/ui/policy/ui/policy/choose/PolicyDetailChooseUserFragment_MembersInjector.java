package com.ui.policy.ui.policy.choose;

import com.privovio.basebusiness.preference.AppPreference;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Sets the screen's injected fields directly, as Dagger generates it.
 */
public final class PolicyDetailChooseUserFragment_MembersInjector implements MembersInjector<PolicyDetailChooseUserFragment> {
  private final Provider<AppPreference> appPreferenceProvider;

  public PolicyDetailChooseUserFragment_MembersInjector(Provider<AppPreference> appPreferenceProvider) {
    this.appPreferenceProvider = appPreferenceProvider;
  }

  public static MembersInjector<PolicyDetailChooseUserFragment> create(Provider<AppPreference> appPreferenceProvider) {
    return new PolicyDetailChooseUserFragment_MembersInjector(appPreferenceProvider);
  }

  @Override
  public void injectMembers(PolicyDetailChooseUserFragment instance) {
    injectAppPreference(instance, appPreferenceProvider.get());
  }

  public static void injectAppPreference(PolicyDetailChooseUserFragment instance, AppPreference appPreference) {
    instance.appPreference = appPreference;
  }
}
