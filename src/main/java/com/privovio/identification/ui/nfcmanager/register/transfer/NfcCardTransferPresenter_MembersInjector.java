package com.privovio.identification.ui.nfcmanager.register.transfer;

import android.content.Context;

import com.privovio.basebusiness.preference.LocationPreference;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.data.models.nfc.NfcTransferResult;
import com.privovio.identification.api.IdentificationRepository;

import dagger.MembersInjector;

import org.jetbrains.annotations.Nullable;

/**
 * These static setters assign presenter fields directly, so those fields must stay non-private.
 * Run them after construction.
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
   * Null is accepted here, matching the nullable transfer result provider.
   */
  public static void injectNfcInfo(NfcCardTransferPresenter instance,
      @Nullable NfcTransferResult nfcInfo) {
    instance.nfcInfo = nfcInfo;
  }
}
