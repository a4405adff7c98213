/*
 * Builds EditFloorV2ViewModel objects from a view state given by the caller plus an AppToast and a
 * LocationRepository taken from providers. Instances come only from create, since the constructor
 * is private. Each get call takes fresh values from both providers and passes them with the state
 * to newInstance, which calls the view model constructor. No Dagger factory interface is
 * implemented, because the state is only known when get is called.
 */
package com.ui.location.ui.floor.editv2;

import com.ui.location.api.LocationRepository;
import com.privovio.basebusiness.utils.AppToast;

import dagger.internal.Provider;

public final class EditFloorV2ViewModel_Factory {
  private final Provider<AppToast> appToastProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private EditFloorV2ViewModel_Factory(Provider<AppToast> appToastProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.appToastProvider = appToastProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  public EditFloorV2ViewModel get(EditFloorV2ViewState state) {
    return newInstance(state, appToastProvider.get(), locationRepositoryProvider.get());
  }

  public static EditFloorV2ViewModel_Factory create(Provider<AppToast> appToastProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new EditFloorV2ViewModel_Factory(appToastProvider, locationRepositoryProvider);
  }

  public static EditFloorV2ViewModel newInstance(EditFloorV2ViewState state, AppToast appToast,
      LocationRepository locationRepository) {
    return new EditFloorV2ViewModel(state, appToast, locationRepository);
  }
}
