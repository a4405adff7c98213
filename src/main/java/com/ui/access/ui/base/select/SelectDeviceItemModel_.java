/*
 * Generated Epoxy model for one device row that adds the builder setters and debug checks to
 * SelectDeviceItemModel. Each setter calls onMutation before changing state, so a model that is
 * changed after it has been added to a controller is caught. handlePreBind and handlePostBind
 * repeat the check around binding. equals and hashCode compare the same fields, which lets Epoxy
 * tell whether a row needs rebinding.
 */
package com.ui.access.ui.base.select;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

/**
 * Helper class for creating {@link SelectDeviceItemModel} in Java.
 */
public class SelectDeviceItemModel_ extends SelectDeviceItemModel implements
    GeneratedModel<ViewBindingHolder>, SelectDeviceItemModelBuilder {
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs Epoxy's extra debug checks on top of the normal add.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
      final int position) {
    // Fails if any field changed between addTo and binding, with a message that names the stage
    // where the rule was broken.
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

  /**
   * Base item
   *
   * @param selectDeviceItem Base item
   */
  @Override
  public SelectDeviceItemModel_ selectDeviceItem(
      SelectDeviceItem selectDeviceItem) {
    onMutation();
    // The item is assigned to the field directly, while the other setters go through the
    // superclass setters.
    this.selectDeviceItem = selectDeviceItem;
    return this;
  }

  @Override
  public SelectDeviceItemModel_ checked(boolean checked) {
    onMutation();
    super.setChecked(checked);
    return this;
  }

  @Override
  public SelectDeviceItemModel_ layoutBg(Integer layoutBg) {
    onMutation();
    super.setLayoutBg(layoutBg);
    return this;
  }

  @Override
  public SelectDeviceItemModel_ showDivider(boolean showDivider) {
    onMutation();
    super.setShowDivider(showDivider);
    return this;
  }

  @Override
  public SelectDeviceItemModel_ showAccessDeviceLocate(boolean showAccessDeviceLocate) {
    onMutation();
    super.setShowAccessDeviceLocate(showAccessDeviceLocate);
    return this;
  }

  /**
   * @param pairedEnable 配对有效性
   */
  @Override
  public SelectDeviceItemModel_ pairedEnable(boolean pairedEnable) {
    onMutation();
    super.setPairedEnable(pairedEnable);
    return this;
  }

  @Override
  public SelectDeviceItemModel_ callback(SelectDeviceController.Callback callback) {
    onMutation();
    super.setCallback(callback);
    return this;
  }

  /**
   * The long overload is not in the builder interface, but it still returns this type so chaining
   * keeps working.
   */
  @Override
  public SelectDeviceItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SelectDeviceItemModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SelectDeviceItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SelectDeviceItemModel_ that = (SelectDeviceItemModel_) o;
    // Null-safe comparison: two null items are equal, while a null and a non-null item are not.
    if (this.selectDeviceItem != null ? !this.selectDeviceItem.equals(that.selectDeviceItem) : that.selectDeviceItem != null) {
      return false;
    }
    if (getChecked() != that.getChecked()) {
      return false;
    }
    if (getLayoutBg() != null ? !getLayoutBg().equals(that.getLayoutBg()) : that.getLayoutBg() != null) {
      return false;
    }
    if (getShowDivider() != that.getShowDivider()) {
      return false;
    }
    // showArrow is compared and hashed even though no builder setter here changes it.
    if (getShowArrow() != that.getShowArrow()) {
      return false;
    }
    if (getShowAccessDeviceLocate() != that.getShowAccessDeviceLocate()) {
      return false;
    }
    if (getPairedEnable() != that.getPairedEnable()) {
      return false;
    }
    // Callbacks count only by whether they are present, so replacing one callback with another
    // leaves the models equal.
    if ((getCallback() == null) != (that.getCallback() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    // The superclass hash is scaled by 31 to the fifth power, then each field is folded in with
    // the usual multiply-by-31 step. The callback adds only 1 or 0, to match equals.
    result = result + (selectDeviceItem != null ? selectDeviceItem.hashCode() : 0);
    result = 31 * result + (getChecked() ? 1 : 0);
    result = 31 * result + (getLayoutBg() != null ? getLayoutBg().hashCode() : 0);
    result = 31 * result + (getShowDivider() ? 1 : 0);
    result = 31 * result + (getShowArrow() ? 1 : 0);
    result = 31 * result + (getShowAccessDeviceLocate() ? 1 : 0);
    result = 31 * result + (getPairedEnable() ? 1 : 0);
    result = 31 * result + (getCallback() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The model's own fields come first, and the superclass string is appended after the closing
    // brace.
    return "SelectDeviceItemModel_{"
        + "selectDeviceItem=" + selectDeviceItem
        + ", checked=" + getChecked()
        + ", layoutBg=" + getLayoutBg()
        + ", showDivider=" + getShowDivider()
        + ", showArrow=" + getShowArrow()
        + ", showAccessDeviceLocate=" + getShowAccessDeviceLocate()
        + ", pairedEnable=" + getPairedEnable()
        + ", callback=" + getCallback()
        + "}"
        + super.toString();
  }

}
