/*
 * Wraps the header row model for Epoxy, adding chainable setters for the device, the access device
 * name and the click listener, along with value-based equality. Each setter calls onMutation
 * before it writes. addTo registers the model with debug validation, and the two bind hooks then
 * check that the model's state has not changed since it was recorded. hashCode feeds that check,
 * so equals and hashCode must cover every field a setter can change.
 */
package com.ui.access.ui.device.details.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.data.models.device.Device;
import com.privovio.library.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class HeaderModel_ extends HeaderModel
    implements GeneratedModel<ViewBindingHolder>, HeaderModelBuilder {
  /**
   * Satisfies the builder interface's string-key id by forwarding to id_4, so both entry points
   * set the key through the parent's id(CharSequence).
   */
  @Override
  public HeaderModelBuilder id_3(CharSequence key) {
    return id_4(key);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Captures the model's state so that handlePreBind and handlePostBind have something to
    // compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound."
        , position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public HeaderModel_ device(Device device) {
    onMutation();
    super.setDevice(device);
    return this;
  }

  @Override
  public HeaderModel_ accessDeviceName(String accessDeviceName) {
    onMutation();
    super.setAccessDeviceName(accessDeviceName);
    return this;
  }

  @Override
  public HeaderModel_ clickListener(Function0<Unit> clickListener) {
    // Writes the inherited field directly instead of through a setter; onMutation still runs
    // first.
    onMutation();
    super.clickListener = clickListener;
    return this;
  }

  @Override
  public HeaderModel_ id(long id) {
    super.id(id);
    return this;
  }

  public HeaderModel_ id_4(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HeaderModel_)) return false;
    if (!super.equals(o)) return false;
    HeaderModel_ that = (HeaderModel_) o;
    if (getDevice() != null ? !getDevice().equals(that.getDevice()) : that.getDevice() != null) return false;
    if (getAccessDeviceName() != null ? !getAccessDeviceName().equals(that.getAccessDeviceName()) : that.getAccessDeviceName() != null) return false;
    // Function0 values that do not override equals compare by identity, so a new lambda on each
    // build makes two otherwise equal headers differ.
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // 28629151 == 31^5
    result = 28629151 * result + (getDevice() != null ? getDevice().hashCode() : 0);
    result = 31 * result + (getAccessDeviceName() != null ? getAccessDeviceName().hashCode() : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "HeaderModel_{"
        + "device=" + getDevice()
        + ", accessDeviceName=" + getAccessDeviceName()
        + "}"
        + super.toString();
  }
}
