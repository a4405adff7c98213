package com.privovio.identification.ui.register.transfer;

import android.content.Context;

import com.privovio.basebusiness.preference.LocationPreference;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.data.models.nfc.NfcTransferResult;
import com.privovio.identification.api.IdentificationRepository;

import dagger.MembersInjector;

/**
 * Each method writes one presenter field directly, with no null check. The fields therefore cannot
 * be private, and they are only filled after construction.
 */
public final class NfcCardTransferPresenter_MembersInjector implements MembersInjector<NfcCardTransferPresenter> {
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
   * nfcInfo can arrive as null.
   */
  public static void injectNfcInfo(NfcCardTransferPresenter instance, NfcTransferResult nfcInfo) {
    instance.nfcInfo = nfcInfo;
  }
}
