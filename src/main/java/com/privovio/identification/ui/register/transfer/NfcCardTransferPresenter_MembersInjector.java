/*
 * Fills the five dependencies of an existing NfcCardTransferPresenter that are not passed to its
 * constructor. injectMembers pulls one value from each stored provider and hands it to the
 * matching static setter, in the order repository, toast, context, location preference, NFC
 * result. The presenter factory calls the same static setters in the same order, so both paths
 * leave the presenter in the same state. The view is never touched here, since it arrives through
 * the constructor.
 */
package com.privovio.identification.ui.register.transfer;

import android.content.Context;

import com.privovio.basebusiness.preference.LocationPreference;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.data.models.nfc.NfcTransferResult;
import com.privovio.identification.api.IdentificationRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Each static method writes one presenter field directly, with no null check. The fields therefore cannot
 * be private, and they are only filled after construction.
 */
public final class NfcCardTransferPresenter_MembersInjector implements MembersInjector<NfcCardTransferPresenter> {
  private final Provider<IdentificationRepository> identificationRepositoryProvider;

  private final Provider<AppToast> toastProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LocationPreference> locationPreferenceProvider;

  private final Provider<NfcTransferResult> nfcInfoProvider;

  public NfcCardTransferPresenter_MembersInjector(
      Provider<IdentificationRepository> identificationRepositoryProvider,
      Provider<AppToast> toastProvider, Provider<Context> contextProvider,
      Provider<LocationPreference> locationPreferenceProvider,
      Provider<NfcTransferResult> nfcInfoProvider) {
    this.identificationRepositoryProvider = identificationRepositoryProvider;
    this.toastProvider = toastProvider;
    this.contextProvider = contextProvider;
    this.locationPreferenceProvider = locationPreferenceProvider;
    this.nfcInfoProvider = nfcInfoProvider;
  }

  /**
   * Each call asks every provider again and overwrites all five fields, so a second call replaces
   * whatever values the first one set.
   */
  @Override
  public void injectMembers(NfcCardTransferPresenter instance) {
    injectIdentificationRepository(instance, identificationRepositoryProvider.get());
    injectToast(instance, toastProvider.get());
    injectContext(instance, contextProvider.get());
    injectLocationPreference(instance, locationPreferenceProvider.get());
    injectNfcInfo(instance, nfcInfoProvider.get());
  }

  public static void injectIdentificationRepository(NfcCardTransferPresenter instance,
      IdentificationRepository identificationRepository) {
    instance.identificationRepository = identificationRepository;
  }

  public static void injectToast(NfcCardTransferPresenter instance, AppToast toast) {
    instance.toast = toast;
  }

  public static void injectContext(NfcCardTransferPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectLocationPreference(NfcCardTransferPresenter instance,
      LocationPreference locationPreference) {
    instance.locationPreference = locationPreference;
  }

  /**
   * Nothing here rejects a null NFC result; a null from the provider is stored unchanged.
   */
  public static void injectNfcInfo(NfcCardTransferPresenter instance, NfcTransferResult nfcInfo) {
    instance.nfcInfo = nfcInfo;
  }
}
