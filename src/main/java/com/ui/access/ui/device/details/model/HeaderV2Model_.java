/*
 * Generated Epoxy model for HeaderV2Model that adds chained setters for the device, the access
 * device name and a click listener. Each setter calls onMutation before the value changes, so
 * Epoxy can flag edits made after the model was added. addTo records the state, and the bind hooks
 * check it before and after binding. equals and hashCode cover the superclass state plus all three
 * fields, which is what Epoxy's diffing uses to choose which rows to rebind.
 */
package com.ui.access.ui.device.details.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.data.models.device.Device;
import com.privovio.library.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class HeaderV2Model_ extends HeaderV2Model implements GeneratedModel<ViewBindingHolder>, HeaderV2ModelBuilder {
  @Override
  public HeaderV2ModelBuilder id_3(CharSequence key) {
    // Forwards to id_4, so both id paths reach super.id(key).
    return id_4(key);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder viewBindingHolder,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder viewBindingHolder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ViewBindingHolder viewBindingHolder) {
    super.unbind(viewBindingHolder);
  }

  @Override
  public HeaderV2Model_ device(Device device) {
    onMutation();
    super.setDevice(device);
    return this;
  }

  @Override
  public HeaderV2Model_ accessDeviceName(String accessDeviceName) {
    onMutation();
    super.setAccessDeviceName(accessDeviceName);
    return this;
  }

  @Override
  public HeaderV2Model_ clickListener(Function0<Unit> clickListener) {
    onMutation();
    // The listener is written straight into the model's field, while the device and name go
    // through superclass setters.
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public HeaderV2Model_ id(long id) {
    super.id(id);
    return this;
  }

  public HeaderV2Model_ id_4(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HeaderV2Model_)) return false;
    if (!super.equals(o)) return false;
    HeaderV2Model_ that = (HeaderV2Model_) o;
    if ((getDevice() == null) != (that.getDevice() == null)) {
      return false;
    }
    if (getDevice() != null && !getDevice().equals(that.getDevice())) {
      return false;
    }
    if ((getAccessDeviceName() == null) != (that.getAccessDeviceName() == null)) {
      return false;
    }
    if (getAccessDeviceName() != null && !getAccessDeviceName().equals(that.getAccessDeviceName())) {
      return false;
    }
    // A listener present on only one side makes the models unequal; otherwise the listener's own
    // equals decides, which for a lambda without an override means only the same instance matches.
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Same field order as equals, with a null adding 0, so equal models produce equal hashes.
    result = 28629151 * result + (getDevice() != null ? getDevice().hashCode() : 0);
    result = 31 * result + (getAccessDeviceName() != null ? getAccessDeviceName().hashCode() : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The click listener is not printed, only the device and the access device name.
    return "HeaderV2Model_{" +
        "device=" + getDevice() +
        ", accessDeviceName=" + getAccessDeviceName() +
        "}" + super.toString();
  }
}
