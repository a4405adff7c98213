/*
 * Builds a fully wired NfcCardTransferPresenter from six providers. Construction needs only the
 * view; the repository, toast, context, location preference and NFC result are then written into
 * fields through the static setters of NfcCardTransferPresenter_MembersInjector. Every get() asks
 * every provider again and returns a new presenter, so whether these objects are shared depends on
 * how each provider is scoped.
 */
package com.privovio.identification.ui.register.transfer;

import android.content.Context;

import com.privovio.basebusiness.preference.LocationPreference;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.data.models.nfc.NfcTransferResult;
import com.privovio.identification.api.IdentificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NfcCardTransferPresenter_Factory implements Factory<NfcCardTransferPresenter> {
  private final Provider<NfcCardTransferView> viewProvider;

  private final Provider<IdentificationRepository> identificationRepositoryProvider;

  private final Provider<AppToast> toastProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LocationPreference> locationPreferenceProvider;

  private final Provider<NfcTransferResult> nfcInfoProvider;

  public NfcCardTransferPresenter_Factory(Provider<NfcCardTransferView> viewProvider,
      Provider<IdentificationRepository> identificationRepositoryProvider,
      Provider<AppToast> toastProvider, Provider<Context> contextProvider,
      Provider<LocationPreference> locationPreferenceProvider,
      Provider<NfcTransferResult> nfcInfoProvider) {
    this.viewProvider = viewProvider;
    this.identificationRepositoryProvider = identificationRepositoryProvider;
    this.toastProvider = toastProvider;
    this.contextProvider = contextProvider;
    this.locationPreferenceProvider = locationPreferenceProvider;
    this.nfcInfoProvider = nfcInfoProvider;
  }

  @Override
  public NfcCardTransferPresenter get() {
    // The constructor runs before any field below is set, so code inside it can use the view but
    // would see the other five fields still null.
    NfcCardTransferPresenter instance = newInstance(viewProvider.get());
    NfcCardTransferPresenter_MembersInjector.injectIdentificationRepository(instance, identificationRepositoryProvider.get());
    NfcCardTransferPresenter_MembersInjector.injectToast(instance, toastProvider.get());
    NfcCardTransferPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    NfcCardTransferPresenter_MembersInjector.injectLocationPreference(instance, locationPreferenceProvider.get());
    // The NFC result is stored without a null check, so the presenter receives null whenever this
    // provider returns null.
    NfcCardTransferPresenter_MembersInjector.injectNfcInfo(instance, nfcInfoProvider.get());
    return instance;
  }

  public static NfcCardTransferPresenter_Factory create(Provider<NfcCardTransferView> viewProvider,
      Provider<IdentificationRepository> identificationRepositoryProvider,
      Provider<AppToast> toastProvider, Provider<Context> contextProvider,
      Provider<LocationPreference> locationPreferenceProvider,
      Provider<NfcTransferResult> nfcInfoProvider) {
    return new NfcCardTransferPresenter_Factory(viewProvider, identificationRepositoryProvider, toastProvider, contextProvider, locationPreferenceProvider, nfcInfoProvider);
  }

  /**
   * Exposes the bare constructor call, which leaves the five injected fields unset until the
   * static setters are applied.
   */
  public static NfcCardTransferPresenter newInstance(NfcCardTransferView view) {
    return new NfcCardTransferPresenter(view);
  }
}
