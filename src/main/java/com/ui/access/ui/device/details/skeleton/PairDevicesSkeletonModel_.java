package com.ui.access.ui.device.details.skeleton;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

/**
 * Epoxy's generated model for PairDevicesSkeletonModel, the loading row of the paired devices list.
 */
public class PairDevicesSkeletonModel_ extends PairDevicesSkeletonModel
    implements GeneratedModel<ViewBindingHolder> {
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

  public PairDevicesSkeletonModel_ layoutBg(int layoutBg) {
    onMutation();
    super.setLayoutBg(layoutBg);
    return this;
  }

  @Override
  public PairDevicesSkeletonModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PairDevicesSkeletonModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PairDevicesSkeletonModel_)) return false;
    if (!super.equals(o)) return false;
    PairDevicesSkeletonModel_ that = (PairDevicesSkeletonModel_) o;
    return getLayoutBg() == that.getLayoutBg();
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + getLayoutBg();
    return result;
  }

  @Override
  public String toString() {
    return "PairDevicesSkeletonModel_{"
        + "layoutBg=" + getLayoutBg()
        + "}"
        + super.toString();
  }
}
