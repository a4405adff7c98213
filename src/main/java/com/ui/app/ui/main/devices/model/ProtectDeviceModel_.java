/*
 * Chainable list item model for one protect device row, built around a ProtectDeviceInfo. The
 * device and clickListener setters call onMutation and then store the value through the
 * ProtectDeviceModel parent; the setters and id overloads return this. equals, hashCode and
 * toString include the device, the listener, layoutBg and showDivider with the parent's state.
 * addTo records that state, and both bind hooks throw if it has since changed.
 */
package com.ui.app.ui.main.devices.model;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.data.models.device.ProtectDeviceInfo;
import com.privovio.library.epoxy.ViewBindingHolder;

public class ProtectDeviceModel_ extends ProtectDeviceModel implements GeneratedModel<ViewBindingHolder> {
  @Override
  public ProtectDeviceModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * CharSequence overload of id that returns this type so chaining continues.
   */
  public ProtectDeviceModel_ id_3(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ProtectDeviceModel_)) return false;
    if (!super.equals(o)) return false;
    ProtectDeviceModel_ that = (ProtectDeviceModel_) o;
    // Null-safe comparison: two nulls are equal, and a null against a non-null is not.
    if (getDevice() != null ? !getDevice().equals(that.getDevice()) : that.getDevice() != null) return false;
    // Compared with equals, not by nullness, so a new listener instance normally makes the models
    // unequal.
    if (getClickListener() != null ? !getClickListener().equals(that.getClickListener()) : that.getClickListener() != null) return false;
    if (getLayoutBg() != null ? !getLayoutBg().equals(that.getLayoutBg()) : that.getLayoutBg() != null) return false;
    if (getShowDivider() != null ? !getShowDivider().equals(that.getShowDivider()) : that.getShowDivider() != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // 28629151 == 31^5
    result = 28629151 * result + (getDevice() != null ? getDevice().hashCode() : 0);
    // The listener's own hash takes part, so replacing it after adding the model changes the
    // recorded state.
    result = 31 * result + (getClickListener() != null ? getClickListener().hashCode() : 0);
    result = 31 * result + (getLayoutBg() != null ? getLayoutBg().hashCode() : 0);
    result = 31 * result + (getShowDivider() != null ? getShowDivider().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ProtectDeviceModel_{" +
        "device=" + getDevice() +
        ", clickListener=" + getClickListener() +
        ", layoutBg=" + getLayoutBg() +
        ", showDivider=" + getShowDivider() +
        "}" + super.toString();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Stores the model's hash once it is in the controller, for the two bind checks below.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
      final int position) {
    // Throws if the state in hashCode changed between adding and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    // Throws if binding itself changed the model's state.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    super.unbind(object);
  }

  public ProtectDeviceModel_ device(ProtectDeviceInfo device) {
    // Called before the field changes, so a rejected change leaves the device untouched.
    onMutation();
    super.setDevice(device);
    return this;
  }

  public ProtectDeviceModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    super.setClickListener(clickListener);
    return this;
  }
}
