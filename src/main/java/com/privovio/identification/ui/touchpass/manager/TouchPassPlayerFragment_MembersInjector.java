/*
 * Assigns the uniFiScopesValidator and userProfileManager fields of a TouchPassPlayerFragment
 * using providers captured at construction. Each injectMembers call asks both providers for a
 * value, validator first, and hands each value to its static setter. The setters do only a plain
 * field write and can be called on their own to set one field without touching the other.
 */
package com.privovio.identification.ui.touchpass.manager;

import com.privovio.basebusiness.account.UserProfileManager;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TouchPassPlayerFragment_MembersInjector implements MembersInjector<TouchPassPlayerFragment> {
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private final Provider<UserProfileManager> userProfileManagerProvider;

  public TouchPassPlayerFragment_MembersInjector(Provider<UniFiScopesValidator> uniFiScopesValidatorProvider, Provider<UserProfileManager> userProfileManagerProvider) {
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.userProfileManagerProvider = userProfileManagerProvider;
  }

  @Override
  public void injectMembers(TouchPassPlayerFragment instance) {
    // If this provider throws, userProfileManager is left unassigned.
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
    injectUserProfileManager(instance, userProfileManagerProvider.get());
  }

  public static void injectUniFiScopesValidator(TouchPassPlayerFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }

  public static void injectUserProfileManager(TouchPassPlayerFragment instance,
      UserProfileManager userProfileManager) {
    instance.userProfileManager = userProfileManager;
  }
}
