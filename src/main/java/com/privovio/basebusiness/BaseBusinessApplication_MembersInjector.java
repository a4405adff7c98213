/*
 * Fills five fields on a BaseBusinessApplication that already exists, using values from Dagger
 * providers. injectMembers reads each provider once per call and passes the value to a static
 * setter. The setters can also be called on their own with values obtained elsewhere. The
 * application object is created outside this code, so these fields hold nothing until
 * injectMembers runs.
 */
package com.privovio.basebusiness;

import com.privovio.basebusiness.initializers.AppInitializers;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.preference.PermanentPreference;
import com.privovio.basebusiness.unifi.controller.scanner.DeviceScanner;
import com.privovio.basebusiness.unifi.uidb.UiDBUpdater;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BaseBusinessApplication_MembersInjector implements MembersInjector<BaseBusinessApplication> {
  private final Provider<AppInitializers> appInitializersProvider;

  private final Provider<DeviceScanner> deviceScannerProvider;

  private final Provider<UiDBUpdater.Impl> uidbUpdaterProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<PermanentPreference> permanentPreferenceProvider;

  /**
   * Public, unlike the factories' constructors, so the injector can be built directly; the
   * providers are only stored and none is called here.
   */
  public BaseBusinessApplication_MembersInjector(Provider<AppInitializers> appInitializersProvider,
      Provider<DeviceScanner> deviceScannerProvider,
      Provider<UiDBUpdater.Impl> uidbUpdaterProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<PermanentPreference> permanentPreferenceProvider) {
    this.appInitializersProvider = appInitializersProvider;
    this.deviceScannerProvider = deviceScannerProvider;
    this.uidbUpdaterProvider = uidbUpdaterProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.permanentPreferenceProvider = permanentPreferenceProvider;
  }

  @Override
  public void injectMembers(BaseBusinessApplication instance) {
    // Fields are set in this order. If a provider throws partway through, the fields already
    // assigned keep their new values and the rest keep whatever they held before, because nothing
    // is rolled back.
    injectAppInitializers(instance, appInitializersProvider.get());
    injectDeviceScanner(instance, deviceScannerProvider.get());
    injectUidbUpdater(instance, uidbUpdaterProvider.get());
    injectAppPreference(instance, appPreferenceProvider.get());
    injectPermanentPreference(instance, permanentPreferenceProvider.get());
  }

  public static void injectAppInitializers(BaseBusinessApplication instance,
      AppInitializers appInitializers) {
    // Writes the field directly, so appInitializers must stay non-private in
    // BaseBusinessApplication; the argument is stored as passed, with no null check.
    instance.appInitializers = appInitializers;
  }

  public static void injectDeviceScanner(BaseBusinessApplication instance,
      DeviceScanner deviceScanner) {
    instance.deviceScanner = deviceScanner;
  }

  public static void injectUidbUpdater(BaseBusinessApplication instance, UiDBUpdater.Impl uidbUpdater) {
    instance.uidbUpdater = uidbUpdater;
  }

  public static void injectAppPreference(BaseBusinessApplication instance,
      AppPreference appPreference) {
    instance.appPreference = appPreference;
  }

  public static void injectPermanentPreference(BaseBusinessApplication instance,
      PermanentPreference permanentPreference) {
    instance.permanentPreference = permanentPreference;
  }
}
