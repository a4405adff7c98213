/*
 * Adds chainable setters, debug checks and value-based equality to GroupResourceModel, so an Epoxy
 * controller can tell when a row bound through a ViewBindingHolder has changed. Each setter calls
 * onMutation before it writes through the parent setter. addTo registers the model for debug
 * validation after the parent add, and the pre-bind and post-bind hooks then report any change
 * made after adding or during binding. equals and hashCode cover the checked, checkbox, name, type
 * resource, checkAble, layout background and divider values, but the change listener counts only
 * by whether it is present.
 */
package com.ui.location.ui.group;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

public class GroupResourceModel_ extends GroupResourceModel
    implements GeneratedModel<ViewBindingHolder> {
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Must run after the parent add: it records the model's state at add time, which both bind
    // hooks later compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
      final int position) {
    // Reports a change made between adding to the controller and this bind, using the state saved
    // in addTo.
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

  public GroupResourceModel_ checked(boolean checked) {
    // onMutation runs before the write so the base model can check the change against its added
    // state; every setter below keeps this order.
    onMutation();
    super.setChecked(checked);
    return this;
  }

  public GroupResourceModel_ showCheckBox(boolean showCheckBox) {
    onMutation();
    super.setShowCheckBox(showCheckBox);
    return this;
  }

  public GroupResourceModel_ name(String name) {
    onMutation();
    super.setName(name);
    return this;
  }

  public GroupResourceModel_ typeRes(Integer typeRes) {
    onMutation();
    super.setTypeRes(typeRes);
    return this;
  }

  public GroupResourceModel_ checkAble(boolean checkAble) {
    onMutation();
    super.setCheckAble(checkAble);
    return this;
  }

  public GroupResourceModel_ checkedChangeListener(
      OnCheckedChangeListener checkedChangeListener) {
    onMutation();
    super.setCheckedChangeListener(checkedChangeListener);
    return this;
  }

  @Override
  public GroupResourceModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GroupResourceModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GroupResourceModel_)) return false;
    if (!super.equals(o)) return false;
    GroupResourceModel_ that = (GroupResourceModel_) o;
    if (getChecked() != that.getChecked()) return false;
    if (getShowCheckBox() != that.getShowCheckBox()) return false;
    // Null-safe comparison: two null names are equal, and a null name never equals a non-null one.
    if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) return false;
    if (getTypeRes() != null ? !getTypeRes().equals(that.getTypeRes()) : that.getTypeRes() != null) return false;
    if (getCheckAble() != that.getCheckAble()) return false;
    // The listener is compared only by whether it is null, so swapping one non-null listener for
    // another does not by itself make two models unequal.
    if ((getCheckedChangeListener() == null) != (that.getCheckedChangeListener() == null)) return false;
    if (getLayoutBg() != null ? !getLayoutBg().equals(that.getLayoutBg()) : that.getLayoutBg() != null) return false;
    if (getShowDivider() != null ? !getShowDivider().equals(that.getShowDivider()) : that.getShowDivider() != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    result = result + (getChecked() ? 1 : 0);
    result = 31 * result + (getShowCheckBox() ? 1 : 0);
    result = 31 * result + (getName() != null ? getName().hashCode() : 0);
    result = 31 * result + (getTypeRes() != null ? getTypeRes().hashCode() : 0);
    result = 31 * result + (getCheckAble() ? 1 : 0);
    // Counts 1 for any non-null listener, which matches equals checking only presence.
    result = 31 * result + (getCheckedChangeListener() != null ? 1 : 0);
    result = 31 * result + (getLayoutBg() != null ? getLayoutBg().hashCode() : 0);
    result = 31 * result + (getShowDivider() != null ? getShowDivider().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists every field compared in equals, then appends the parent's string.
    return "GroupResourceModel_{"
        + "checked=" + getChecked()
        + ", showCheckBox=" + getShowCheckBox()
        + ", name=" + getName()
        + ", typeRes=" + getTypeRes()
        + ", checkAble=" + getCheckAble()
        + ", checkedChangeListener=" + getCheckedChangeListener()
        + ", layoutBg=" + getLayoutBg()
        + ", showDivider=" + getShowDivider()
        + "}"
        + super.toString();
  }
}
