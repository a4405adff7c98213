/*
 * Epoxy-generated model that adds fluent setters, id overrides and bind-time validation on top of
 * DeviceTitleV2Model. Every setter calls onMutation before changing a field, which lets Epoxy
 * catch edits made after the model was added to a controller. The pre- and post-bind hooks compare
 * current state with the state recorded at addTo. equals and hashCode combine the superclass
 * result with title and device, so diffing treats a changed title or device as a changed model.
 */
package com.ui.access.ui.device.configure;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.data.models.device.Device;
import com.privovio.library.epoxy.ViewBindingHolder;

public class DeviceTitleV2Model_ extends DeviceTitleV2Model implements GeneratedModel<ViewBindingHolder>, DeviceTitleV2ModelBuilder {
  @Override
  public DeviceTitleV2ModelBuilder id_3(CharSequence key) {
    // Forwards to id(CharSequence), so the key is handled exactly like a normal string id and this
    // same model is returned.
    return id(key);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, so the state that is recorded for the later
    // validateStateHasNotChangedSinceAdded checks is the state at the moment of adding.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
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
  public DeviceTitleV2Model_ title(String title) {
    // onMutation comes before the assignment so that a change made after the model was added is
    // reported rather than silently bound.
    onMutation();
    this.title = title;
    return this;
  }

  @Override
  public DeviceTitleV2Model_ device(Device device) {
    onMutation();
    this.device = device;
    return this;
  }

  @Override
  public DeviceTitleV2Model_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DeviceTitleV2Model_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DeviceTitleV2Model_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DeviceTitleV2Model_ that = (DeviceTitleV2Model_) o;
    // Null-safe comparison: two null titles count as equal, while a null title and a non-null one
    // do not.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (device != null ? !device.equals(that.device) : that.device != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // A null field adds 0, so a model whose title or device is null still gets a hash that is
    // consistent with equals.
    result = 28629151 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (device != null ? device.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DeviceTitleV2Model_{"
        + "title=" + title
        + ", device=" + device
        + "}"
        + super.toString();
  }
}
