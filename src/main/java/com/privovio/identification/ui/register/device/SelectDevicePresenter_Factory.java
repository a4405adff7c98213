/*
 * Creates a SelectDevicePresenter in two stages. The constructor receives only the
 * TypeInDevicesView, and the other nine dependencies are then written into fields through the
 * static methods of SelectDevicePresenter_MembersInjector. All ten providers are held from
 * construction, and each get call asks every one of them again. The field steps run in the same
 * order as SelectDevicePresenter_MembersInjector.injectMembers, so both routes produce a presenter
 * set up the same way.
 */
package com.privovio.identification.ui.register.device;

import android.content.Context;

import com.privovio.basebusiness.preference.LocationPreference;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.baseservice.access.IAccessService;
import com.privovio.baseservice.location.ILocationService;
import com.privovio.identification.api.IdentificationRepository;
import com.privovio.identification.preference.IdentificationPreference;
import com.privovio.library.network.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectDevicePresenter_Factory implements Factory<SelectDevicePresenter> {
  /**
   * Only this provider feeds the constructor; the others serve field injection.
   */
  private final Provider<TypeInDevicesView> viewProvider;

  private final Provider<IdentificationRepository> identificationRepositoryProvider;

  /**
   * Supplies the fragment that injectActivity stores in the presenter's activity field.
   */
  private final Provider<SelectDeviceFragment> activityProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<IdentificationPreference> preferenceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AppToast> appToastProvider;

  private final Provider<LocationPreference> locationPreferenceProvider;

  private final Provider<IAccessService> accessServiceProvider;

  private final Provider<ILocationService> locationServiceProvider;

  public SelectDevicePresenter_Factory(Provider<TypeInDevicesView> viewProvider,
      Provider<IdentificationRepository> identificationRepositoryProvider,
      Provider<SelectDeviceFragment> activityProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<IdentificationPreference> preferenceProvider, Provider<Context> contextProvider,
      Provider<AppToast> appToastProvider, Provider<LocationPreference> locationPreferenceProvider,
      Provider<IAccessService> accessServiceProvider,
      Provider<ILocationService> locationServiceProvider) {
    this.viewProvider = viewProvider;
    this.identificationRepositoryProvider = identificationRepositoryProvider;
    this.activityProvider = activityProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.preferenceProvider = preferenceProvider;
    this.contextProvider = contextProvider;
    this.appToastProvider = appToastProvider;
    this.locationPreferenceProvider = locationPreferenceProvider;
    this.accessServiceProvider = accessServiceProvider;
    this.locationServiceProvider = locationServiceProvider;
  }

  @Override
  public SelectDevicePresenter get() {
    // The presenter exists with only its view before the lines below run, so its constructor
    // cannot rely on any of the injected fields.
    SelectDevicePresenter instance = newInstance(viewProvider.get());
    // Each of the nine steps below sets exactly one field, and leaving one out means this factory
    // never assigns that field.
    SelectDevicePresenter_MembersInjector.injectIdentificationRepository(instance, identificationRepositoryProvider.get());
    SelectDevicePresenter_MembersInjector.injectActivity(instance, activityProvider.get());
    SelectDevicePresenter_MembersInjector.injectNetworkManager(instance, networkManagerProvider.get());
    SelectDevicePresenter_MembersInjector.injectPreference(instance, preferenceProvider.get());
    SelectDevicePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    SelectDevicePresenter_MembersInjector.injectAppToast(instance, appToastProvider.get());
    SelectDevicePresenter_MembersInjector.injectLocationPreference(instance, locationPreferenceProvider.get());
    SelectDevicePresenter_MembersInjector.injectAccessService(instance, accessServiceProvider.get());
    SelectDevicePresenter_MembersInjector.injectLocationService(instance, locationServiceProvider.get());
    // Nothing here caches the result, so every get builds a new presenter.
    return instance;
  }

  /**
   * Static entry point that stores the ten providers without calling any of them.
   */
  public static SelectDevicePresenter_Factory create(Provider<TypeInDevicesView> viewProvider,
      Provider<IdentificationRepository> identificationRepositoryProvider,
      Provider<SelectDeviceFragment> activityProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<IdentificationPreference> preferenceProvider, Provider<Context> contextProvider,
      Provider<AppToast> appToastProvider, Provider<LocationPreference> locationPreferenceProvider,
      Provider<IAccessService> accessServiceProvider,
      Provider<ILocationService> locationServiceProvider) {
    return new SelectDevicePresenter_Factory(viewProvider, identificationRepositoryProvider, activityProvider, networkManagerProvider, preferenceProvider, contextProvider, appToastProvider, locationPreferenceProvider, accessServiceProvider, locationServiceProvider);
  }

  /**
   * Builds the presenter with its view only. Callers who use this directly must set the injected
   * fields themselves, for instance through SelectDevicePresenter_MembersInjector.
   */
  public static SelectDevicePresenter newInstance(TypeInDevicesView view) {
    return new SelectDevicePresenter(view);
  }
}
