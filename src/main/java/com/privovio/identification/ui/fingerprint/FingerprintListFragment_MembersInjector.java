/*
 * Fills the two injected fields of a FingerprintListFragment. injectMembers pulls one value from
 * each provider and passes it to a static setter, which assigns the fragment's field directly. The
 * static setters do no work beyond that assignment, so they can also be called on their own to set
 * a single field without the providers.
 */
package com.privovio.identification.ui.fingerprint;

import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FingerprintListFragment_MembersInjector implements MembersInjector<FingerprintListFragment> {
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private final Provider<ServerHolder> serverHolderProvider;

  public FingerprintListFragment_MembersInjector(Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<ServerHolder> serverHolderProvider) {
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.serverHolderProvider = serverHolderProvider;
  }

  @Override
  public void injectMembers(FingerprintListFragment instance) {
    // get() runs at each injection, so the provider's binding decides whether every fragment
    // receives the same instance or a new one.
    FingerprintListFragment_MembersInjector.injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
    FingerprintListFragment_MembersInjector.injectServerHolder(instance, serverHolderProvider.get());
  }

  public static void injectUniFiScopesValidator(FingerprintListFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    // The field is written directly, so it must stay visible to this package; no null check is
    // made.
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }

  public static void injectServerHolder(FingerprintListFragment instance, ServerHolder serverHolder) {
    instance.serverHolder = serverHolder;
  }
}
