/*
 * Builds NfcCardRegisterViewModel instances from a caller-supplied NfcCardRegisterState plus three
 * provided dependencies: a Context, an identification repository and an identification preference
 * object. The constructor is private, so providers are fixed through create. get reads each
 * provider on every call and passes the state and the three values to newInstance, the one place
 * the view model constructor is called.
 */
package com.privovio.identification.ui.nfcmanager.register;

import android.content.Context;

import com.privovio.identification.api.IdentificationRepository;
import com.privovio.identification.preference.IdentificationPreference;

import dagger.internal.Provider;

public final class NfcCardRegisterViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<IdentificationRepository> identificationRepositoryProvider;

  private final Provider<IdentificationPreference> preferenceProvider;

  private NfcCardRegisterViewModel_Factory(Provider<Context> contextProvider,
      Provider<IdentificationRepository> identificationRepositoryProvider,
      Provider<IdentificationPreference> preferenceProvider) {
    this.contextProvider = contextProvider;
    this.identificationRepositoryProvider = identificationRepositoryProvider;
    this.preferenceProvider = preferenceProvider;
  }

  /**
   * Only the state varies per call. The other three arguments come fresh from their providers each
   * time.
   */
  public NfcCardRegisterViewModel get(NfcCardRegisterState state) {
    return newInstance(state, contextProvider.get(), identificationRepositoryProvider.get(), preferenceProvider.get());
  }

  public static NfcCardRegisterViewModel_Factory create(Provider<Context> contextProvider,
      Provider<IdentificationRepository> identificationRepositoryProvider,
      Provider<IdentificationPreference> preferenceProvider) {
    return new NfcCardRegisterViewModel_Factory(contextProvider, identificationRepositoryProvider, preferenceProvider);
  }

  /**
   * Argument order must match the view model constructor: state, context, repository, preference.
   */
  public static NfcCardRegisterViewModel newInstance(NfcCardRegisterState state, Context context,
      IdentificationRepository identificationRepository, IdentificationPreference preference) {
    return new NfcCardRegisterViewModel(state, context, identificationRepository, preference);
  }
}
