/*
 * Backs an Epoxy row that shows a single description string, rendered through a ViewBindingHolder.
 * The description setter calls onMutation before writing through the parent. addTo captures the
 * model's hash, and both bind hooks compare it again to catch changes made after the model was
 * added. equals and hashCode consider only the parent's state and the description.
 */
package com.privovio.basebusiness.ui.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

public class SimpleDescriptionModel_ extends SimpleDescriptionModel implements GeneratedModel<ViewBindingHolder>, SimpleDescriptionModelBuilder {
  @Override
  public SimpleDescriptionModelBuilder id_3(CharSequence key) {
    // Builder entry point. id_4 sets the same string id and returns the concrete type.
    return id_4(key);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object, final
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ViewBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public SimpleDescriptionModel_ description(String description) {
    onMutation();
    // Throws if the model is already in a controller, so set the description before adding.
    super.setDescription(description);
    return this;
  }

  @Override
  public SimpleDescriptionModel_ id(long id) {
    super.id(id);
    return this;
  }

  public SimpleDescriptionModel_ id_4(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SimpleDescriptionModel_)) return false;
    if (!super.equals(o)) return false;
    SimpleDescriptionModel_ that = (SimpleDescriptionModel_) o;
    // Null-safe: two null descriptions match, but null never matches a string.
    if (getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode() * 28629151;
    // Example: base hash 2 and a null description give 2 * 28629151 = 57258302.
    result += (getDescription() != null ? getDescription().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SimpleDescriptionModel_{"
        + "description=" + getDescription()
        + "}"
        + super.toString();
  }
}
