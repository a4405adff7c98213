/*
 * Obtains the TypeInDevicesView from SelectDevicesModule by passing it the SelectDeviceFragment
 * taken from a provider. The result is the type SelectDevicePresenter_Factory hands to the
 * presenter's constructor. get asks the fragment provider on each call.
 */
package com.privovio.identification.ui.register.device;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectDevicesModule_ProvideTypeInDevicesViewFactory implements Factory<TypeInDevicesView> {
  private final SelectDevicesModule module;

  private final Provider<SelectDeviceFragment> activityProvider;

  public SelectDevicesModule_ProvideTypeInDevicesViewFactory(SelectDevicesModule module,
      Provider<SelectDeviceFragment> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public TypeInDevicesView get() {
    return provideTypeInDevicesView(module, activityProvider.get());
  }

  public static SelectDevicesModule_ProvideTypeInDevicesViewFactory create(
      SelectDevicesModule module, Provider<SelectDeviceFragment> activityProvider) {
    return new SelectDevicesModule_ProvideTypeInDevicesViewFactory(module, activityProvider);
  }

  public static TypeInDevicesView provideTypeInDevicesView(SelectDevicesModule instance,
      SelectDeviceFragment activity) {
    // A null from the module triggers NullPointerException in checkNotNullFromProvides, so a
    // presenter built by this route never gets a null view.
    return Preconditions.checkNotNullFromProvides(instance.provideTypeInDevicesView(activity));
  }
}
