/*
 * Sets dependencies on an existing NfcCardTransferPresenter by assigning its fields directly.
 * injectMembers pulls one value from each of its four providers and assigns the repository, toast,
 * context and location preference in that order. nfcInfo has no provider here and is set only when
 * a caller invokes injectNfcInfo directly, as the presenter factory does. The static setters let
 * the factory reuse the same assignments without an injector instance.
 */
package com.privovio.identification.ui.nfcmanager.register.transfer;

import android.content.Context;

import com.privovio.basebusiness.preference.LocationPreference;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.data.models.nfc.NfcTransferResult;
import com.privovio.identification.api.IdentificationRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

public final class NfcCardTransferPresenter_MembersInjector implements MembersInjector<NfcCardTransferPresenter> {
  private final Provider<IdentificationRepository> identificationRepositoryProvider;

  private final Provider<AppToast> toastProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LocationPreference> locationPreferenceProvider;

  public NfcCardTransferPresenter_MembersInjector(Provider<IdentificationRepository> identificationRepositoryProvider, Provider<AppToast> toastProvider, Provider<Context> contextProvider, Provider<LocationPreference> locationPreferenceProvider) {
    this.identificationRepositoryProvider = identificationRepositoryProvider;
    this.toastProvider = toastProvider;
    this.contextProvider = contextProvider;
    this.locationPreferenceProvider = locationPreferenceProvider;
  }

  @Override
  public void injectMembers(NfcCardTransferPresenter instance) {
    // Each call takes a value from every provider; whether that is the same object each time
    // depends on how the providers are bound.
    injectIdentificationRepository(instance, identificationRepositoryProvider.get());
    injectToast(instance, toastProvider.get());
    injectContext(instance, contextProvider.get());
    injectLocationPreference(instance, locationPreferenceProvider.get());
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
   * Accepts null, matching the nullable transfer result provider, so the presenter's nfcInfo field
   * can end up null.
   */
  public static void injectNfcInfo(NfcCardTransferPresenter instance,
      @Nullable NfcTransferResult nfcInfo) {
    instance.nfcInfo = nfcInfo;
  }
}
