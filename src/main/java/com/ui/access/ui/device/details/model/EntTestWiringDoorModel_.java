/*
 * Epoxy row model for one door, adding a door name, a canTest flag and a callback to
 * EntTestWiringDoorModel. Each setter first calls onMutation, then writes through the superclass
 * setter and returns this for chaining. addTo registers the model and records its state. The bind
 * hooks then check that the state has not changed since. equals, hashCode and toString all cover
 * the same three fields, so Epoxy's diff sees a change in any of them.
 */
package com.ui.access.ui.device.details.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

public class EntTestWiringDoorModel_ extends EntTestWiringDoorModel implements GeneratedModel<ViewBindingHolder>, EntTestWiringDoorModelBuilder {

  @Override
  public EntTestWiringDoorModelBuilder withId(CharSequence id) {
    // Routes the builder's withId through modelWithId so the concrete type comes back.
    return modelWithId(id);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Register first, then record the debug validation state, so the later bind checks have a
    // baseline.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object, final int position) {
    // Throws with this message if any of the three setters ran after addTo and before binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    // A second check after binding catches changes made while binding.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public EntTestWiringDoorModel_ doorName(String doorName) {
    // Mutation is checked before the name is written, so a model already added to a controller
    // can't be changed in place.
    onMutation();
    super.setDoorName(doorName);
    return this;
  }

  @Override
  public EntTestWiringDoorModel_ canTest(boolean canTest) {
    onMutation();
    // Same guard for the flag; a false value is stored as false, not dropped.
    super.setCanTest(canTest);
    return this;
  }

  @Override
  public EntTestWiringDoorModel_ callback(EntTestWiringDoorModel.Callback callback) {
    onMutation();
    // Same guard for the callback; null is accepted and stored.
    super.setCallback(callback);
    return this;
  }

  @Override
  public EntTestWiringDoorModel_ id(long id) {
    super.id(id);
    return this;
  }

  public EntTestWiringDoorModel_ modelWithId(
      CharSequence key) {
    // The CharSequence key is turned into Epoxy's long id by the superclass, so the same door key
    // gives the same id across rebuilds.
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EntTestWiringDoorModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EntTestWiringDoorModel_ that = (EntTestWiringDoorModel_) o;
    // Null-safe name check: both null counts as equal, and exactly one null does not.
    if (getDoorName() != null ? !getDoorName().equals(that.getDoorName()) : that.getDoorName() != null) {
      return false;
    }

    // Primitive boolean, compared directly.
    if (getCanTest() != that.getCanTest()) {
      return false;
    }

    // Callbacks compare through their own equals, which is identity unless the callback type
    // overrides it, so passing a new callback instance each build makes the row count as changed.
    if (getCallback() != null ? !getCallback().equals(that.getCallback()) : that.getCallback() != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The first field uses the multiplier 28629151 and the later fields use 31, with int overflow
    // wrapping. For example, with a base hash of 0, a null name, canTest true and a null callback,
    // the result goes 0, then 1, then 31.
    result = 28629151 * result + (getDoorName() != null ? getDoorName().hashCode() : 0);
    result = 31 * result + (getCanTest() ? 1 : 0);
    result = 31 * result + (getCallback() != null ? getCallback().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EntTestWiringDoorModel_{" +
        "doorName=" + getDoorName() +
        ", canTest=" + getCanTest() +
        ", callback=" + getCallback() +
        "}" + super.toString();
  }
}
