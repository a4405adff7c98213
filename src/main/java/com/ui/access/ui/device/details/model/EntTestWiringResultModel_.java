/*
 * Epoxy row model that adds a door name and a callback to EntTestWiringResultModel. Setters call
 * onMutation before writing through the superclass, so Epoxy can reject edits to a model it
 * already holds. addTo records the model's state for the pre-bind and post-bind checks. Both
 * fields take part in equals and hashCode, which drive Epoxy's decision to rebind the row.
 */
package com.ui.access.ui.device.details.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

public class EntTestWiringResultModel_ extends EntTestWiringResultModel implements GeneratedModel<ViewBindingHolder>, EntTestWiringResultModelBuilder {

  @Override
  public EntTestWiringResultModelBuilder withId(CharSequence id) {
    // Forwards to modelWithId so the builder call returns the concrete type.
    return modelWithId(id);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model, then records the baseline state for the bind-time validation.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object, final int position) {
    // Throws with this message if the name or callback changed after addTo and before binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    // Checks again after binding for changes made while binding.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public EntTestWiringResultModel_ doorName(String doorName) {
    // onMutation runs before the write, so the error names the right cause if the model is already
    // added; a null name is stored as given.
    onMutation();
    super.setDoorName(doorName);
    return this;
  }

  @Override
  public EntTestWiringResultModel_ callback(EntTestWiringResultModel.Callback callback) {
    onMutation();
    // Same guard for the callback; null is accepted.
    super.setCallback(callback);
    return this;
  }

  @Override
  public EntTestWiringResultModel_ id(long id) {
    super.id(id);
    return this;
  }

  public EntTestWiringResultModel_ modelWithId(
      CharSequence key) {
    // The CharSequence key is hashed by the superclass into the long id, so equal keys always map
    // to the same id.
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EntTestWiringResultModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EntTestWiringResultModel_ that = (EntTestWiringResultModel_) o;
    // Null-safe name check: two null names match, and one null with one non-null does not.
    if (getDoorName() != null ? !getDoorName().equals(that.getDoorName()) : that.getDoorName() != null) {
      return false;
    }

    // The callback is compared with its own equals, which means identity for most lambdas, so a
    // new callback instance each build marks the row as changed.
    if (getCallback() != null ? !getCallback().equals(that.getCallback()) : that.getCallback() != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // For example, with a base hash of 0, a null name and a null callback, the result is 0; with
    // name hash n and a null callback it is 31 times n, since 28629151 times 0 plus n gives n.
    // Overflow wraps.
    result = 28629151 * result + (getDoorName() != null ? getDoorName().hashCode() : 0);
    result = 31 * result + (getCallback() != null ? getCallback().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EntTestWiringResultModel_{" +
        "doorName=" + getDoorName() +
        ", callback=" + getCallback() +
        "}" + super.toString();
  }
}
