package com.ui.access.ui.base.select;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

/**
 * Epoxy's generated model for SelectDeviceViewSkeletonModel, the loading row of the device selection list.
 */
public class SelectDeviceViewSkeletonModel_ extends SelectDeviceViewSkeletonModel
    implements GeneratedModel<ViewBindingHolder>, SelectDeviceViewSkeletonModelBuilder {
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ViewBindingHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SelectDeviceViewSkeletonModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SelectDeviceViewSkeletonModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public String toString() {
    return "SelectDeviceViewSkeletonModel_{}" + super.toString();
  }
}
