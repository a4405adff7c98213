package com.privovio.user.ui.main.fragments.visitor.tab;

import com.privovio.basebusiness.preference.AppPreference;

import dagger.MembersInjector;

/**
 * Assigns the field directly, so the field must not be private.
 */
public final class VisitorsStatusTabFragment_MembersInjector implements MembersInjector<VisitorsStatusTabFragment> {
  public static void injectAppPreference(VisitorsStatusTabFragment instance,
      AppPreference appPreference) {
    instance.appPreference = appPreference;
  }
}
