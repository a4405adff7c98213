/*
 * Fills the three injected fields of NfcCardListFragment (a scopes validator, a user profile
 * manager and a server holder) from the providers passed to the constructor. injectMembers takes
 * one value from each provider in that fixed order and hands it to a static inject method, which
 * writes it straight into the fragment's field. The static methods can also be called alone to set
 * one field. This class holds no instances itself, so whether values are shared across fragments
 * depends only on the providers.
 */
package com.privovio.identification.ui.nfcmanager.list;

import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.account.UserProfileManager;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * One injector serves any number of fragments; it keeps only the providers and no per-fragment
 * state.
 */
public final class NfcCardListFragment_MembersInjector implements MembersInjector<NfcCardListFragment> {
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private final Provider<UserProfileManager> userProfileManagerProvider;

  private final Provider<ServerHolder> serverHolderProvider;

  public NfcCardListFragment_MembersInjector(Provider<UniFiScopesValidator> uniFiScopesValidatorProvider, Provider<UserProfileManager> userProfileManagerProvider, Provider<ServerHolder> serverHolderProvider) {
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.userProfileManagerProvider = userProfileManagerProvider;
    this.serverHolderProvider = serverHolderProvider;
  }

  @Override
  public void injectMembers(NfcCardListFragment instance) {
    // Every call reads each provider again, so a fragment injected twice gets whatever the
    // providers return the second time.
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
    injectUserProfileManager(instance, userProfileManagerProvider.get());
    injectServerHolder(instance, serverHolderProvider.get());
  }

  /**
   * Writes the field directly, so the fragment's field must be visible from this package, not
   * private.
   */
  public static void injectUniFiScopesValidator(NfcCardListFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }

  public static void injectUserProfileManager(NfcCardListFragment instance,
      UserProfileManager userProfileManager) {
    instance.userProfileManager = userProfileManager;
  }

  public static void injectServerHolder(NfcCardListFragment instance, ServerHolder serverHolder) {
    instance.serverHolder = serverHolder;
  }
}
