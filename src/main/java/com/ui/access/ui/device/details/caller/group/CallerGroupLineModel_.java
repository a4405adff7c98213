/*
 * An Epoxy model that adds mutation guards and value-based equality on top of the base line model.
 * When the model is added to a controller, addTo registers it with debug validation, and both bind
 * hooks then check that its state has not changed since. The lineRes setter calls onMutation
 * before storing the value, so a change made after adding is caught. equals and hashCode include
 * lineRes, so two models differing only in that value are treated as different.
 */
package com.ui.access.ui.device.details.caller.group;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

public class CallerGroupLineModel_ extends CallerGroupLineModel implements GeneratedModel<ViewBindingHolder>, CallerGroupLineModelBuilder {
  public CallerGroupLineModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
      final int position) {
    // The state recorded when the model was added is compared with the current state; the message
    // tells which phase caught the change.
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
  public CallerGroupLineModel_ lineRes(Integer lineRes) {
    // Runs before the field changes, so a write made after addTo is reported rather than silently
    // altering a model already handed to the controller.
    onMutation();
    super.setLineRes(lineRes);
    return this;
  }

  @Override
  public CallerGroupLineModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CallerGroupLineModelBuilder id_3(CharSequence _sID) {
    // Returns the result of id_4, which sets a CharSequence key through the base id method.
    return id_4(_sID);
  }

  public CallerGroupLineModel_ id_4(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CallerGroupLineModel_)) return false;
    if (!super.equals(o)) return false;
    CallerGroupLineModel_ that = (CallerGroupLineModel_) o;
    // Null-safe comparison: two null lineRes values count as equal, and null versus non-null does
    // not.
    if ((getLineRes() != null ? !getLineRes().equals(that.getLineRes()) : that.getLineRes() != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The base hash is mixed with lineRes, using 0 for null, so models that are equal by equals
    // also share a hash.
    result = 28629151 * result + (getLineRes() != null ? getLineRes().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CallerGroupLineModel_{" +
        "lineRes=" + getLineRes() +
        "}" + super.toString();
  }
}
