/*
 * Writes the presenter's nine injected fields into an object that already exists, taking each
 * value from a provider held since construction. injectMembers runs the nine static injectors in a
 * fixed order and asks each provider once per call. Each static injector sets one field and needs
 * no injector instance, which is how SelectDevicePresenter_Factory.get reuses them right after
 * constructing the presenter with its view.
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

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectDevicePresenter_MembersInjector implements MembersInjector<SelectDevicePresenter> {
  /**
   * The providers are held without being resolved; nothing is fetched until injectMembers runs.
   */
  private final Provider<IdentificationRepository> identificationRepositoryProvider;

  private final Provider<SelectDeviceFragment> activityProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<IdentificationPreference> preferenceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AppToast> appToastProvider;

  private final Provider<LocationPreference> locationPreferenceProvider;

  private final Provider<IAccessService> accessServiceProvider;

  private final Provider<ILocationService> locationServiceProvider;

  /**
   * The constructor only stores the nine providers, so any error from a provider surfaces only
   * inside injectMembers.
   */
  public SelectDevicePresenter_MembersInjector(
      Provider<IdentificationRepository> identificationRepositoryProvider,
      Provider<SelectDeviceFragment> activityProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<IdentificationPreference> preferenceProvider, Provider<Context> contextProvider,
      Provider<AppToast> appToastProvider, Provider<LocationPreference> locationPreferenceProvider,
      Provider<IAccessService> accessServiceProvider,
      Provider<ILocationService> locationServiceProvider) {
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
  public void injectMembers(SelectDevicePresenter instance) {
    // The order matches SelectDevicePresenter_Factory.get. If a provider throws partway through,
    // the earlier fields stay set and the later ones are left untouched.
    injectIdentificationRepository(instance, identificationRepositoryProvider.get());
    injectActivity(instance, activityProvider.get());
    injectNetworkManager(instance, networkManagerProvider.get());
    injectPreference(instance, preferenceProvider.get());
    injectContext(instance, contextProvider.get());
    injectAppToast(instance, appToastProvider.get());
    injectLocationPreference(instance, locationPreferenceProvider.get());
    injectAccessService(instance, accessServiceProvider.get());
    // Calling injectMembers twice replaces every field with freshly fetched values.
    injectLocationService(instance, locationServiceProvider.get());
  }

  /**
   * Injects the given {@link IdentificationRepository} into the {@link SelectDevicePresenter#identificationRepository} field
   */
  public static void injectIdentificationRepository(SelectDevicePresenter instance,
      IdentificationRepository identificationRepository) {
    // The field is assigned directly, which requires it to be visible within this package, and the
    // value is stored as given, null included.
    instance.identificationRepository = identificationRepository;
  }

  /**
   * Injects the given {@link SelectDeviceFragment} into the {@link SelectDevicePresenter#activity} field
   */
  public static void injectActivity(SelectDevicePresenter instance, SelectDeviceFragment activity) {
    // Like the other injectors, this one overwrites the field without a null check, so a null
    // passed in is kept.
    instance.activity = activity;
  }

  /**
   * Injects the given {@link NetworkManager} into the {@link SelectDevicePresenter#networkManager} field
   */
  public static void injectNetworkManager(SelectDevicePresenter instance,
      NetworkManager networkManager) {
    // Like its siblings, this injector can be called on its own after construction to replace the
    // current value.
    instance.networkManager = networkManager;
  }

  /**
   * Injects the given {@link IdentificationPreference} into the {@link SelectDevicePresenter#preference} field
   */
  public static void injectPreference(SelectDevicePresenter instance,
      IdentificationPreference preference) {
    instance.preference = preference;
  }

  /**
   * Injects the given {@link Context} into the {@link SelectDevicePresenter#context} field
   */
  public static void injectContext(SelectDevicePresenter instance, Context context) {
    // The presenter keeps exactly the Context it is given, whichever kind the provider supplies.
    instance.context = context;
  }

  /**
   * Injects the given {@link AppToast} into the {@link SelectDevicePresenter#appToast} field
   */
  public static void injectAppToast(SelectDevicePresenter instance, AppToast appToast) {
    instance.appToast = appToast;
  }

  /**
   * Injects the given {@link LocationPreference} into the {@link SelectDevicePresenter#locationPreference} field
   */
  public static void injectLocationPreference(SelectDevicePresenter instance,
      LocationPreference locationPreference) {
    instance.locationPreference = locationPreference;
  }

  /**
   * Injects the given {@link IAccessService} into the {@link SelectDevicePresenter#accessService} field
   */
  public static void injectAccessService(SelectDevicePresenter instance,
      IAccessService accessService) {
    // When the value comes from SelectDevicesModule_ProvideAccessServiceFactory, it has already
    // been checked for null there.
    instance.accessService = accessService;
  }

  /**
   * Injects the given {@link ILocationService} into the {@link SelectDevicePresenter#locationService} field
   */
  public static void injectLocationService(SelectDevicePresenter instance,
      ILocationService locationService) {
    // When the value comes from SelectDevicesModule_ProvideLocationServiceFactory, a null result
    // has already been rejected before it reaches this method.
    instance.locationService = locationService;
  }
}
