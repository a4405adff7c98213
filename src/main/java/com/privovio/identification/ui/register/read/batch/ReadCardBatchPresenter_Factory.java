/*
 * Builds a ReadCardBatchPresenter in two stages. The constructor takes only the ReadCardBatchView,
 * and then six more dependencies are written into its fields through the static helpers of
 * ReadCardBatchPresenter_MembersInjector. Every get() makes a new presenter and asks each provider
 * once. newInstance covers only the first stage, so a presenter made by it alone has no injected
 * fields.
 */
package com.privovio.identification.ui.register.read.batch;

import android.content.Context;

import com.privovio.basebusiness.preference.LocationPreference;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.data.models.device.Device;
import com.privovio.identification.api.IdentificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReadCardBatchPresenter_Factory implements Factory<ReadCardBatchPresenter> {
  /**
   * The only dependency passed to the constructor; the other six arrive after construction.
   */
  private final Provider<ReadCardBatchView> viewProvider;

  private final Provider<IdentificationRepository> identificationRepositoryProvider;

  private final Provider<String> sessionIdProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<AppToast> toastProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LocationPreference> locationPreferenceProvider;

  public ReadCardBatchPresenter_Factory(Provider<ReadCardBatchView> viewProvider,
      Provider<IdentificationRepository> identificationRepositoryProvider,
      Provider<String> sessionIdProvider, Provider<Device> deviceProvider,
      Provider<AppToast> toastProvider, Provider<Context> contextProvider,
      Provider<LocationPreference> locationPreferenceProvider) {
    this.viewProvider = viewProvider;
    this.identificationRepositoryProvider = identificationRepositoryProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.deviceProvider = deviceProvider;
    this.toastProvider = toastProvider;
    this.contextProvider = contextProvider;
    this.locationPreferenceProvider = locationPreferenceProvider;
  }

  @Override
  public ReadCardBatchPresenter get() {
    // Construction comes first, so the presenter's constructor cannot use the repository, session
    // id, device, toast, context or location preference, because none is injected yet.
    ReadCardBatchPresenter instance = newInstance(viewProvider.get());
    ReadCardBatchPresenter_MembersInjector.injectIdentificationRepository(instance, identificationRepositoryProvider.get());
    ReadCardBatchPresenter_MembersInjector.injectSessionId(instance, sessionIdProvider.get());
    // The device is written as returned, so a null Device from its provider is stored unchanged.
    ReadCardBatchPresenter_MembersInjector.injectDevice(instance, deviceProvider.get());
    ReadCardBatchPresenter_MembersInjector.injectToast(instance, toastProvider.get());
    ReadCardBatchPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    ReadCardBatchPresenter_MembersInjector.injectLocationPreference(instance, locationPreferenceProvider.get());
    return instance;
  }

  /**
   * create only stores the providers, and nothing is fetched until get() runs.
   */
  public static ReadCardBatchPresenter_Factory create(Provider<ReadCardBatchView> viewProvider,
      Provider<IdentificationRepository> identificationRepositoryProvider,
      Provider<String> sessionIdProvider, Provider<Device> deviceProvider,
      Provider<AppToast> toastProvider, Provider<Context> contextProvider,
      Provider<LocationPreference> locationPreferenceProvider) {
    return new ReadCardBatchPresenter_Factory(viewProvider, identificationRepositoryProvider, sessionIdProvider, deviceProvider, toastProvider, contextProvider, locationPreferenceProvider);
  }

  public static ReadCardBatchPresenter newInstance(ReadCardBatchView view) {
    return new ReadCardBatchPresenter(view);
  }
}
