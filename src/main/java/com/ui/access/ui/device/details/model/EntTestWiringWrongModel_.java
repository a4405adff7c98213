/*
 * Epoxy row model that adds a door name and a callback to EntTestWiringWrongModel. Each setter
 * calls onMutation first, then writes through the superclass setter and returns this. addTo
 * records the state that the bind hooks check, so a model changed after being added fails at bind
 * time. equals and hashCode cover both fields, so Epoxy rebinds the row when either one differs.
 */
package com.ui.access.ui.device.details.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

public class EntTestWiringWrongModel_ extends EntTestWiringWrongModel implements GeneratedModel<ViewBindingHolder>, EntTestWiringWrongModelBuilder {

  @Override
  public EntTestWiringWrongModelBuilder withId(CharSequence id) {
    // Delegates to modelWithId to return the concrete model type from the builder call.
    return modelWithId(id);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model, then records a baseline for the validation done in the bind hooks.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object, final int position) {
    // Throws with this message if a setter ran between addTo and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    // A repeat check after binding, for changes made inside the bind code.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public EntTestWiringWrongModel_ doorName(String doorName) {
    // The mutation guard runs before the field changes; a null name is stored as given.
    onMutation();
    super.setDoorName(doorName);
    return this;
  }

  @Override
  public EntTestWiringWrongModel_ callback(EntTestWiringWrongModel.Callback callback) {
    onMutation();
    // Same guard for the callback; a null callback is accepted.
    super.setCallback(callback);
    return this;
  }

  @Override
  public EntTestWiringWrongModel_ id(long id) {
    super.id(id);
    return this;
  }

  public EntTestWiringWrongModel_ modelWithId(
      CharSequence key) {
    // The superclass hashes the key into the long id, which keeps row identity stable across
    // rebuilds.
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EntTestWiringWrongModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EntTestWiringWrongModel_ that = (EntTestWiringWrongModel_) o;
    // Two null names count as equal; exactly one null makes the models unequal.
    if (getDoorName() != null ? !getDoorName().equals(that.getDoorName()) : that.getDoorName() != null) {
      return false;
    }

    // Uses the callback's own equals, so two separately created callbacks usually differ even when
    // they behave alike.
    if (getCallback() != null ? !getCallback().equals(that.getCallback()) : that.getCallback() != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The first field is mixed in with 28629151 and the second with 31, and int overflow wraps
    // silently. For example, with a base hash of 1, a null name and a null callback, the result is
    // 31 times 28629151, taken modulo 2 to the 32nd.
    result = 28629151 * result + (getDoorName() != null ? getDoorName().hashCode() : 0);
    result = 31 * result + (getCallback() != null ? getCallback().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EntTestWiringWrongModel_{" +
        "doorName=" + getDoorName() +
        ", callback=" + getCallback() +
        "}" + super.toString();
  }
}
