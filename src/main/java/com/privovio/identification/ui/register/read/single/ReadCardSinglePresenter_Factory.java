/*
 * Builds a ReadCardSinglePresenter in two stages: the constructor takes only the view, then seven
 * further fields are written through the static setters of
 * ReadCardSinglePresenter_MembersInjector. The factory keeps one Provider per dependency and asks
 * each of them once per get call, so each call yields a new presenter with values drawn at that
 * moment. The device and args providers come from @Nullable module methods, so those fields may be
 * null. The view and session id are null-checked in their own factories.
 */
package com.privovio.identification.ui.register.read.single;

import android.content.Context;

import com.privovio.basebusiness.preference.LocationPreference;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.data.args.NfcAddArgs;
import com.privovio.data.models.device.Device;
import com.privovio.identification.api.IdentificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReadCardSinglePresenter_Factory implements Factory<ReadCardSinglePresenter> {
  private final Provider<ReadCardSingleView> viewProvider;

  private final Provider<IdentificationRepository> identificationRepositoryProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<AppToast> toastProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LocationPreference> locationPreferenceProvider;

  private final Provider<String> sessionIdProvider;

  private final Provider<NfcAddArgs> argsProvider;

  public ReadCardSinglePresenter_Factory(Provider<ReadCardSingleView> viewProvider,
      Provider<IdentificationRepository> identificationRepositoryProvider,
      Provider<Device> deviceProvider, Provider<AppToast> toastProvider,
      Provider<Context> contextProvider, Provider<LocationPreference> locationPreferenceProvider,
      Provider<String> sessionIdProvider, Provider<NfcAddArgs> argsProvider) {
    this.viewProvider = viewProvider;
    this.identificationRepositoryProvider = identificationRepositoryProvider;
    this.deviceProvider = deviceProvider;
    this.toastProvider = toastProvider;
    this.contextProvider = contextProvider;
    this.locationPreferenceProvider = locationPreferenceProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.argsProvider = argsProvider;
  }

  @Override
  public ReadCardSinglePresenter get() {
    // The view is the only constructor argument, so it is resolved first. The other fields are set
    // after construction, so inside the presenter's constructor they still hold their default
    // null.
    ReadCardSinglePresenter instance = newInstance(viewProvider.get());
    ReadCardSinglePresenter_MembersInjector.injectIdentificationRepository(instance, identificationRepositoryProvider.get());
    ReadCardSinglePresenter_MembersInjector.injectDevice(instance, deviceProvider.get());
    ReadCardSinglePresenter_MembersInjector.injectToast(instance, toastProvider.get());
    ReadCardSinglePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    ReadCardSinglePresenter_MembersInjector.injectLocationPreference(instance, locationPreferenceProvider.get());
    ReadCardSinglePresenter_MembersInjector.injectSessionId(instance, sessionIdProvider.get());
    ReadCardSinglePresenter_MembersInjector.injectArgs(instance, argsProvider.get());
    // Returned only after all seven setters have run, so callers receive a presenter with every
    // injected field assigned.
    return instance;
  }

  public static ReadCardSinglePresenter_Factory create(Provider<ReadCardSingleView> viewProvider,
      Provider<IdentificationRepository> identificationRepositoryProvider,
      Provider<Device> deviceProvider, Provider<AppToast> toastProvider,
      Provider<Context> contextProvider, Provider<LocationPreference> locationPreferenceProvider,
      Provider<String> sessionIdProvider, Provider<NfcAddArgs> argsProvider) {
    return new ReadCardSinglePresenter_Factory(viewProvider, identificationRepositoryProvider, deviceProvider, toastProvider, contextProvider, locationPreferenceProvider, sessionIdProvider, argsProvider);
  }

  /**
   * Calls the constructor with the view alone and skips field injection, so a presenter made only
   * through this method has none of the seven fields set.
   */
  public static ReadCardSinglePresenter newInstance(ReadCardSingleView view) {
    return new ReadCardSinglePresenter(view);
  }
}
