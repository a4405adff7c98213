/*
 * Epoxy row model that adds a confirmed count and a total count to EntTestWiringProgressModel.
 * Both setters call onMutation before writing, so a model already added to a controller can't
 * change in place. addTo records the state that the pre-bind and post-bind hooks validate against.
 * Both counts take part in equals and hashCode, so a change to either one makes Epoxy rebind the
 * row.
 */
package com.ui.access.ui.device.details.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

public class EntTestWiringProgressModel_ extends EntTestWiringProgressModel implements GeneratedModel<ViewBindingHolder>, EntTestWiringProgressModelBuilder {

  @Override
  public EntTestWiringProgressModelBuilder withId(CharSequence id) {
    // Routes withId through modelWithId so the concrete model type is returned.
    return modelWithId(id);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model, then records the state hash that the bind-time checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object, final int position) {
    // Throws with this message if a count changed between addTo and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    // Checks again after binding for changes made by the bind code itself.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public EntTestWiringProgressModel_ confirmedCount(int confirmedCount) {
    // Guarded by onMutation like every setter here; no range check is done, so negative counts or
    // a confirmed count above the total are stored as given.
    onMutation();
    super.setConfirmedCount(confirmedCount);
    return this;
  }

  @Override
  public EntTestWiringProgressModel_ totalCount(int totalCount) {
    onMutation();
    // Same guard for the total; zero is accepted and stored.
    super.setTotalCount(totalCount);
    return this;
  }

  @Override
  public EntTestWiringProgressModel_ id(long id) {
    super.id(id);
    return this;
  }

  public EntTestWiringProgressModel_ modelWithId(
      CharSequence key) {
    // The superclass hashes the key into the long id, so the same key keeps the same row identity.
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EntTestWiringProgressModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EntTestWiringProgressModel_ that = (EntTestWiringProgressModel_) o;
    // Plain int comparisons; both counts must match for the models to be equal.
    if (getConfirmedCount() != that.getConfirmedCount()) {
      return false;
    }

    if (getTotalCount() != that.getTotalCount()) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // For example, with a base hash of 0, 2 confirmed and 5 total, the result is 28629151 times 0
    // plus 2, which is 2, then 31 times 2 plus 5, which is 67; larger values wrap on int overflow.
    result = 28629151 * result + getConfirmedCount();
    result = 31 * result + getTotalCount();
    return result;
  }

  @Override
  public String toString() {
    return "EntTestWiringProgressModel_{" +
        "confirmedCount=" + getConfirmedCount() +
        ", totalCount=" + getTotalCount() +
        "}" + super.toString();
  }
}
