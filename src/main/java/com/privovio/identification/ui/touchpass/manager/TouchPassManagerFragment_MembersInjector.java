/*
 * Populates three fields of a TouchPassManagerFragment, namely userProfileManager,
 * uniFiScopesValidator and serverHolder, from providers handed to the constructor. injectMembers
 * pulls one value from each provider per call, in that fixed order, and passes it to the matching
 * static setter, which only performs the field assignment.
 */
package com.privovio.identification.ui.touchpass.manager;

import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.account.UserProfileManager;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TouchPassManagerFragment_MembersInjector implements MembersInjector<TouchPassManagerFragment> {
  private final Provider<UserProfileManager> userProfileManagerProvider;

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private final Provider<ServerHolder> serverHolderProvider;

  /**
   * The three providers are stored without any null check; a null provider only surfaces as a
   * NullPointerException once injectMembers calls it.
   */
  public TouchPassManagerFragment_MembersInjector(Provider<UserProfileManager> userProfileManagerProvider, Provider<UniFiScopesValidator> uniFiScopesValidatorProvider, Provider<ServerHolder> serverHolderProvider) {
    this.userProfileManagerProvider = userProfileManagerProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.serverHolderProvider = serverHolderProvider;
  }

  @Override
  public void injectMembers(TouchPassManagerFragment instance) {
    // Order matters on failure: if the userProfileManager provider throws, neither of the later
    // fields is assigned.
    injectUserProfileManager(instance, userProfileManagerProvider.get());
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
    injectServerHolder(instance, serverHolderProvider.get());
  }

  public static void injectUserProfileManager(TouchPassManagerFragment instance,
      UserProfileManager userProfileManager) {
    instance.userProfileManager = userProfileManager;
  }

  public static void injectUniFiScopesValidator(TouchPassManagerFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }

  public static void injectServerHolder(TouchPassManagerFragment instance,
      ServerHolder serverHolder) {
    instance.serverHolder = serverHolder;
  }
}
