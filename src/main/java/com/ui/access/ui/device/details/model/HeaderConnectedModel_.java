/*
 * Generated Epoxy model for HeaderConnectedModel that adds chained setters for the device, the
 * access device name and two click listeners, each reporting the change through onMutation first.
 * The device and name are stored through superclass setters, while both listeners are written
 * straight into fields on the model. addTo records the state for debug validation, and the bind
 * hooks confirm it has not changed since. equals and hashCode include both listeners, so Epoxy
 * rebinds the row when a listener instance changes.
 */
package com.ui.access.ui.device.details.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.data.models.device.UniFiDevice;
import com.privovio.library.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class HeaderConnectedModel_ extends HeaderConnectedModel implements GeneratedModel<ViewBindingHolder>, HeaderConnectedModelBuilder {
  @Override
  public HeaderConnectedModelBuilder id_3(CharSequence key) {
    // Forwards to id_4, so the builder path and the concrete path set the same id.
    return id_4(key);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state at add time, which the two bind hooks below compare against.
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
  public HeaderConnectedModel_ device(UniFiDevice device) {
    onMutation();
    super.setDevice(device);
    return this;
  }

  @Override
  public HeaderConnectedModel_ accessDeviceName(String accessDeviceName) {
    onMutation();
    super.setAccessDeviceName(accessDeviceName);
    return this;
  }

  // The camera detail's connected-hub row sets connectClickListener; the model declares it beside protectClickListener.
  public HeaderConnectedModel_ connectClickListener(Function0<Unit> connectClickListener) {
    // This setter has no @Override and is not declared in HeaderConnectedModelBuilder, so it can
    // only be chained from a HeaderConnectedModel_ reference.
    onMutation();
    this.connectClickListener = connectClickListener;
    return this;
  }

  @Override
  public HeaderConnectedModel_ protectClickListener(Function0<Unit> protectClickListener) {
    onMutation();
    // Assigns the field directly rather than through a superclass setter, the same way
    // connectClickListener does.
    this.protectClickListener = protectClickListener;
    return this;
  }

  @Override
  public HeaderConnectedModel_ id(long id) {
    super.id(id);
    return this;
  }

  public HeaderConnectedModel_ id_4(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HeaderConnectedModel_)) return false;
    if (!super.equals(o)) return false;
    HeaderConnectedModel_ that = (HeaderConnectedModel_) o;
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
    // Listeners are compared with their own equals; a lambda that does not override it only equals
    // itself, so passing a new instance on each build makes the model differ and forces a rebind.
    if ((connectClickListener == null) != (that.connectClickListener == null)) {
      return false;
    }
    if (connectClickListener != null ? !connectClickListener.equals(that.connectClickListener) : that.connectClickListener != null) {
      return false;
    }
    if ((protectClickListener == null) != (that.protectClickListener == null)) {
      return false;
    }
    if (protectClickListener != null ? !protectClickListener.equals(that.protectClickListener) : that.protectClickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Folds in the fields in the same order equals checks them, with a null adding 0, so equal
    // models hash alike.
    result = 28629151 * result + (getDevice() != null ? getDevice().hashCode() : 0);
    result = 31 * result + (getAccessDeviceName() != null ? getAccessDeviceName().hashCode() : 0);
    result = 31 * result + (connectClickListener != null ? connectClickListener.hashCode() : 0);
    result = 31 * result + (protectClickListener != null ? protectClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Both click listeners are left out of the printed text, though they do count in equals.
    return "HeaderConnectedModel_{" +
        "device=" + getDevice() +
        ", accessDeviceName=" + getAccessDeviceName() +
        "}" + super.toString();
  }
}
