/*
 * Defines the Epoxy list model for a doorbell preview, with four display fields: device type,
 * black, open access method and doorbell type value. The chained setters record a mutation before
 * they change a field. equals and hashCode cover all four fields on top of the parent's state,
 * which lets Epoxy compare models when it diffs a list. The bind hooks recompute that state so
 * Epoxy can detect changes made after the model was added.
 */
package com.ui.access.ui.device.details.da.doorbell;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

public class DoorbellPreviewModel_ extends DoorbellPreviewModel implements GeneratedModel<ViewBindingHolder>, DoorbellPreviewModelBuilder {
  @Override
  public DoorbellPreviewModelBuilder id_3(CharSequence id) {
    // Forwards to id_4 so that setting a CharSequence id through the builder interface still
    // returns this concrete model for further chaining.
    return id_4(id);
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The parent adds the model first, then addWithDebugValidation records its hash so
    // handlePreBind and handlePostBind have a baseline to compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
      final int position) {
    // Fails if any field changed between adding the model and binding it, because hashCode now
    // differs from the value recorded when the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    // The same check runs after binding, which catches a bind call that itself mutated the model.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public DoorbellPreviewModel_ deviceType(String deviceType) {
    // onMutation runs before the field changes so Epoxy can report an edit to a model that is
    // already in a controller. The other setters follow the same order.
    onMutation();
    super.setDeviceType(deviceType);
    return this;
  }

  @Override
  public DoorbellPreviewModel_ black(boolean black) {
    onMutation();
    super.setBlack(black);
    return this;
  }

  @Override
  public DoorbellPreviewModel_ openAccessMethod(boolean openAccessMethod) {
    onMutation();
    super.setOpenAccessMethod(openAccessMethod);
    return this;
  }

  @Override
  public DoorbellPreviewModel_ doorbellTypeValue(String doorbellTypeValue) {
    onMutation();
    super.setDoorbellTypeValue(doorbellTypeValue);
    return this;
  }

  @Override
  public DoorbellPreviewModel_ id(long id) {
    super.id(id);
    return this;
  }

  public DoorbellPreviewModel_ id_4(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DoorbellPreviewModel_)) {
      return false;
    }
    // The parent's state, such as the id, must match before the four fields here are compared.
    if (!super.equals(o)) {
      return false;
    }
    DoorbellPreviewModel_ that = (DoorbellPreviewModel_) o;
    // Null-safe comparison: two null device types are equal, and a null never equals a non-null
    // one.
    if (getDeviceType() == null ? that.getDeviceType() != null : !getDeviceType().equals(that.getDeviceType())) {
      return false;
    }
    if (getBlack() != that.getBlack()) {
      return false;
    }
    if (getOpenAccessMethod() != that.getOpenAccessMethod()) {
      return false;
    }
    if (getDoorbellTypeValue() == null ? that.getDoorbellTypeValue() != null : !getDoorbellTypeValue().equals(that.getDoorbellTypeValue())) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // 28629151 is 31 to the fifth power
    result = 28629151 * result + (getDeviceType() != null ? getDeviceType().hashCode() : 0);
    // A boolean adds 1 for true and 0 for false. With black=true and the other fields null or
    // false, this step gives 31*r+1 from the running r.
    result = 31 * result + (getBlack() ? 1 : 0);
    result = 31 * result + (getOpenAccessMethod() ? 1 : 0);
    result = 31 * result + (getDoorbellTypeValue() != null ? getDoorbellTypeValue().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The parent's toString is appended after the closing brace, so its fields appear after this
    // model's own four.
    return "DoorbellPreviewModel_{" +
        "deviceType=" + getDeviceType() +
        ", black=" + getBlack() +
        ", openAccessMethod=" + getOpenAccessMethod() +
        ", doorbellTypeValue=" + getDoorbellTypeValue() +
        "}" + super.toString();
  }
}
