/*
 * Provides an existing VisitorsStatusTabFragment with its AppPreference for Dagger. injectMembers
 * asks the stored provider for one value per call and passes it to the static injectAppPreference,
 * which assigns the fragment's appPreference field directly.
 */
package com.privovio.user.ui.main.fragments.visitor.tab;

import com.privovio.basebusiness.preference.AppPreference;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class VisitorsStatusTabFragment_MembersInjector implements MembersInjector<VisitorsStatusTabFragment> {
  private final Provider<AppPreference> appPreferenceProvider;

  public VisitorsStatusTabFragment_MembersInjector(Provider<AppPreference> appPreferenceProvider) {
    this.appPreferenceProvider = appPreferenceProvider;
  }

  @Override
  public void injectMembers(VisitorsStatusTabFragment instance) {
    injectAppPreference(instance, appPreferenceProvider.get());
  }

  public static void injectAppPreference(VisitorsStatusTabFragment instance,
      AppPreference appPreference) {
    instance.appPreference = appPreference;
  }
}
