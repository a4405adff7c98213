/*
 * Chainable list item model for one device option row. Each setter calls onMutation and then
 * stores its value through the DeviceOptionsItemModel parent's setter. Each setter and id overload
 * returns this, so calls can be strung together in a controller. equals, hashCode and toString
 * cover optionsChooseType, name, count, the listener, layoutBg and showDivider on top of the
 * parent's state. addTo registers the model and records its state, and both bind hooks compare
 * that record with the current state, so the model must not change once it has been added.
 */
package com.ui.app.ui.main.devices.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ui.app.ui.main.devices.DisplayOptionsChooseType;
import com.privovio.library.epoxy.ViewBindingHolder;

public class DeviceOptionsItemModel_ extends DeviceOptionsItemModel implements GeneratedModel<ViewBindingHolder> {
  @Override
  public DeviceOptionsItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DeviceOptionsItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Same effect as id(CharSequence); the separate name gives another CharSequence overload that
   * returns this type for chaining.
   */
  public DeviceOptionsItemModel_ id_3(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DeviceOptionsItemModel_)) return false;
    if (!super.equals(o)) return false;
    DeviceOptionsItemModel_ that = (DeviceOptionsItemModel_) o;
    // Null-safe comparison: two nulls count as equal, and a null against a non-null does not.
    if (getOptionsChooseType() != null ? !getOptionsChooseType().equals(that.getOptionsChooseType()) : that.getOptionsChooseType() != null) return false;
    if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) return false;
    if (getCount() != that.getCount()) return false;
    // The listener counts only by whether it is set, so two models holding different non-null
    // listeners are equal here.
    if ((getCheckedChangeListener() == null) != (that.getCheckedChangeListener() == null)) return false;
    if (getLayoutBg() != null ? !getLayoutBg().equals(that.getLayoutBg()) : that.getLayoutBg() != null) return false;
    if (getShowDivider() != null ? !getShowDivider().equals(that.getShowDivider()) : that.getShowDivider() != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // 28629151 == 31^5
    result = 28629151 * result + (getOptionsChooseType() != null ? getOptionsChooseType().hashCode() : 0);
    result = 31 * result + (getName() != null ? getName().hashCode() : 0);
    result = 31 * result + getCount();
    // Adds 1 for a set listener and 0 otherwise, matching equals; swapping one non-null listener
    // for another leaves the hash unchanged.
    result = 31 * result + (getCheckedChangeListener() != null ? 1 : 0);
    result = 31 * result + (getLayoutBg() != null ? getLayoutBg().hashCode() : 0);
    result = 31 * result + (getShowDivider() != null ? getShowDivider().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DeviceOptionsItemModel_{" +
        "optionsChooseType=" + getOptionsChooseType() +
        ", name=" + getName() +
        ", count=" + getCount() +
        ", checkedChangeListener=" + getCheckedChangeListener() +
        ", layoutBg=" + getLayoutBg() +
        ", showDivider=" + getShowDivider() +
        "}" + super.toString();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After the base add, the model's current hash is recorded so the pre- and post-bind checks
    // have something to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
      final int position) {
    // Throws with this message if the hash now differs from the one taken in addTo, meaning a
    // field changed after the model was added.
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

  public DeviceOptionsItemModel_ optionsChooseType(DisplayOptionsChooseType optionsChooseType) {
    // onMutation comes first so the base model can reject a change to an already added model
    // before the field is touched.
    onMutation();
    super.setOptionsChooseType(optionsChooseType);
    return this;
  }

  public DeviceOptionsItemModel_ name(String name) {
    onMutation();
    super.setName(name);
    return this;
  }

  public DeviceOptionsItemModel_ count(int count) {
    onMutation();
    super.setCount(count);
    return this;
  }

  public DeviceOptionsItemModel_ checkedChangeListener(
      OnCheckedChangeListener checkedChangeListener) {
    onMutation();
    super.setCheckedChangeListener(checkedChangeListener);
    return this;
  }
}
