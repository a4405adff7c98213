/*
 * Builds an NfcCardTransferPresenter in two steps. The view goes through the constructor, then
 * five further dependencies are set on the new object through the static setters of the
 * presenter's members injector. Each get() calls all six providers once and returns the presenter
 * it just built. Because the setters run after construction, the presenter's constructor cannot
 * use the repository, toast, context, location preference or nfcInfo; these are present only once
 * get() has finished.
 */
package com.privovio.identification.ui.nfcmanager.register.transfer;

import android.content.Context;

import com.privovio.basebusiness.preference.LocationPreference;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.data.models.nfc.NfcTransferResult;
import com.privovio.identification.api.IdentificationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NfcCardTransferPresenter_Factory implements Factory<NfcCardTransferPresenter> {
  private final Provider<NfcCardTransferView> viewProvider;

  private final Provider<IdentificationRepository> identificationRepositoryProvider;

  private final Provider<AppToast> toastProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LocationPreference> locationPreferenceProvider;

  private final Provider<NfcTransferResult> nfcInfoProvider;

  /**
   * Private; callers get a factory through create, which takes the same six providers in the same
   * order.
   */
  private NfcCardTransferPresenter_Factory(Provider<NfcCardTransferView> viewProvider,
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
    NfcCardTransferPresenter instance = newInstance(viewProvider.get());
    NfcCardTransferPresenter_MembersInjector.injectIdentificationRepository(instance, identificationRepositoryProvider.get());
    NfcCardTransferPresenter_MembersInjector.injectToast(instance, toastProvider.get());
    NfcCardTransferPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    NfcCardTransferPresenter_MembersInjector.injectLocationPreference(instance, locationPreferenceProvider.get());
    // nfcInfo is set here through the injector's static setter, although that injector's own
    // injectMembers does not set it. The value may be null, because its provider is marked
    // nullable.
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
   * Runs only the constructor step, so a presenter made here has none of the five injected fields
   * set until the injector's setters are applied.
   */
  public static NfcCardTransferPresenter newInstance(NfcCardTransferView view) {
    return new NfcCardTransferPresenter(view);
  }
}
